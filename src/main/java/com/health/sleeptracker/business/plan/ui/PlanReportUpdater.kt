/*
 * Pushes one kind of plan report result into a PlanChildReportFragment's views. An instance is
 * built with the fragment and an index, and because it is a (Any?) -> Unit it can be passed
 * anywhere a one-argument callback is accepted. The index picks both the branch and the type the
 * argument is cast to: 0 expects PlanReportData, 1 expects SleepReportData, and any other value
 * expects SleepCompareData. An argument of the wrong type fails the cast with ClassCastException.
 * Every branch writes straight into fragment.mViewBind and reads fragment.tabInfo.weekIndex, and
 * branches 1 and 2 also set fragment fields and then call a fragment method that works from them.
 */
package com.health.sleeptracker.business.plan.ui

import android.view.View
import com.health.sleeptracker.CTX
import com.health.sleeptracker.business.plan.PlanRepository
import com.health.sleeptracker.business.plan.viewmodel.PlanReportViewModel
import com.health.sleeptracker.ext.dpToPxAppContext
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.ui.widget.chart.model.AxisInfo
import kotlin.math.abs

/**
 * Keeps no state beyond the two constructor values, and invoke reads fragment.mViewBind and
 * fragment.tabInfo on every call, so both must be usable whenever it runs.
 */
