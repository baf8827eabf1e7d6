/*
 * Builds the data for a sleep-plan report screen. It splits the latest plan records into week
 * tabs, computes daily and per-task completion rates, and loads sleep records for a plan period
 * and for the same span shifted back 7 or 28 days to compare averages. Each request starts a
 * coroutine on Dispatchers.IO in viewModelScope and publishes its result with postValue to one of
 * the LiveData fields. The usual flow is that requestReportTabs yields tabs, and a chosen tab's
 * records are passed to the two report requests. Both sleep queries go through the shared
 * companion helper queryCurSleepData.
 */
package com.health.sleeptracker.business.plan.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.health.sleeptracker.business.plan.entity.PlanDateInfo
import com.health.sleeptracker.business.plan.entity.PostTaskStateOrigin
import com.health.sleeptracker.business.plan.entity.TabInfo
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.SleepEntity
import com.health.sleeptracker.dp.table.SleepPlanEntity
import com.health.sleeptracker.dp.table.TaskStatus
import com.health.sleeptracker.dp.table.toScore
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.main.report.model.ReportSleepEntity
import com.health.sleeptracker.ui.main.report.viewmodel.ReportViewModel
import com.health.sleeptracker.ui.widget.chart.model.ReportCharPoint
import com.health.sleeptracker.ui.widget.chart.model.ReportUiInfo
import com.health.sleeptracker.utils.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Calendar
import kotlin.math.max
import kotlin.math.roundToInt

class PlanReportViewModel : BaseViewModel() {

    /**
     * Posted once per requestReportTabs call. It holds one TabInfo per 7-record chunk, numbered
     * from 1, followed by a final tab with id 0.
     */
    val tabs = MutableLiveData<List<TabInfo>>()

    val planReport = MutableLiveData<PlanReportData>()
    /**
     * Posted with the current period's charts before the previous period is queried, so those
     * charts arrive even if the comparison is never posted.
     */
    val sleepReport = MutableLiveData<SleepReportData>()
    /**
     * Posted only when every previous-period average casts to its expected Int or Float type.
     */
    val sleepCompare = MutableLiveData<SleepCompareData>()

    /**
     * 查询最新的任务列表，每7条计划为一周
     */
    fun requestReportTabs() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = mutableListOf<TabInfo>()
            val entityList = SQLDatabase.getInstance().sleepPlanDao().queryLatestSleepPlanList(PostTaskStateOrigin.PlanReport)
            // When there are no plan records, the coroutine returns without posting, so tabs keeps
            // whatever value it had.
            val firstTask = entityList.firstOrNull() ?: return@launch
            val startDate = firstTask.taskDate
            val endDate = DateUtils.formatWithPattern(System.currentTimeMillis(), "yyyy-MM-dd")
            // Inclusive day count from the first task's date to today; if daysBetween returns 3,
            // totalDay is 4.
            val totalDay = DateUtils.daysBetween(startDate, endDate) + 1

