/*
 * Turns report results and app events into updates on the month sleep report screen, using one
 * function object whose selector picks the branch. Selector 0 takes the loaded sleep data and
 * fills the score and duration charts, their labels and the recorded-days count. Selector 4 takes
 * sound records and fills the snore, cough and noise charts. Most other selectors take an event, a
 * click or a timestamp and call fragment.loadMonthData, which in turn delivers fresh results back
 * here. Every branch reads and writes the fragment's binding and its ReportViewModel, so month
 * bounds and sleep entries must already be set there before these branches run.
 */
package com.health.sleeptracker.ui.main.report

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.applovin.impl.AppHelpers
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
import com.health.sleeptracker.ui.main.report.model.ReportDbEntity
import com.health.sleeptracker.ui.main.report.model.ReportSleepEntity
import com.health.sleeptracker.ui.main.report.viewmodel.ReportViewModel
import com.health.sleeptracker.ui.widget.chart.model.AxisInfo
import com.health.sleeptracker.ui.widget.chart.model.ReportCharPoint
import com.health.sleeptracker.utils.DateUtils

/**
 * Each instance handles one branch, fixed at construction by selector, so a caller creates a
 * separate instance for each callback or listener. Any selector outside 0 to 15 falls to the else
 * branch, which expects a View.
 */
