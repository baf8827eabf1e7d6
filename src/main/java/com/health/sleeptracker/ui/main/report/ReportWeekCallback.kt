/*
 * Routes every UI callback and event for the weekly sleep report to the fragment, with one class
 * covering all cases. Each instance handles one case, picked by the index fixed at construction,
 * and casts its single argument to the type that case expects. Case 1 receives the week's sleep
 * entities plus previous/next flags and fills the score and duration charts. Case 5 fills the
 * snore and decibel charts, but only once viewModel.sleepEntities is non-empty. Most event cases
 * either reload the week through loadWeek or make the current page scrollable, and the click cases
 * call vipClick.
 */
package com.health.sleeptracker.ui.main.report

import com.health.sleeptracker.ui.main.report.model.ReportDbEntity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.haibin.calendarview.Calendar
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
import com.health.sleeptracker.ui.widget.chart.model.AxisInfo
import com.health.sleeptracker.ui.widget.chart.model.ReportCharPoint
import com.health.sleeptracker.utils.DateUtils
import java.util.LinkedHashMap
import kotlin.Triple
import kotlin.random.Random

/**
 * Each instance is bound to one fragment and one caseIndex, so a caller creates a separate
 * instance per listener or event, as case 4 does with index 12.
 */
class ReportWeekCallback(private val fragment: SleepReportWeekFragment, private val caseIndex: Int) :
    Function1<Any?, Unit> {

    /**
     * p1 must match the type the chosen case casts it to, such as View, Triple, an event class,
     * Boolean or Long; a different type throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        with(fragment){
            // Cases 0, 9, 13 and 14 behave the same way: the View is cast but not used, and
            // vipClick runs.
            when(caseIndex){
                0 ->{
                    val view = p1 as View
                    vipClick()
                }
                1 ->{
                    // The Triple holds the entity list, whether an earlier week has records and
                    // whether a later week has records; the two flags are cast to Boolean on the
                    // next lines.
                    val (entities, hasPreviousLog, hasNextLog) = p1 as Triple<*, *, *>

                    // The arrow buttons reflect neighbouring data, while both chart-mode toggles
                    // are re-enabled here and may be disabled again below when the week is empty.
                    _binding.imageView1.isEnabled = hasPreviousLog as Boolean
                    _binding.imageView2.isEnabled = hasNextLog as Boolean
                    _binding.textView4.isEnabled = true
                    _binding.textView2.isEnabled = true

                    // When no week has data, the report view switches to faker mode and shows
                    // random scores behind the first-use empty layout instead of real charts.
                    if (viewModel.weekHasNoData) {
                        // 无数据，显示假数据和第一次进入的空view
                        val reportView = _binding.weekReportView
                        reportView.faker = true
                        // 给本周每一天填充随机分数
                        val map = LinkedHashMap<String, Calendar>()
                        val weekBinding = reportView.binding
                        for (calendar in weekBinding.calendarView.currentWeekCalendars) {
                            // Random.nextInt's upper bound is exclusive, so each day gets a score
                            // string from "20" to "99", e.g. "57".
                            calendar.scheme = Random.nextInt(20, 100).toString()
                            // Keys come from calendar.toString(), and the LinkedHashMap keeps the
                            // days in insertion order, so the full week is in the map after the
                            // last loop pass.
                            map[calendar.toString()] = calendar
                            weekBinding.calendarView.setSchemeDate(map)
                        }

                        // 设置一周范围
                        val pair = _binding.weekReportView.getFakerCalendarTime()

                        // The displayed range comes from the fake calendar's own start and end,
                        // because there is no real week boundary to show.
                        showDateRange(pair.first, pair.second)
                        updateVipView()

                        _binding.firstEmptyLayout.root.visibility = View.VISIBLE
                        firstEmptyDelegate.updateEmptyVisibility()
                    } else {
                        val reportView = _binding.weekReportView
                        // Leaving faker mode requires a fresh real query, otherwise the random
                        // scores would stay on screen; the query runs only if the view has a
                        // lifecycle owner.
                        if (reportView.faker) {
                            reportView.faker = false
                            val owner = reportView.lifecycleOwner
                            if (owner != null) {
                                reportView.queryWeekReport(owner)
                            }
                        }
                        // The empty layout is hidden before its delegate refreshes, so the
                        // delegate sees the current visibility.
                        _binding.firstEmptyLayout.root.visibility = View.GONE
                        firstEmptyDelegate.updateEmptyVisibility()

                        // Records exist for some week but not for this one, so every label is
                        // reset to its prefix followed by "-" and the method stops before touching
                        // any chart.
                        if (viewModel.sleepEntities.isEmpty()) {
                            updateVipView()
                            // The mode toggles are disabled because there is no chart for them to
                            // switch.
                            _binding.textView4.isEnabled = false
                            _binding.textView2.isEnabled = false
                            _binding.reportLabel1.run {
                                primaryText.text = getStringRes(2130773881) + "-"
                                secondaryText.text = getStringRes(2130773882) + "-"
                            }
                            _binding.textView3.text = getStringRes(2130774439) + "-"

                            _binding.reportLabel2.run {
                                primaryText.text = getStringRes(2130774042) + "-"
                                secondaryText.text = getStringRes(2130774043) + "-"
                            }
                            _binding.textView5.text = getStringRes(2130774439) + "-"

                            _binding.reportLabel4.run {
                                primaryText.text = getStringRes(2130774042) + "-"
                                secondaryText.text = getStringRes(2130774043) + "-"
                            }
                            _binding.textView7.text = getStringRes(2130774439) + "-"

                            _binding.reportLabel5.run {
                                primaryText.text = getStringRes(2130774189) + "-"
                                secondaryText.text = getStringRes(2130774190) + "-"
                            }
                            _binding.textView8.text = getStringRes(2130774439) + "-"

                            _binding.reportLabel6.run {
                                primaryText.text = getStringRes(2130774189) + "-"
                                secondaryText.text = getStringRes(2130774190) + "-"
                            }
                            _binding.textView9.text = getStringRes(2130774439) + "-"

                            _binding.reportLabel3.run {
                                primaryText.text = getStringRes(2130773883) + "-"
                                secondaryText.text = getStringRes(2130773884) + "-"
                            }
                            _binding.textView6.text = getStringRes(2130774439) + "-"

                            // Zero of seven days have a valid score.
                            _binding.textView10.text = "0/7"
                            // 访问时若 iReportUIProxy 尚未初始化会抛出异常
                            iReportUIProxy
                            // Leaves the with block; since it is the whole body of invoke, the
                            // callback ends here and the chart code below is skipped.
                            return@with
                        } else {
                            updateVipView()
                        }
                    }

                    // 访问时若 iReportUIProxy 尚未初始化会抛出异常
                    iReportUIProxy

                    // The x-axis labels for the score chart come from a string array resource; the
                    // duration chart below also passes an int array to build its axis.
                    val xList = AxisInfo.convAxisInfo(CTX.appContext.resources.getStringArray(2130968590))

                    val sleepScoreChartPoints =
                        ReportCharPoint.convSleepEntity2ScorePoint(entities as List<Nothing>, false)

                    // Only non-empty points whose Y value truncates to a non-zero Int count, so a
                    // score of 0.4 counts as missing; e.g. five scored nights give "5/7".
                    val validScorePoints = sleepScoreChartPoints.points.filter { !it.isEmpty && it.pointY.toInt() != 0 }

                    _binding.textView10.text = "${validScorePoints.size}/7"

                    _binding.barChart3.setData(sleepScoreChartPoints.points, xList)
                    _binding.reportLabel1.run {
                        // While needsRecordPermission() is true the bar chart is still given data,
                        // but the max/min/average labels show "-".
                        if (needsRecordPermission()) {
                            primaryText.text = getStringRes(2130773881) + "-"
                            secondaryText.text = getStringRes(2130773882) + "-"
                            _binding.textView3.text = getStringRes(2130774439) + "-"
                        } else {
                            primaryText.text = getStringRes(2130773881) + sleepScoreChartPoints.max
                            secondaryText.text = getStringRes(2130773882) + sleepScoreChartPoints.min
                            _binding.textView3.text = getStringRes(2130774439) + sleepScoreChartPoints.averge
                        }
                    }

                    // 初始化状态色
                    _binding.textView4.let { updateChartMode(it.isSelected) }

                    // 睡眠时长图
                    val durationXList = AxisInfo.convAxisInfo(
                        CTX.appContext.resources.getStringArray(2130968588),
                        CTX.appContext.resources.getIntArray(2130968589)
                    )
                    // The same entity list is reused here; only the point conversion and the axis
                    // resources differ from the score chart.
                    val durationPoints = ReportCharPoint.convSleepEntity2DurationPoint(entities as List<Nothing>, false)
                    _binding.barChart4.setData(durationPoints.points, durationXList)
                    _binding.reportLabel2.run {
                        // The duration summary follows the same permission rule as the score
                        // summary above it.
                        if (needsRecordPermission()) {
                            primaryText.text = getStringRes(2130774042) + "-"
                            secondaryText.text = getStringRes(2130774043) + "-"
                            _binding.textView5.text = getStringRes(2130774439) + "-"
                        } else {
                            primaryText.text = getStringRes(2130774042) + durationPoints.max
                            secondaryText.text = getStringRes(2130774043) + durationPoints.min
                            _binding.textView5.text = getStringRes(2130774439) + durationPoints.averge
                        }
                    }
                }
                2 ->{
                    // The event's contents are not read; receiving it is enough to make the
                    // current page scrollable.
                    val event = p1 as ReportAddStatisticsEvent
                    setCurrentScrollable(true)
                }
                3 ->{
                    val event = p1 as DataSyncSuccess
                    // A completed sync reloads the week that contains the current time, not the
                    // week being viewed.
                    loadWeek(System.currentTimeMillis())
                }
                4 ->{
                    val event = p1 as AccountChange
                    // On login, a VIP check runs in the fragment's lifecycleScope, and its Boolean
                    // result goes to a new callback with case 12.
                    if (event.isLoggedIn) {
                        UserControl.checkVip(lifecycleScope, ReportWeekCallback(fragment, 12))
                    }
                }
                5 ->{
                    // This case depends on viewModel.sleepEntities, which the case 1 path reads
                    // too; if that list is empty the charts here are left as they are.
                    val list = p1 as MutableList<ReportDbEntity>
                    if (viewModel.sleepEntities.isEmpty()) return@with
                    else {

                        // 打鼾时长图
                        val xList = AxisInfo.convAxisInfo(
                            CTX.appContext.resources.getStringArray(2130968588),
                            CTX.appContext.resources.getIntArray(2130968589)
                        )

                        // Snore duration uses the same axis resources as the sleep duration chart.
                        val snorePoints = ReportCharPoint.convSnoreDurationPoint(list, false)
                        _binding.barChart5.setData(snorePoints.points, xList)
                        _binding.reportLabel4.run {
                            if (needsRecordPermission()) {
                                primaryText.text = getStringRes(2130774042) + "-"
                                secondaryText.text = getStringRes(2130774043) + "-"
                                _binding.textView7.text = getStringRes(2130774439) + "-"
                            } else {
                                primaryText.text = getStringRes(2130774042) + snorePoints.max
                                secondaryText.text = getStringRes(2130774043) + snorePoints.min
                                _binding.textView7.text = getStringRes(2130774439) + snorePoints.averge
                            }
                        }

                        // 分贝条状图
                        val dbXList = AxisInfo.convAxisInfo(CTX.appContext.resources.getStringArray(2130968587))

                        // Both decibel charts are built from the same list; this call passes 1 as
                        // an extra argument, while the environmental chart further down uses the
                        // default.
                        val decibelPoints = ReportCharPoint.convDbEntity2DbPoint(list, false, 1)
                        _binding.barChart6.setData(decibelPoints.points, dbXList)
                        _binding.reportLabel5.run {
                            if (needsRecordPermission()) {
                                primaryText.text = getStringRes(2130774189) + "-"
                                secondaryText.text = getStringRes(2130774190) + "-"
                                _binding.textView8.text = getStringRes(2130774439) + "-"
                            } else {
                                primaryText.text = getStringRes(2130774189) + decibelPoints.max
                                secondaryText.text = getStringRes(2130774190) + decibelPoints.min
                                _binding.textView8.text = getStringRes(2130774439) + decibelPoints.averge
                            }
                        }

                        // A separate axis list is built for the environmental chart rather than
                        // reusing dbXList.
                        val dbXList2 = AxisInfo.convAxisInfo(CTX.appContext.resources.getStringArray(2130968587))
                        // 环境分贝
                        val environmentalDecibelPoints = ReportCharPoint.convDbEntity2DbPoint(list, false)

                        // The environmental label below follows the same needsRecordPermission
                        // rule as the other three summaries.
                        _binding.barChart7.setData(environmentalDecibelPoints.points, dbXList2)

                        _binding.reportLabel6.run {
                            if (needsRecordPermission()) {
                                primaryText.text = getStringRes(2130774189) + "-"
                                secondaryText.text = getStringRes(2130774190) + "-"
                                _binding.textView9.text = getStringRes(2130774439) + "-"
                            } else {
                                primaryText.text = getStringRes(2130774189) + environmentalDecibelPoints.max
                                secondaryText.text = getStringRes(2130774190) + environmentalDecibelPoints.min
                                _binding.textView9.text = getStringRes(2130774439) +
                                    environmentalDecibelPoints.averge
                            }
                        }
                    }
                }
                6 ->{
                    val event = p1 as VipChangeEvent
                    // Only a real VIP change enables scrolling; other VipChangeEvents do nothing.
                    if (event.isVipChanged) setCurrentScrollable(true)
                }
                7 ->{
                    val event = p1 as SoundRecordCompleteEvent
                    setCurrentScrollable(true)
                }
                8 ->{
                    val event = p1 as ReportPermissionOpen
                    setCurrentScrollable(true)
                }
                9 ->{val view = p1 as View
                    vipClick()
                }
                10 ->{
                    val event = p1 as ReDetectedRecordSuccess
                    loadWeek(System.currentTimeMillis())
                }
                11 ->{
                    val event = p1 as DateFormatChangeEvent
                    loadWeek(System.currentTimeMillis())
                }
                // This is the target of the VIP check started in case 4; a false result leaves the
                // report unchanged.
                12 ->{val isVip = p1 as Boolean
                    if (isVip) {
                        loadWeek(System.currentTimeMillis())
                    }
                }
                13 ->{val view = p1 as View
                    vipClick()
                }
                14 ->{val view = p1 as View
                    vipClick()
                }
                // Loads the week that contains the given timestamp in milliseconds.
                15 ->{val it = p1 as Long
                    loadWeek(it)
                }
                16 ->{
                    val view = p1 as View
                    // A weekStartTime of 0L means no week is loaded yet, so the click is ignored.
                    if (viewModel.weekStartTime != 0L)
                        loadWeek(DateUtils.addDay(viewModel.weekStartTime, 3, _binding.weekReportView.first, true))
                }else->{
                    // Any index not listed above ends here and must receive a View; it reads
                    // weekEndTime and is ignored while that is still 0L.
                    val view = p1 as View
                    if (viewModel.weekEndTime != 0L)
                        loadWeek(DateUtils.addDay(viewModel.weekEndTime, 3, 0L, false))
                }
            }
        }
    }
}