class PlanReportUpdater(
    val fragment: PlanChildReportFragment,
    val index: Int
) : (Any?) -> Unit {
    /**
     * Touches Android views directly, so callers need to deliver the value on the main thread.
     */
    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                // Plan completion summary: fills the calendar list, the overall percentage and
                // four task rows from one PlanReportData.
                val planDateInfoList = p1 as PlanReportViewModel.PlanReportData

                (fragment.calendarAdapter.value as PlanChildReportFragment.RvAdapter).setList(planDateInfoList.planDateInfoList )
                // The overall percentage is shown as the number followed by a percent sign, so 75
                // becomes "75%", and the same value drives the progress view on the next line.
                fragment.mViewBind.textSecond.text = "${planDateInfoList.allCompletePer}%"
                fragment.mViewBind.completeProgress.setProgress(planDateInfoList.allCompletePer, false)

                // The bold first line appears only when weekIndex is 0, formatted with the literal
                // 28. For any other index it is set to GONE, so text from an earlier call does not
                // linger.
                if (fragment.tabInfo.weekIndex == 0) {
                    fragment.mViewBind.boldTextFirst.visibility = View.VISIBLE
                    fragment.mViewBind.boldTextFirst.text = fragment.resources.getString(
                        2130773631,
                        28.toString()
                    )
                } else {
                    fragment.mViewBind.boldTextFirst.visibility = View.GONE
                }

                //计划完成率文字描述
                fragment.mViewBind.textFirst.text = getStringRes(
                    (PlanRepository.PlanCompletePer.entries.find {
                        // Picks the first PlanCompletePer entry, in declaration order, whose range
                        // contains allCompletePer. If no range holds the value, Complete3 is used,
                        // so textFirst always receives a string.
                        planDateInfoList.allCompletePer in it.range
                    } ?: PlanRepository.PlanCompletePer.Complete3).textRes
                )

                // Each of the four task rows repeats the same three writes: a count formatted into
                // one shared string resource, the percent followed by a percent sign, and the bar
                // progress set from that same percent. Fourth takes the wake-up values, Third the
                // sleep values, Second the music values and First the mobile values.
                fragment.mViewBind.taskReportFourth.valueText.text =
                    fragment.resources.getString(
                        2130774398,
                        planDateInfoList.wakeUpSuccessCount.toString()
                    )
                fragment.mViewBind.taskReportFourth.percentText.text =
                    "${planDateInfoList.wakeUpPer}%"
                fragment.mViewBind.taskReportFourth.progressBar.progress =
                    planDateInfoList.wakeUpPer

                fragment.mViewBind.taskReportThird.valueText.text =
                    fragment.resources.getString(
                        2130774398,
                        planDateInfoList.sleepSuccessCount.toString()
                    )
                fragment.mViewBind.taskReportThird.percentText.text =
                    "${planDateInfoList.sleepPer}%"
                fragment.mViewBind.taskReportThird.progressBar.progress =
                    planDateInfoList.sleepPer

                fragment.mViewBind.taskReportSecond.valueText.text =
                    fragment.resources.getString(
                        2130774398,
                        planDateInfoList.musicSuccessCount.toString()
                    )
                fragment.mViewBind.taskReportSecond.percentText.text =
                    "${planDateInfoList.musicPer}%"
                fragment.mViewBind.taskReportSecond.progressBar.progress =
                    planDateInfoList.musicPer

                fragment.mViewBind.taskReportFirst.valueText.text =
                    fragment.resources.getString(
                        2130774398,
                        planDateInfoList.mobileSuccessCount.toString()
                    )
                fragment.mViewBind.taskReportFirst.percentText.text =
                    "${planDateInfoList.mobilePer}%"
                fragment.mViewBind.taskReportFirst.progressBar.progress =
                    planDateInfoList.mobilePer
            }

            1 -> {
                // Sleep trend charts: three bar charts each get points, axis labels, a max label,
                // a min label and an average text. The sleep and wake-up points are handed to the
                // fragment for its own report.
                val sleepReportData = p1 as PlanReportViewModel.SleepReportData
                // Axis labels are rebuilt from resources on every call, here from one string array
                // and one int array.
                val sleepTimeList = AxisInfo.convAxisInfo(
                    CTX.appContext.resources.getStringArray(2130968588),
                   CTX.appContext.resources.getIntArray(2130968589)
                )


                // defDd is chosen once per call and prefixes all three averages below. Because it
                // is a val assigned in both branches, the compiler guarantees it is set before
                // use.
                val defDd: String
                if (fragment.tabInfo.weekIndex == 0) {
                    defDd = fragment.resources.getString(
                        2130773519,
                        28.toString()
                    )
                    // Inset sizes follow weekIndex: 4, 4 and 8 dp when it is 0, and 14, 14 and 28
                    // dp otherwise. The same pair of choices repeats for the score and noise
                    // charts.
                    fragment.mViewBind.barChartThird.setInsets(
                        dpToPxAppContext(4f), dpToPxAppContext(4f),
                        dpToPxAppContext(8f)
                    )
                } else {
                    defDd = getStringRes(2130773518)
                    fragment.mViewBind.barChartThird.setInsets(
                        dpToPxAppContext(14f), dpToPxAppContext(14f),
                        dpToPxAppContext(28f)
                    )
                }
                // setData runs after setInsets, so the chart already has its insets when it
                // receives the points.
                fragment.mViewBind.barChartThird.setData(sleepReportData.durationInfo.points, sleepTimeList)
                fragment.mViewBind.rangeThird.maxLabel.text = getStringRes(
                    2130774042
                ).let {
                    // The max and min labels append their value to the label's word, as the Report
                    // tab's readers of the same strings do.
                    it + (sleepReportData.durationInfo.max)
                }

                fragment.mViewBind.rangeThird.minLabel.text =  getStringRes(
                    2130774043
                ).let {
                    it + (sleepReportData.durationInfo.min)
                }

                // One defDd label is followed by each of three different averages.
                fragment.mViewBind.textFifth.text = (
                    defDd +
                    sleepReportData.durationInfo.averge
                )

                //入睡评分
                val sleepScoreList = AxisInfo.convAxisInfo(CTX.appContext.resources.getStringArray(2130968590))

                if (fragment.tabInfo.weekIndex == 0) {
                    fragment.mViewBind.barChartSecond.setInsets(
                        dpToPxAppContext(4f), dpToPxAppContext(4f),
                        dpToPxAppContext(8f)
                    )
                } else {
                    fragment.mViewBind.barChartSecond.setInsets(
                        dpToPxAppContext(14f), dpToPxAppContext(14f),
                        dpToPxAppContext(28f)
                    )
                }
                // Unlike the duration chart, the score chart's labels come from a single string
                // array passed to convAxisInfo with no int array.
                fragment.mViewBind.barChartSecond.setData(sleepReportData.scoreInfo.points,sleepScoreList)

                fragment.mViewBind.rangeSecond.maxLabel.text = getStringRes(
                    2130773881
                ).let {
                    it + (sleepReportData.scoreInfo.max)
                }

                fragment.mViewBind.rangeSecond.minLabel.text = getStringRes(
                    2130773882
                ).let {
                    it + (sleepReportData.scoreInfo.min)
                }

                fragment.mViewBind.textFourth.text = (
                    defDd +
                    sleepReportData.scoreInfo.averge
                )

                //入睡时间
                fragment.weekReportInfo = sleepReportData.sleepPoints
                fragment.monthReportInfo = sleepReportData.wakeUpPoints
                // Both fields are assigned before this call, so when updateReport runs with true
                // it sees sleepPoints in weekReportInfo and wakeUpPoints in monthReportInfo.
                fragment.updateReport( true )


                //平均噪音
                val noiseList = AxisInfo.convAxisInfo(CTX.appContext.resources.getStringArray(2130968587) )

                if (fragment.tabInfo.weekIndex == 0) {
                    fragment.mViewBind.barChartFourth.setInsets(
                        dpToPxAppContext(4f), dpToPxAppContext(4f),
                        dpToPxAppContext(8f)
                    )
                } else {
                    fragment.mViewBind.barChartFourth.setInsets(
                        dpToPxAppContext(14f), dpToPxAppContext(14f),
                        dpToPxAppContext(28f)
                    )
                }
                // The noise chart takes noisePoints.points, and its max, min and average are all
                // read from that same noisePoints object.
                fragment.mViewBind.barChartFourth.setData(sleepReportData.noisePoints.points,
                    noiseList)

                fragment.mViewBind.rangeFourth.maxLabel.text = getStringRes(
                    2130774189
                ).let {
                    it + (sleepReportData.noisePoints.max)
                }

                fragment.mViewBind.rangeFourth.minLabel.text = getStringRes(
                    2130774190
                ).let {
                    it + (sleepReportData.noisePoints.min)
                }

                fragment.mViewBind.textSeventh.text = (
                    defDd +
                    sleepReportData.noisePoints.averge
                )
            }

            else -> {
                // Comparison texts: duration, score and noise each show a divider and a text when
                // non-zero and hide both when zero. The sign picks the string, and weekIndex picks
                // between a variant for 0 and one for every other index.
                val planCompareData = p1 as PlanReportViewModel.SleepCompareData
                // duration is split with / 60 and % 60 into two numbers for the string, so 135
                // gives 2 and 15.
                if (planCompareData.duration > 0) {
                    fragment.mViewBind.dividerSecond.visibility = View.VISIBLE
                    fragment.mViewBind.compareDurationText.visibility = View.VISIBLE

                    if (fragment.tabInfo.weekIndex == 0) {
                        fragment.mViewBind.compareDurationText.text = fragment.resources
                            .getString(
                                2130773521,
                                (planCompareData.duration / 60).toString(),
                                (planCompareData.duration % 60).toString()
                            )
                    } else {
                        fragment.mViewBind.compareDurationText.text = fragment.resources
                            .getString(
                                2130773520,
                                (planCompareData.duration / 60).toString(),
                                (planCompareData.duration % 60).toString()
                            )
                    }
                } else if (planCompareData.duration < 0) {
                    // A negative duration goes through abs before splitting, so -135 also gives 2
                    // and 15. The direction is carried by the choice of string, not by a minus
                    // sign.
                    fragment.mViewBind.dividerSecond.visibility = View.VISIBLE
                    fragment.  mViewBind.compareDurationText.visibility = View.VISIBLE

                    if (fragment.tabInfo.weekIndex == 0) {
                        fragment.  mViewBind.compareDurationText.text = fragment.resources
                            .getString(
                                2130773523,
                                (abs(planCompareData.duration) / 60).toString(),
                                (abs(planCompareData.duration) % 60).toString()
                            )
                    } else {
                        fragment.  mViewBind.compareDurationText.text = fragment.resources
                            .getString(
                                2130773522,
                                (abs(planCompareData.duration) / 60).toString(),
                                (abs(planCompareData.duration) % 60).toString()
                            )
                    }
                } else {
                    // Zero hides both views, so text left from an earlier non-zero result is not
                    // visible.
                    fragment.  mViewBind.dividerSecond.visibility = View.GONE
                    fragment.  mViewBind.compareDurationText.visibility = View.GONE
                }

                // score follows the same three-way sign rule as duration but passes the whole
                // number unsplit. For example, -7 is shown as 7 through one of the negative
                // strings.
                if (planCompareData.score > 0) {
                    fragment.  mViewBind.dividerThird.visibility = View.VISIBLE
                    fragment.  mViewBind.compareScoreText.visibility = View.VISIBLE

                    if (fragment.tabInfo.weekIndex == 0) {
                        fragment.  mViewBind.compareScoreText.text = fragment.resources
                            .getString(
                                2130773525,
                                planCompareData.score.toString()
                            )
                    } else {
                        fragment.  mViewBind.compareScoreText.text = fragment.resources
                            .getString(
                                2130773524,
                                planCompareData.score.toString()
                            )
                    }
                } else if (planCompareData.score < 0) {
                    fragment.  mViewBind.dividerThird.visibility = View.VISIBLE
                    fragment.  mViewBind.compareScoreText.visibility = View.VISIBLE

                    if (fragment.tabInfo.weekIndex == 0) {
                        fragment.mViewBind.compareScoreText.text = fragment.resources
                            .getString(
                                2130773528,
                                abs(planCompareData.score).toString()
                            )
                    } else {
                        fragment.mViewBind.compareScoreText.text = fragment.resources
                            .getString(
                                2130773526,
                                abs(planCompareData.score).toString()
                            )
                    }
                } else {
                    fragment.mViewBind  .dividerThird.visibility = View.GONE
                    fragment.mViewBind  .compareScoreText.visibility = View.GONE
                }

                // Both streak fields are set before updateStreakText, so that call works from this
                // comparison's minutes.
                fragment.selectedStreak = planCompareData.compareSleepMinute
                fragment.otherStreak = planCompareData.compareWakeUpMinute
                fragment.updateStreakText()

                // noise repeats the sign rule using dividerFirst and boldTextSecond.
                // boldTextSecond is therefore the view for the noise comparison, separate from
                // boldTextFirst in branch 0.
                if (planCompareData.noise > 0) {
                    fragment.mViewBind .dividerFirst.visibility = View.VISIBLE
                    fragment.mViewBind .boldTextSecond.visibility = View.VISIBLE

                    if (fragment.tabInfo.weekIndex == 0) {
                        fragment.mViewBind. boldTextSecond.text = fragment.resources
                            .getString(
                                2130773539,
                                planCompareData.noise.toString()
                            )
                    } else {
                        fragment.mViewBind. boldTextSecond.text = fragment.resources
                            .getString(
                                2130773537,
                                planCompareData.noise.toString()
                            )
                    }
                } else if (planCompareData.noise < 0) {
                    fragment.mViewBind. dividerFirst.visibility = View.VISIBLE
                    fragment.mViewBind.  boldTextSecond.visibility = View.VISIBLE
                    if (fragment.tabInfo.weekIndex == 0) {
                        fragment.mViewBind.boldTextSecond.text = fragment.resources
                            .getString(
                                2130773541,
                                abs(planCompareData.noise).toString()
                            )
                    } else {
                        fragment.mViewBind.boldTextSecond.text = fragment.resources
                            .getString(
                                2130773540,
                                abs(planCompareData.noise).toString()
                            )
                    }
                } else {
                    fragment.mViewBind.dividerFirst.visibility = View.GONE
                    fragment.mViewBind.boldTextSecond.visibility = View.GONE
                }
            }
        }
    }
}

// A task row's count and percent texts (the second and third labels of the row).
private val com.health.sleeptracker.databinding.LayoutPlanTaskReportBinding.valueText get() = thinText2
private val com.health.sleeptracker.databinding.LayoutPlanTaskReportBinding.percentText get() = thinText3
