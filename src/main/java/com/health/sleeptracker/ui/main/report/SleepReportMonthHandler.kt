package com.health.sleeptracker.ui.main.report

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.applovin.impl.N_2
import com.health.sleeptracker.CTX
import com.health.sleeptracker.event.AccountChange
import com.health.sleeptracker.event.DataSyncSuccess
import com.health.sleeptracker.event.DateFormatChangeEvent
import com.health.sleeptracker.event.ReDetectedRecordSuccess
import com.health.sleeptracker.event.ReportAddStatisticsEvent
import com.health.sleeptracker.event.ReportPermissionOpen
import com.health.sleeptracker.event.SoundRecordCompleteEvent
import com.health.sleeptracker.event.VipChangeEvent
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.ui.main.report.model.ReportSleepEntity
import com.health.sleeptracker.ui.main.report.viewmodel.ReportViewModel
import com.health.sleeptracker.ui.widget.chart.model.AxisInfo
import com.health.sleeptracker.ui.widget.chart.model.ReportCharPoint
import com.health.sleeptracker.utils.DateUtils

/**
 * Callback object shared by many listeners. The selector picks the branch, and each branch casts
 * p1 to its own expected type, so a mismatched selector and argument throws ClassCastException
 * instead of being ignored.
 */
class SleepReportMonthHandler(
    val fragment: SleepReportMonthFragment,
    val selector: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (selector) {
            0 -> {
                // Expects a Triple of the month's sleep entries, the start-permission flag and the
                // battery-permission flag. Both flags must be Booleans.
                val (sleepEntries, isStartPermissionGranted, isBatteryPermissionGranted) = p1 as Triple<*, *, *>

                fragment._binding.iconImage1.isEnabled = isStartPermissionGranted as Boolean
                fragment._binding.iconImage2.isEnabled = isBatteryPermissionGranted as Boolean

                // Both views are re-enabled on every pass because the empty-data path below
                // disables them. Without this, they would stay disabled after data arrives.
                fragment._binding.valueText2.isEnabled = true
                fragment._binding.subtitleText.isEnabled = true

                // When the month has no data, the month view is fed the given entries as fake
                // preview data, and the empty-state layout is shown over it.
                if ((fragment.viewModel as ReportViewModel).monthHasNoData) {
                    fragment._binding.reportMonthView.setFakerData(sleepEntries as List<List<ReportSleepEntity>>)
                    // The title comes from the first entry's sleep start, or from 0L when the
                    // outer or inner list is empty.
                    val month = sleepEntries.firstOrNull()?.firstOrNull()?.sleepStartTime ?: 0L
                    fragment._binding.titleText.text = DateUtils.formatTimestamp(month, DateUtils.yearMonthPattern)
                    fragment.updateContentState()
                    fragment._binding.firstEmptyLayout.root.visibility = View.VISIBLE
                    fragment.firstEmptyDelegate.updateEmptyVisibility()
                } else {
                    fragment._binding.firstEmptyLayout.root.visibility = View.GONE
                    // Leaving fake mode clears the flag and queries the real month report, so
                    // preview bars never stay in place once data exists.
                    if (fragment._binding.reportMonthView.faker) {
                        fragment._binding.reportMonthView.faker = false
                        fragment._binding.reportMonthView.queryMonthReport()
                    }
                    fragment.firstEmptyDelegate.updateEmptyVisibility()
                    // With no real entities, every label is filled with "-" and valueText8 is
                    // built from "0/" and the month's day count. The early return below then skips
                    // all chart updates.
                    if ((fragment.viewModel as ReportViewModel).sleepEntities.isEmpty()) {
                        fragment.updateContentState()
                        fragment._binding.valueText2.isEnabled = false
                        fragment._binding.subtitleText.isEnabled = false
                        val defaultValue = "-"
                        fragment._binding.reportLabelLayout1.minValueText.text = androidx.camera.core.impl.utils.a_2.o(
                            N_2.k(getStringRes(2130773881), defaultValue, fragment._binding.reportLabelLayout1.maxValueText, 2130773882),
                            defaultValue
                        )
                        fragment._binding.valueText1.text = androidx.camera.core.impl.utils.a_2.o(getStringRes(2130774439), defaultValue)
                        fragment._binding.reportLabelLayout2.minValueText.text = androidx.camera.core.impl.utils.a_2.o(
                            N_2.k(getStringRes(2130774042), defaultValue, fragment._binding.reportLabelLayout2.maxValueText, 2130774043),
                            defaultValue
                        )
                        fragment._binding.valueText3.text = androidx.camera.core.impl.utils.a_2.o(getStringRes(2130774439), defaultValue)
                        fragment._binding.reportLabelLayout3.minValueText.text = androidx.camera.core.impl.utils.a_2.o(
                            N_2.k(getStringRes(2130774042), defaultValue, fragment._binding.reportLabelLayout3.maxValueText, 2130774043),
                            defaultValue
                        )
                        fragment._binding.valueText5.text = androidx.camera.core.impl.utils.a_2.o(getStringRes(2130774439), defaultValue)
                        fragment._binding.reportLabelLayout5.minValueText.text = androidx.camera.core.impl.utils.a_2.o(
                            N_2.k(getStringRes(2130774189), defaultValue, fragment._binding.reportLabelLayout5.maxValueText, 2130774190),
                            defaultValue
                        )
                        fragment._binding.valueText6.text = androidx.camera.core.impl.utils.a_2.o(getStringRes(2130774439), defaultValue)
                        fragment._binding.reportLabelLayout6.minValueText.text = androidx.camera.core.impl.utils.a_2.o(
                            N_2.k(getStringRes(2130774189), defaultValue, fragment._binding.reportLabelLayout6.maxValueText, 2130774190),
                            defaultValue
                        )
                        fragment._binding.valueText7.text = androidx.camera.core.impl.utils.a_2.o(getStringRes(2130774439), defaultValue)
                        fragment._binding.reportLabelLayout4.minValueText.text = androidx.camera.core.impl.utils.a_2.o(
                            N_2.k(getStringRes(2130773883), defaultValue, fragment._binding.reportLabelLayout4.maxValueText, 2130773884),
                            defaultValue
                        )
                        fragment._binding.valueText4.text = androidx.camera.core.impl.utils.a_2.o(getStringRes(2130774439), defaultValue)
                        fragment._binding.valueText8.text = android.support.v4.media.a_2.f(
                            DateUtils.getDaysInMonth((fragment.viewModel as ReportViewModel).monthStartTime), "0/"
                        )
                        // Fails fast when the report UI proxy has not been set up yet
                        fragment.iReportUIProxy
                        // Returning here skips the charts and the statistics that follow.
                        return Unit
                    } else {
                        fragment.updateContentState()
                    }
                }
                // Fails fast when the report UI proxy has not been set up yet
                fragment.iReportUIProxy
                // Axis for the score chart, read from app resources.
                val axisInfo = AxisInfo.convAxisInfo(N_2.y(CTX, 2130968590))
                val statisticsScorePoint = ReportCharPoint.convSleepEntity2ScorePoint((sleepEntries as List<List<ReportSleepEntity>>), true)
                val sleepMonthDays =
                    statisticsScorePoint.points.filter { point: ReportCharPoint -> !point.isEmpty && point.pointY.toInt() != 0 }.size
                fragment._binding.valueText8.text = androidx.datastore.preferences.protobuf.a_2.g(
                    sleepMonthDays, DateUtils.getDaysInMonth((fragment.viewModel as ReportViewModel).monthStartTime), "/"
                )
                fragment._binding.barChart3.setChartData(statisticsScorePoint.points, axisInfo)
                // While the permission guide is shown, the chart still gets its data, but the max,
                // min and average labels show "-" instead of values.
                if (fragment.shouldShowPermissionGuide()) {
                    val defaultValue = "-"
                    fragment._binding.reportLabelLayout1.minValueText.text = androidx.camera.core.impl.utils.a_2.o(
                        N_2.k(getStringRes(2130773881), defaultValue, fragment._binding.reportLabelLayout1.maxValueText, 2130773882),
                        defaultValue
                    )
                    N_2.r(getStringRes(2130773303), defaultValue, fragment._binding.valueText1)
                } else {
                    fragment._binding.reportLabelLayout1.minValueText.text = androidx.camera.core.impl.utils.a_2.o(
                        N_2.k(getStringRes(2130773881), statisticsScorePoint.max, fragment._binding.reportLabelLayout1.maxValueText, 2130773882),
                        statisticsScorePoint.min
                    )
                    N_2.r(getStringRes(2130773303), statisticsScorePoint.averge, fragment._binding.valueText1)
                }
                // Redraws using the selection state of valueText2, which the empty-data path may
                // have disabled.
                fragment.updateChart(fragment._binding.valueText2.isSelected)
                // The duration axis combines two resource sources. Selector 4 builds the same axis
                // for the snore chart.
                val durationAxisData = AxisInfo.convAxisInfo(
                    N_2.y(CTX, 2130968588), CTX.getAppContext().resources.getIntArray(
                        2130968589
                    )
                )
                val durationScorePoint = ReportCharPoint.convSleepEntity2DurationPoint((sleepEntries as List<List<ReportSleepEntity>>), true)
                fragment._binding.barChart4.setChartData(durationScorePoint.points, durationAxisData)
                if (fragment.shouldShowPermissionGuide()) {
                    fragment._binding.reportLabelLayout2.minValueText.text = androidx.camera.core.impl.utils.a_2.o(
                        N_2.k(getStringRes(2130774042), "-", fragment._binding.reportLabelLayout2.maxValueText, 2130774043),
                        "-"
                    )
                    N_2.r(getStringRes(2130773303), "-", fragment._binding.valueText3)
                } else {
                    fragment._binding.reportLabelLayout2.minValueText.text = androidx.camera.core.impl.utils.a_2.o(
                        N_2.k(getStringRes(2130774042), durationScorePoint.max, fragment._binding.reportLabelLayout2.maxValueText, 2130774043),
                        durationScorePoint.min
                    )
                    N_2.r(getStringRes(2130773303), durationScorePoint.averge, fragment._binding.valueText3)
                }
            }

            // Adding statistics, a VIP change, a finished sound recording and a permission grant
            // all trigger a full data refresh.
            1 -> {
                (p1 as ReportAddStatisticsEvent)
                fragment.refreshData(true)
            }

            2 -> {
                (p1 as DataSyncSuccess)
                // Sync success, re-detection and a date-format change all reload the month that
                // contains the current time.
                SleepReportMonthFragment.refreshCurrentMonth(fragment, System.currentTimeMillis(), 6)
            }

            3 -> {
                val event = p1 as AccountChange
                if (event.isLoggedIn) {
                    // The nested handler uses selector 11, so it must be called with a Boolean
                    // login state.
                    UserControl.refreshUserState(fragment.lifecycleScope, SleepReportMonthHandler(fragment, 11))
                }
            }

            4 -> {
                // Expects the month's entries grouped per day, in the same shape as the first
                // element of selector 0.
                val list = p1 as List<List<ReportSleepEntity>>
                // Snore, cough and noise charts are only drawn once sleep entities exist.
                // Otherwise, the placeholders from selector 0 stay in place.
                if ((fragment.viewModel as ReportViewModel).sleepEntities.isEmpty()) {
                    return Unit
                }
                val axisInfo = AxisInfo.convAxisInfo(
                    N_2.y(CTX, 2130968588), CTX.getAppContext().resources.getIntArray(
                        2130968589
                    )
                )
                val durationPoint = ReportCharPoint.convSnoreDurationPoint(list, true)
                fragment._binding.barChart5.setChartData(durationPoint.points, axisInfo)
                if (fragment.shouldShowPermissionGuide()) {
                    val defaultValue = "-"
                    fragment._binding.reportLabelLayout3.minValueText.text = androidx.camera.core.impl.utils.a_2.o(
                        N_2.k(getStringRes(2130774042), defaultValue, fragment._binding.reportLabelLayout3.maxValueText, 2130774043),
                        defaultValue
                    )
                    N_2.r(getStringRes(2130773303), defaultValue, fragment._binding.valueText5)
                } else {
                    fragment._binding.reportLabelLayout3.minValueText.text = androidx.camera.core.impl.utils.a_2.o(
                        N_2.k(getStringRes(2130774042), durationPoint.max, fragment._binding.reportLabelLayout3.maxValueText, 2130774043),
                        durationPoint.min
                    )
                    N_2.r(getStringRes(2130773303), durationPoint.averge, fragment._binding.valueText5)
                }
                val coughAxisPoint = AxisInfo.convAxisInfo(N_2.y(CTX, 2130968587))
                // Cough and noise both come from convDbEntity2DbPoint. Only the extra argument 1
                // separates the cough series from the noise series built below.
                val coughPoint = ReportCharPoint.convDbEntity2DbPoint(list, true, 1)
                fragment._binding.barChart6.setChartData(coughPoint.points, coughAxisPoint)
                if (fragment.shouldShowPermissionGuide()) {
                    val defaultValue = "-"
                    fragment._binding.reportLabelLayout5.minValueText.text = androidx.camera.core.impl.utils.a_2.o(
                        N_2.k(getStringRes(2130774189), defaultValue, fragment._binding.reportLabelLayout5.maxValueText, 2130774190),
                        defaultValue
                    )
                    N_2.r(getStringRes(2130773303), defaultValue, fragment._binding.valueText6)
                } else {
                    fragment._binding.reportLabelLayout5.minValueText.text = androidx.camera.core.impl.utils.a_2.o(
                        N_2.k(getStringRes(2130774189), coughPoint.max, fragment._binding.reportLabelLayout5.maxValueText, 2130774190),
                        coughPoint.min
                    )
                    N_2.r(getStringRes(2130773303), coughPoint.averge, fragment._binding.valueText6)
                }
                val axisInfo2 = AxisInfo.convAxisInfo(N_2.y(CTX, 2130968587))
                // Uses the same axis source as the cough chart, so both decibel charts share one
                // scale.
                val noisePoint = ReportCharPoint.convDbEntity2DbPoint(list, true)
                fragment._binding.barChart7.setChartData(noisePoint.points, axisInfo2)
                if (fragment.shouldShowPermissionGuide()) {
                    val defaultValue = "-"
                    fragment._binding.reportLabelLayout6.minValueText.text = androidx.camera.core.impl.utils.a_2.o(
                        N_2.k(getStringRes(2130774189), defaultValue, fragment._binding.reportLabelLayout6.maxValueText, 2130774190),
                        defaultValue
                    )
                    N_2.r(getStringRes(2130773303), defaultValue, fragment._binding.valueText7)
                } else {
                    fragment._binding.reportLabelLayout6.minValueText.text = androidx.camera.core.impl.utils.a_2.o(
                        N_2.k(getStringRes(2130774189), noisePoint.max, fragment._binding.reportLabelLayout6.maxValueText, 2130774190),
                        noisePoint.min
                    )
                    N_2.r(getStringRes(2130773303), noisePoint.averge, fragment._binding.valueText7)
                }
            }

            5 -> {
                val changeEvent = p1 as VipChangeEvent
                // Refreshes only when VIP status actually changed, which avoids reloading on a
                // repeated event.
                if (changeEvent.isVipChanged) {
                    fragment.refreshData(true)
                }
            }

            6 -> {
                (p1 as SoundRecordCompleteEvent)
                fragment.refreshData(true)
            }

            7 -> {
                (p1 as View)
                // Selectors 7, 12, 13 and 14 are click handlers that all request the record
                // permission.
                fragment.requestRecordPermission()
            }

            8 -> {
                (p1 as ReportPermissionOpen)
                fragment.refreshData(true)
            }

            9 -> {
                (p1 as ReDetectedRecordSuccess)
                SleepReportMonthFragment.refreshCurrentMonth(fragment, System.currentTimeMillis(), 6)
            }

            10 -> {
                (p1 as DateFormatChangeEvent)
                SleepReportMonthFragment.refreshCurrentMonth(fragment, System.currentTimeMillis(), 6)
            }

            11 -> {
                // Result of the user-state refresh started by selector 3. A logged-out result
                // leaves the current month as shown.
                val isLoggedIn = p1 as Boolean
                if (isLoggedIn) {
                    SleepReportMonthFragment.refreshCurrentMonth(fragment, System.currentTimeMillis(), 6)
                }
            }

            12 -> {
                (p1 as View)
                fragment.requestRecordPermission()
            }

            13 -> {
                (p1 as View)
                fragment.requestRecordPermission()
            }

            14 -> {
                (p1 as View)
                fragment.requestRecordPermission()
            }

            15 -> {
                // This is the only branch that takes a caller-supplied timestamp and passes mode
                // 2. Every other refresh starts from the current time with mode 6.
                SleepReportMonthFragment.refreshCurrentMonth(fragment, p1 as Long, 2)
            }

            else -> {
                (p1 as View)
                // A monthEndTime of 0 means no month has been loaded yet, so there is nothing to
                // shift from and the click is ignored.
                if ((fragment.viewModel as ReportViewModel).monthEndTime != 0L) {
                    SleepReportMonthFragment.refreshCurrentMonth(
                        fragment,
                        DateUtils.shiftTime((fragment.viewModel as ReportViewModel).monthEndTime, 2, 0L, false),
                        6
                    )
                }
            }
        }
        // Every branch returns Unit. The Any? return type only exists to fit the shared function
        // type.
        return Unit
    }
}