class SleepReportMonthHandler(
    val fragment: SleepReportMonthFragment,
    val selector: Int,
) : (Any?) -> Any? {

    /**
     * Each branch casts p1 to the type it expects, so a mismatched argument throws
     * ClassCastException before any view changes. The result is always Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (selector) {
            0 -> {
                // p1 must be a Triple of the month's sleep entries (a list of lists of
                // ReportSleepEntity) and two Booleans for the two permission icons.
                val (sleepEntries, isStartPermissionGranted, isBatteryPermissionGranted) = p1 as Triple<*, *, *>

                fragment.binding.iconImage1.isEnabled = isStartPermissionGranted as Boolean
                fragment.binding.iconImage2.isEnabled = isBatteryPermissionGranted as Boolean

                // Both views are enabled here first so that the empty-data path below can disable
                // them again; on the data path they stay enabled.
                fragment.binding.valueText2.isEnabled = true
                fragment.binding.subtitleText.isEnabled = true

                // With monthHasNoData set, the month view draws the given entries as placeholder
                // data and the empty-state layout is shown, but the charts below are still filled.
                if ((fragment.viewModel as ReportViewModel).monthHasNoData) {
                    fragment.binding.reportMonthView.setFakerData(sleepEntries as List<List<ReportSleepEntity>>)
                    // The title month comes from the first entry of the first day; when either
                    // list is empty the timestamp falls back to 0L before formatting.
                    val month = sleepEntries.firstOrNull()?.firstOrNull()?.sleepStartTime ?: 0L
                    fragment.binding.titleText.text = DateUtils.formatTimestamp(month, DateUtils.yearMonthPattern)
                    fragment.updateContentState()
                    fragment.binding.firstEmptyLayout.root.visibility = View.VISIBLE
                    fragment.firstEmptyDelegate.updateEmptyVisibility()
                } else {
                    fragment.binding.firstEmptyLayout.root.visibility = View.GONE
                    // Placeholder data drawn earlier is cleared and the real month is queried
                    // once, so the view does not keep showing it after data arrives.
                    if (fragment.binding.reportMonthView.faker) {
                        fragment.binding.reportMonthView.faker = false
                        fragment.binding.reportMonthView.queryMonthReport()
                    }
                    fragment.firstEmptyDelegate.updateEmptyVisibility()
                    // No stored sleep entities means every label gets the "-" placeholder and the
                    // day count reads "0/" plus the month length, then the branch returns before
                    // any chart is filled.
                    if ((fragment.viewModel as ReportViewModel).sleepEntities.isEmpty()) {
                        fragment.updateContentState()
                        fragment.binding.valueText2.isEnabled = false
                        fragment.binding.subtitleText.isEnabled = false
                        val defaultValue = "-"
                        fragment.binding.reportLabelLayout1.primaryText.text = ((AppHelpers.setTextAndGetLabel(getStringRes(2130773881), defaultValue, fragment.binding.reportLabelLayout1.secondaryText, 2130773882)) + defaultValue)
                        fragment.binding.valueText1.text = (getStringRes(2130774439) + defaultValue)
                        fragment.binding.reportLabelLayout2.primaryText.text = ((AppHelpers.setTextAndGetLabel(getStringRes(2130774042), defaultValue, fragment.binding.reportLabelLayout2.secondaryText, 2130774043)) + defaultValue)
                        fragment.binding.valueText3.text = (getStringRes(2130774439) + defaultValue)
                        fragment.binding.reportLabelLayout3.primaryText.text = ((AppHelpers.setTextAndGetLabel(getStringRes(2130774042), defaultValue, fragment.binding.reportLabelLayout3.secondaryText, 2130774043)) + defaultValue)
                        fragment.binding.valueText5.text = (getStringRes(2130774439) + defaultValue)
                        fragment.binding.reportLabelLayout5.primaryText.text = ((AppHelpers.setTextAndGetLabel(getStringRes(2130774189), defaultValue, fragment.binding.reportLabelLayout5.secondaryText, 2130774190)) + defaultValue)
                        fragment.binding.valueText6.text = (getStringRes(2130774439) + defaultValue)
                        fragment.binding.reportLabelLayout6.primaryText.text = ((AppHelpers.setTextAndGetLabel(getStringRes(2130774189), defaultValue, fragment.binding.reportLabelLayout6.secondaryText, 2130774190)) + defaultValue)
                        fragment.binding.valueText7.text = (getStringRes(2130774439) + defaultValue)
                        fragment.binding.reportLabelLayout4.primaryText.text = ((AppHelpers.setTextAndGetLabel(getStringRes(2130773883), defaultValue, fragment.binding.reportLabelLayout4.secondaryText, 2130773884)) + defaultValue)
                        fragment.binding.valueText4.text = (getStringRes(2130774439) + defaultValue)
                        // The denominator comes from DateUtils.getDaysInMonth on monthStartTime;
                        // for a month that yields 30 the text is "0/30".
                        fragment.binding.valueText8.text = ("0/" + DateUtils.getDaysInMonth((fragment.viewModel as ReportViewModel).monthStartTime))
                        // Fails fast when the report UI proxy has not been set up yet
                        fragment.reportUiProxy
                        return Unit
                    } else {
                        fragment.updateContentState()
                    }
                }
                // Fails fast when the report UI proxy has not been set up yet
                fragment.reportUiProxy
                val axisInfo = AxisInfo.convAxisInfo(AppHelpers.stringArray(CTX, 2130968590))
                val statisticsScorePoint = ReportCharPoint.convSleepEntity2ScorePoint((sleepEntries as List<List<ReportSleepEntity>>), true)
                // Only points that are not empty and whose Y value is not 0 as an Int count as
                // recorded days. For example, 12 such points with a 30-day month give "12/30".
                val sleepMonthDays =
                    statisticsScorePoint.points.filter { point: ReportCharPoint -> !point.isEmpty && point.pointY.toInt() != 0 }.size
                fragment.binding.valueText8.text =
                    "$sleepMonthDays/${DateUtils.getDaysInMonth((fragment.viewModel as ReportViewModel).monthStartTime)}"
                fragment.binding.barChart3.setChartData(statisticsScorePoint.points, axisInfo)
                // When the permission guide is shown, the chart still receives its data but the
                // max/min label and the average text get "-" instead of numbers.
                if (fragment.shouldShowPermissionGuide()) {
                    val defaultValue = "-"
                    fragment.binding.reportLabelLayout1.primaryText.text = ((AppHelpers.setTextAndGetLabel(getStringRes(2130773881), defaultValue, fragment.binding.reportLabelLayout1.secondaryText, 2130773882)) + defaultValue)
                    AppHelpers.setLabelText(getStringRes(2130773303), defaultValue, fragment.binding.valueText1)
                } else {
                    // The primary text joins the label returned for the max with the min appended
                    // directly after it.
                    fragment.binding.reportLabelLayout1.primaryText.text = ((AppHelpers.setTextAndGetLabel(getStringRes(2130773881), statisticsScorePoint.max, fragment.binding.reportLabelLayout1.secondaryText, 2130773882)) + statisticsScorePoint.min)
                    AppHelpers.setLabelText(getStringRes(2130773303), statisticsScorePoint.averge, fragment.binding.valueText1)
                }
                // The chart is redrawn for whichever view is currently selected, read from
                // valueText2's selected state.
                fragment.updateChart(fragment.binding.valueText2.isSelected)
                val durationAxisData = AxisInfo.convAxisInfo(
                    AppHelpers.stringArray(CTX, 2130968588), CTX.getAppContext().resources.getIntArray(
                        2130968589
                    )
                )
                // Duration points come from the same entries as the score points, with their own
                // axis built from a string array plus an int array.
                val durationScorePoint = ReportCharPoint.convSleepEntity2DurationPoint((sleepEntries as List<List<ReportSleepEntity>>), true)
                fragment.binding.barChart4.setChartData(durationScorePoint.points, durationAxisData)
                if (fragment.shouldShowPermissionGuide()) {
                    fragment.binding.reportLabelLayout2.primaryText.text = ((AppHelpers.setTextAndGetLabel(getStringRes(2130774042), "-", fragment.binding.reportLabelLayout2.secondaryText, 2130774043)) + "-")
                    AppHelpers.setLabelText(getStringRes(2130773303), "-", fragment.binding.valueText3)
                } else {
                    fragment.binding.reportLabelLayout2.primaryText.text = ((AppHelpers.setTextAndGetLabel(getStringRes(2130774042), durationScorePoint.max, fragment.binding.reportLabelLayout2.secondaryText, 2130774043)) + durationScorePoint.min)
                    AppHelpers.setLabelText(getStringRes(2130773303), durationScorePoint.averge, fragment.binding.valueText3)
                }
            }

            // After statistics are added, the month in the view model is reloaded; a
            // monthStartTime of 0 falls back to the current time.
            1 -> {
                (p1 as ReportAddStatisticsEvent)
                fragment.loadMonthData((fragment.viewModel as ReportViewModel).monthStartTime.takeIf { it != 0L } ?: System.currentTimeMillis(), true, false)
            }

            2 -> {
                (p1 as DataSyncSuccess)
                fragment.loadMonthData(System.currentTimeMillis())
            }

            // Only a login triggers work: the user state is refreshed in the fragment's lifecycle
            // scope, and the result comes back through a new handler with selector 11.
            3 -> {
                val event = p1 as AccountChange
                if (event.isLoggedIn) {
                    UserControl.refreshUserState(fragment.lifecycleScope, SleepReportMonthHandler(fragment, 11))
                }
            }

            // p1 is the list of sound records for the month. Nothing is drawn when the view model
            // has no sleep entities, so the "-" placeholders set by selector 0 stay in place.
            4 -> {
                val list = p1 as MutableList<ReportDbEntity>
                if ((fragment.viewModel as ReportViewModel).sleepEntities.isEmpty()) {
                    return Unit
                }
                val axisInfo = AxisInfo.convAxisInfo(
                    AppHelpers.stringArray(CTX, 2130968588), CTX.getAppContext().resources.getIntArray(
                        2130968589
                    )
                )
                // Snore duration uses the same string-array and int-array axis as sleep duration
                // in selector 0.
                val durationPoint = ReportCharPoint.convSnoreDurationPoint(list, true)
                fragment.binding.barChart5.setChartData(durationPoint.points, axisInfo)
                if (fragment.shouldShowPermissionGuide()) {
                    val defaultValue = "-"
                    fragment.binding.reportLabelLayout3.primaryText.text = ((AppHelpers.setTextAndGetLabel(getStringRes(2130774042), defaultValue, fragment.binding.reportLabelLayout3.secondaryText, 2130774043)) + defaultValue)
                    AppHelpers.setLabelText(getStringRes(2130773303), defaultValue, fragment.binding.valueText5)
                } else {
                    fragment.binding.reportLabelLayout3.primaryText.text = ((AppHelpers.setTextAndGetLabel(getStringRes(2130774042), durationPoint.max, fragment.binding.reportLabelLayout3.secondaryText, 2130774043)) + durationPoint.min)
                    AppHelpers.setLabelText(getStringRes(2130773303), durationPoint.averge, fragment.binding.valueText5)
                }
                val coughAxisPoint = AxisInfo.convAxisInfo(AppHelpers.stringArray(CTX, 2130968587))
                // Cough and noise points both come from convDbEntity2DbPoint on the same list; the
                // cough call passes an extra argument of 1, and both charts use an axis from the
                // same string array.
                val coughPoint = ReportCharPoint.convDbEntity2DbPoint(list, true, 1)
                fragment.binding.barChart6.setChartData(coughPoint.points, coughAxisPoint)
                if (fragment.shouldShowPermissionGuide()) {
                    val defaultValue = "-"
                    fragment.binding.reportLabelLayout5.primaryText.text = ((AppHelpers.setTextAndGetLabel(getStringRes(2130774189), defaultValue, fragment.binding.reportLabelLayout5.secondaryText, 2130774190)) + defaultValue)
                    AppHelpers.setLabelText(getStringRes(2130773303), defaultValue, fragment.binding.valueText6)
                } else {
                    fragment.binding.reportLabelLayout5.primaryText.text = ((AppHelpers.setTextAndGetLabel(getStringRes(2130774189), coughPoint.max, fragment.binding.reportLabelLayout5.secondaryText, 2130774190)) + coughPoint.min)
                    AppHelpers.setLabelText(getStringRes(2130773303), coughPoint.averge, fragment.binding.valueText6)
                }
                val axisInfo2 = AxisInfo.convAxisInfo(AppHelpers.stringArray(CTX, 2130968587))
                val noisePoint = ReportCharPoint.convDbEntity2DbPoint(list, true)
                fragment.binding.barChart7.setChartData(noisePoint.points, axisInfo2)
                // As with the other charts, the permission guide replaces only the numeric labels
                // with "-"; the chart data is still set.
                if (fragment.shouldShowPermissionGuide()) {
                    val defaultValue = "-"
                    fragment.binding.reportLabelLayout6.primaryText.text = ((AppHelpers.setTextAndGetLabel(getStringRes(2130774189), defaultValue, fragment.binding.reportLabelLayout6.secondaryText, 2130774190)) + defaultValue)
                    AppHelpers.setLabelText(getStringRes(2130773303), defaultValue, fragment.binding.valueText7)
                } else {
                    fragment.binding.reportLabelLayout6.primaryText.text = ((AppHelpers.setTextAndGetLabel(getStringRes(2130774189), noisePoint.max, fragment.binding.reportLabelLayout6.secondaryText, 2130774190)) + noisePoint.min)
                    AppHelpers.setLabelText(getStringRes(2130773303), noisePoint.averge, fragment.binding.valueText7)
                }
            }

            // The month is reloaded only when the VIP flag actually changed, keeping the current
            // month, or the current time if monthStartTime is 0.
            5 -> {
                val changeEvent = p1 as VipChangeEvent
                if (changeEvent.isVipChanged) {
                    fragment.loadMonthData((fragment.viewModel as ReportViewModel).monthStartTime.takeIf { it != 0L } ?: System.currentTimeMillis(), true, false)
                }
            }

            6 -> {
                (p1 as SoundRecordCompleteEvent)
                fragment.loadMonthData((fragment.viewModel as ReportViewModel).monthStartTime.takeIf { it != 0L } ?: System.currentTimeMillis(), true, false)
            }

            // Selectors 7, 12, 13 and 14 are click handlers whose View argument is only cast; each
            // one asks the fragment to request the record permission.
            7 -> {
                (p1 as View)
                fragment.requestRecordPermission()
            }

            8 -> {
                (p1 as ReportPermissionOpen)
                fragment.loadMonthData((fragment.viewModel as ReportViewModel).monthStartTime.takeIf { it != 0L } ?: System.currentTimeMillis(), true, false)
            }

            9 -> {
                (p1 as ReDetectedRecordSuccess)
                // After a re-detection, loadMonthData gets the current time rather than the month
                // already on screen.
                fragment.loadMonthData(System.currentTimeMillis())
            }

            10 -> {
                (p1 as DateFormatChangeEvent)
                // A date format change reloads from the current time, so the screen ends up on the
                // month of the current time.
                fragment.loadMonthData(System.currentTimeMillis())
            }

            // The Boolean here is the login state passed back by the refresh started in selector
            // 3; false leaves the screen as it is.
            11 -> {
                val isLoggedIn = p1 as Boolean
                if (isLoggedIn) {
                    fragment.loadMonthData(System.currentTimeMillis())
                }
            }

            12 -> {
                (p1 as View)
                // Same as selector 7: the View is only cast and the record permission is
                // requested.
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
                // This is the only branch that takes a caller-supplied timestamp. Every other
                // refresh starts from the current time.
                fragment.loadMonthData(p1 as Long)
            }

            else -> {
                (p1 as View)
                // The next month to load is derived from the view model's monthEndTime through
                // DateUtils.shiftTime. When monthEndTime is 0, no month has been loaded yet, so
                // the click does nothing.
                if ((fragment.viewModel as ReportViewModel).monthEndTime != 0L) {
                    fragment.loadMonthData(
                        DateUtils.shiftTime((fragment.viewModel as ReportViewModel).monthEndTime, 2, 0L, false)
                    )
                }
            }
        }
        // Branches that reach here without an early return all yield Unit, the same value as the
        // early returns in selectors 0 and 4.
        return Unit
    }
}