            var id = 1
            var i = 0
            while (i < entityList.size) {
                val subList = when {
                    // A chunk carries no records when totalDay does not exceed its end index. For
                    // example, with 10 records and totalDay 12, tab 1 gets records 0..6 and tab 2
                    // gets 7..9. With totalDay 9, tab 1 gets 0..6 and tab 2 gets null.
                    totalDay <= (i + 7).coerceAtMost(entityList.size) -> null
                    else -> entityList.subList(i, (i + 7).coerceAtMost(entityList.size))
                }
                result.add(TabInfo(id++, subList))
                i += 7
            }
            // 最后添加 id 为 0 的标签，天数超过记录数时携带全部记录
            result.add(TabInfo(0, if (totalDay > entityList.size) entityList else null))
            delay(100)
            tabs.postValue(result)
        }
    }

    /**
     * 计划报告数据：每日完成率及各任务的完成次数与百分比
     */
    fun requestPlanReportData(taskRecords: List<SleepPlanEntity>) {
        viewModelScope.launch(Dispatchers.IO) {
            val dateInfo = mutableListOf<PlanDateInfo>()

            taskRecords.forEach {
                val markDate = DateUtils.formatWithPattern(it.taskTime, "MM/dd")
                val taskTime = arrayOf<TaskStatus?>(it.wakeUp, it.sleep, it.music, it.mobile)
                // Null or failed statuses count as not done, so 3 successes of the 4 tasks give
                // 75.0.
                val successPer = taskTime.count { it == TaskStatus.Success }.toFloat() / 4 * 100
                // True only for the record whose taskTime falls on today; the flag before it is
                // always false here.
                val isLatestCompleted = DateUtils.isSameDate(it.taskTime, System.currentTimeMillis())
                dateInfo.add(PlanDateInfo(it, markDate, successPer, false, isLatestCompleted))
            }

            val wakeUpSuccessCount = taskRecords.count { it.wakeUp == TaskStatus.Success }
            val sleepSuccessCount = taskRecords.count { it.sleep == TaskStatus.Success }
            val musicSuccessCount = taskRecords.count { it.music == TaskStatus.Success }
            val mobileSuccessCount = taskRecords.count { it.mobile == TaskStatus.Success }
            val totalSuccessCount = wakeUpSuccessCount + sleepSuccessCount + musicSuccessCount + mobileSuccessCount

            // Share of all task slots that succeeded. For example, 5 records with 13 successes
            // give 13 / 20 * 100 = 65.
            val allCompletePer = (totalSuccessCount / (4f * taskRecords.size) * 100).roundToInt()
            // Each per-task rate divides by the record count; 4 wake-up successes in 5 records
            // give 80.
            val wakeUpPer = (wakeUpSuccessCount / taskRecords.size.toFloat() * 100).roundToInt()
            val sleepPer = (sleepSuccessCount / taskRecords.size.toFloat() * 100).roundToInt()
            val musicPer = (musicSuccessCount / taskRecords.size.toFloat() * 100).roundToInt()
            val mobilePer = (mobileSuccessCount / taskRecords.size.toFloat() * 100).roundToInt()

            planReport.postValue(
                PlanReportData(
                    dateInfo,
                    wakeUpSuccessCount,
                    sleepSuccessCount,
                    musicSuccessCount,
                    mobileSuccessCount,
                    allCompletePer,
                    wakeUpPer,
                    sleepPer,
                    musicPer,
                    mobilePer
                )
            )
        }
    }

    /**
     * 查询任务组周期内的睡眠数据，并与上一周期对比
     */
    fun requestSleepReportData(taskRecords: List<SleepPlanEntity>) {
        viewModelScope.launch(Dispatchers.IO) {
            // first() throws NoSuchElementException on an empty list, so a non-empty list is
            // required. The period runs from the first task's time, truncated to the minute, to
            // DateUtils' day end for the last task's time.
            val plan0StartTime = DateUtils.truncateToMinute(taskRecords.first().taskTime)
            val planNEndTime = DateUtils.getDayEndFromMinute(taskRecords.last().taskTime)
            // More than 7 records selects the 28-day shift below. It is also passed on as
            // comparePreMonth, which decides the isPre flag on every chart.
            val isLongTime = taskRecords.size > 7

            // 计划时间段的睡眠数据
            val curData = queryCurSleepData(plan0StartTime, planNEndTime, isLongTime)
            sleepReport.postValue(curData)

            // 上一周期的睡眠数据（28 天或 7 天前）
            val aloneStartTime = plan0StartTime - if (isLongTime) 2419200000L else 604800000L
            val aloneEndTime = planNEndTime - if (isLongTime) 2419200000L else 604800000L
            val preData = queryCurSleepData(aloneStartTime, aloneEndTime, isLongTime)
            // 平均值类型不符时不更新对比数据
            try {
                val preDuration = preData.durationInfo
                val preNoisePoints = preData.noisePoints
                val preWakeUpPoints = preData.wakeUpPoints
                val preSleepPoint = preData.sleepPoints
                val preScorePoints = preData.scoreInfo
                // A previous average of 0 is treated as having no baseline, so the difference is
                // reported as 0 rather than the full current value.
                val compareSleepDuration =
                    if (preDuration.avgerAny as Int == 0) 0 else curData.durationInfo.avgerAny as Int - preDuration.avgerAny as Int
                val compareSleepScore =
                    if (preScorePoints.avgerAny as Int == 0) 0 else curData.scoreInfo.avgerAny as Int - preScorePoints.avgerAny as Int
                // Float averages are multiplied by 60 and truncated before subtracting; averages
                // of 23.5 and 23.0 give 1410 - 1380 = 30.
                val compareSleepMinute =
                    if (preSleepPoint.avgerAny as Float == 0f) 0 else (curData.sleepPoints.avgerAny as Float * 60).toInt() - (preSleepPoint.avgerAny as Float * 60).toInt()
                val compareWakeUpMinute =
                    if (preWakeUpPoints.avgerAny as Float == 0f) 0 else (curData.wakeUpPoints.avgerAny as Float * 60).toInt() - (preWakeUpPoints.avgerAny as Float * 60).toInt()
                val compareAverageNoise =
                    if (preNoisePoints.avgerAny as Int == 0) 0 else curData.noisePoints.avgerAny as Int - preNoisePoints.avgerAny as Int
                sleepCompare.postValue(
                    SleepCompareData(
                        compareSleepDuration,
                        compareSleepScore,
                        compareSleepMinute,
                        compareWakeUpMinute,
                        compareAverageNoise
                    )
                )
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Completion counts and rounded 0–100 percentages for one group of plan records, plus the
     * per-day entries.
     */
    data class PlanReportData(
        val planDateInfoList: List<PlanDateInfo>,
        val wakeUpSuccessCount: Int,
        val sleepSuccessCount: Int,
        val musicSuccessCount: Int,
        val mobileSuccessCount: Int,
        val allCompletePer: Int,
        val wakeUpPer: Int,
        val sleepPer: Int,
        val musicPer: Int,
        val mobilePer: Int,
    )

    /**
     * One chart model each for duration, score, sleep time, wake-up time and noise over a single
     * period.
     */
    data class SleepReportData(
        val durationInfo: ReportUiInfo,
        val scoreInfo: ReportUiInfo,
        val sleepPoints: ReportUiInfo,
        val wakeUpPoints: ReportUiInfo,
        val noisePoints: ReportUiInfo,
    )

    /**
     * Each field is the current average minus the previous period's average, or 0 when the
     * previous average is 0.
     */
    data class SleepCompareData(
        val duration: Int,
        val score: Int,
        val compareSleepMinute: Int,
        val compareWakeUpMinute: Int,
        val noise: Int,
    )

    /**
     * The helper keeps no instance state and reads everything from the database singleton.
     */
    companion object {
        /**
         * 查询时间段内的睡眠数据，生成报告图表数据
         */
        private suspend fun queryCurSleepData(startTime: Long, endTime: Long, comparePreMonth: Boolean): SleepReportData {
            // calendar is the day cursor, moved forward one day per loop pass, and endCalendar is
            // its inclusive bound.
            val calendar = Calendar.getInstance().apply { timeInMillis = startTime }
            val endCalendar = Calendar.getInstance().apply { timeInMillis = endTime }
            val sleepDao = SQLDatabase.getInstance().sleepDao()
            val start = startTime
            val end = endTime

            val limit = Int.MAX_VALUE
            // Offset 0 with an Int.MAX_VALUE limit requests every record whose end time falls in
            // the range.
            val sleepDataList = sleepDao.queryLatestSleepDataByEndTime(start, end, 0, limit)
            // 以日期为key分组
            val groupedData = sleepDataList.groupBy { DateUtils.formatWithPattern(it.endTime, "yyyy-MM-dd") }
            // 保留时间跨度最大的数据
            val filtered = mutableListOf<SleepEntity>()
            // Every record tied for the day's longest span is flagged isLongest on the entity
            // returned by the DAO. Records that are flagged or have addStatistics == 1 are kept;
            // spans of 6 h and 2 h, where the 2 h record has addStatistics 1, keep both.
            for ((_, entities) in groupedData) {
                // 计算最大跨度
                val maxSpan = entities.maxOf { it.endTime - it.startTime }
                // 标记最大跨度的数据
                entities.forEach { d -> if (d.endTime - d.startTime == maxSpan) d.isLongest = true }
                // 保留最大跨度或计入统计的数据
                val longests = entities.filter { d -> d.isLongest || d.addStatistics == 1 }
                filtered.addAll(longests)
            }
            // Sorting by endTime keeps each day's records in chronological order for the per-day
            // filter below.
            val sleepEntityList = filtered.sortedBy { it.endTime }

            // 组装数据
            val dayList = mutableListOf<List<ReportSleepEntity>>()
            // The loop includes the end day. The start is minute-truncated and the end is a day
            // end, so seven consecutive task days give seven entries.
            while (!calendar.after(endCalendar)) {
                val curSleepEntities = sleepEntityList.filter { DateUtils.isSameDate(it.endTime, calendar.timeInMillis) }
                // A day with no records still gets a single empty placeholder, so dayList has
                // exactly one list per calendar day.
                if (curSleepEntities.isEmpty()) {
                    dayList.add(
                        listOf(ReportSleepEntity(isoDayOfWeek = DateUtils.getIsoDayOfWeek(calendar.timeInMillis), dayOfMonth = DateUtils.getDay(calendar.timeInMillis), isEmpty = true))
                    )
                } else {
                    val recordList = mutableListOf<ReportSleepEntity>()
                    curSleepEntities.forEach {
                        // A record with no classify events becomes an empty placeholder too, so
                        // one day's list can mix real and empty entries.
                        val sleepClassify = SQLDatabase.getInstance().sleepDao().querySleepClassifyEvent(it.id)
                        if (sleepClassify.isNotEmpty()) {
                            val score = sleepClassify.toScore()
                            // max clamps a negative span, where the end precedes the start, to a
                            // duration of 0.
                            val duration = max(0L, it.endTime - it.startTime)
                            val sleepEntity = ReportSleepEntity(
                                recordId = it.id,
                                endTime = it.endTime,
                                isoDayOfWeek = DateUtils.getIsoDayOfWeek(calendar.timeInMillis),
                                dayOfMonth = DateUtils.getDay(calendar.timeInMillis),
                                startTime = it.startTime,
                                duration = duration,
                                score = score
                            )
                            recordList.add(sleepEntity)
                        } else {
                            val reportSleepEntity = ReportSleepEntity(
                                isoDayOfWeek = DateUtils.getIsoDayOfWeek(calendar.timeInMillis),
                                dayOfMonth = DateUtils.getDay(calendar.timeInMillis),
                                isEmpty = true
                            )
                            recordList.add(reportSleepEntity)
                        }
                    }
                    dayList.add(recordList)
                }
                // Adding to DAY_OF_MONTH rolls over month and year ends.
                calendar.add(Calendar.DAY_OF_MONTH, 1)
            }

            // 睡眠时长报告
            val durationInfo = ReportCharPoint.convSleepEntity2DurationPoint(dayList, true, isPre = !comparePreMonth)
            // 睡眠得分报告
            val scorePointInfo = ReportCharPoint.convSleepEntity2ScorePoint(dayList, true, isPre = !comparePreMonth)
            // 睡眠时间（入睡+起床）
            val sleepPoints = ReportCharPoint.convSleepEntity2TimePoint(dayList, true, initFold = true, isPre = !comparePreMonth)
            // The second argument selects wake-up points (false) instead of sleep points (true)
            // from the same day list.
            val wakeUpPoints = ReportCharPoint.convSleepEntity2TimePoint(dayList, false, initFold = true, isPre = !comparePreMonth)
            // 噪音统计
            val avgList = ReportViewModel().getAverageDbList(dayList)
            val noiseInfo = ReportCharPoint.convDbEntity2DbPoint(avgList, true, isPre = !comparePreMonth)

            return SleepReportData(durationInfo, scorePointInfo, sleepPoints, wakeUpPoints, noiseInfo)
        }
    }

}
