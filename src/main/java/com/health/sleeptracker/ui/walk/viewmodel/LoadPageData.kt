/*
 * Builds the walk page state and emits it once on pageFlow. The state holds today's totals, a
 * seven-day bar chart, and best, worst and average day statistics. Today's entries come from the
 * database, or, when isToday is false, from two fixed entities. The recent days come from
 * getDurDayEntityList. The chart loop also appends zero-step days, from the first app start on, to
 * recentData, so the statistics built afterwards see those days. getBestWorstWeek reduces that
 * list to weekday names and a step count.
 */
package com.health.sleeptracker.ui.walk.viewmodel

import com.blankj.utilcode.util.GsonUtils
import com.health.sleeptracker.CTX
import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.WalkEntity
import com.health.sleeptracker.ext.roundTo
import com.health.sleeptracker.ui.walk.model.DayWalkInfo
import com.health.sleeptracker.ui.walk.util.WalkUtil
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.logDebug
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * 加载页面数据：当日数据、近7天柱状图数据和统计数据
 */
internal suspend fun WalkViewModel.loadPageData(isToday: Boolean) {
    //加载当日数据
    val curDayData = WalkViewModel.CurDayData().apply {
        steps = 0
        distance = 0f
        calories = 0f
        duration = 0f
    }
    //从数据库获取数据
    val curDayDataList = if (isToday) {
        val currentDate = DateUtils.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd")
        SQLDatabase.getInstance().walkDao().queryStep(currentDate)
    } else {
        //构造当日模拟数据
        val newStep = System.currentTimeMillis()
        val monthStr = DateUtils.formatTimestamp(newStep, "yyyy-MM")
        val dateStr = DateUtils.formatTimestamp(newStep, "yyyy-MM-dd")
        val latestEntity = WalkEntity(
            -1L,
            monthStr,
            dateStr,
            8,
            2869,
            newStep
        )
        val currentTime = newStep
        val monthStr2 = DateUtils.formatTimestamp(currentTime, "yyyy-MM")
        val dateStr2 = DateUtils.formatTimestamp(currentTime, "yyyy-MM-dd")
        val latestEntity2 = WalkEntity(
            -1L,
            monthStr2,
            dateStr2,
            7,
            1678,
            currentTime
        )
        listOf(latestEntity, latestEntity2)
    }
    //计算当日数据
    var totalSteps = 0
    // Sums every entry of the day. An empty list leaves the steps, distance, calories and duration
    // at zero.
    curDayDataList.forEach {
        totalSteps += it.step
    }
    curDayData.steps= totalSteps
    curDayData.distance = WalkUtil.calcDistanceKm(totalSteps.toFloat())
    // Multiplies weight by kilometres and by 1.036. For example, a weight of 60 and 6.8 km give
    // 422.69.
    curDayData.calories = (CacheControl.userWeight * WalkUtil.calcDistanceKm(totalSteps.toFloat()) * 1.036f).roundTo(2)
    // For example, 1000 steps give 480.0.
    curDayData.duration = (totalSteps * 0.48f).roundTo(2)

    //加载近期数据
    val recentLimit = 7
    val recentData = getDurDayEntityList(isToday, recentLimit)
    logDebug("12=====================" + GsonUtils.toJson(recentData))
    val labelList: ArrayList<String> = arrayListOf()
    val valueList: ArrayList<Float> = arrayListOf()
    // Day i is i days before now, so labels and values both run from today at index 0 to six days
    // ago at index 6.
    for (i in 0 until recentLimit) {
        labelList.add(
            DateUtils.getWeekdayName(CTX.appContext, System.currentTimeMillis() - TimeUnit.DAYS.toMillis(i.toLong()))
        )
        val targetInfo = recentData.find {
            it.date == DateUtils.formatTimestamp(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(i.toLong()), "yyyy-MM-dd")
        }
        if (targetInfo != null) {
            valueList.add(targetInfo.totalSteps.toFloat())
        } else {
            // The chart always gets a zero for a day with no entry. recentData gets a zero day
            // only when that day is not before the first launch day.
            valueList.add(0f)
            //首次启动之后缺失的日期补0
            val diff = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(i.toLong()) - DateUtils.getDayStartMillis(CacheControl.firstStartAppTime)
            val shouldAdd = diff>=0
            if (shouldAdd){
                val dateStr = DateUtils.formatTimestamp(
                    System.currentTimeMillis() - TimeUnit.DAYS.toMillis(i.toLong()),
                    "yyyy-MM-dd"
                )
                recentData.add(DayWalkInfo(dateStr, 0))
            }
        }
    }

    val target = CacheControl.dailyTargetSteps.toFloat()
    val barData = WalkViewModel.BarData().apply {
        this.labels = labelList
        this.values = valueList
        this.target = target
    }

    //加载统计数据
    val countList = arrayListOf<WalkViewModel.CountData>().apply {
        val (maxWeekStr, maxWeekDay) = getBestWorstWeek(recentData, true)
        add(
            WalkViewModel.CountData(
                WalkViewModel.CountType.BEST,
                CTX.appContext.resources.getString(R.string.title_best_exercise_days),
                maxWeekStr,
                maxWeekDay
            )
        )
        val (minWeekStr, minWeekDay) = getBestWorstWeek(recentData, false)
        add(
            WalkViewModel.CountData(
                WalkViewModel.CountType.WORST,
                CTX.appContext.resources.getString(R.string.title_worst_exercise_days),
                minWeekStr,
                minWeekDay
            )
        )

        val data =
            WalkViewModel.CountData(
                WalkViewModel.CountType.AVG,
                CTX.appContext.resources.getString(R.string.title_avg_exercise_days),
                "",
                0
            )
        // Counts the whole days since the start of the first launch day.
        val days = ((System.currentTimeMillis() - DateUtils.getDayStartMillis(CacheControl.firstStartAppTime)) / 86400000).toInt()
        // Makes the divisor days + 1, capped at 7 and at least 1. For example, a first launch two
        // days ago gives 3.
        val dayNum = if(days<7) {
            if (days<0) 1 else days+1
        }else 7
        // The sum covers all of recentData, including the appended zero days.
        data.steps = (recentData.sumOf { it.totalSteps}/dayNum.toFloat()).roundToInt()
        add(data)
    }
    pageFlow.emit(
        WalkViewModel.PageData().apply {
            this.curDay = curDayData
            this.barData = barData
            this.countList = countList
        }
    )
}

/**
 * 获取最佳/最差 运动周
 * @param dataList 近7天的运动数据
 * @param best 是否最佳
 */
fun getBestWorstWeek(
    dataList: List<DayWalkInfo>,
    best: Boolean
): Pair<String, Int> {
    // Keeps every entry that ties the highest or lowest total. An empty list yields an empty
    // result.
    var bestWorstArr = if (best) {
        dataList.filter { it.totalSteps == dataList.maxByOrNull { walk -> walk.totalSteps }?.totalSteps }
    } else {
        dataList.filter { it.totalSteps == dataList.minByOrNull { walk -> walk.totalSteps }?.totalSteps }
    }
    var maxDate = ""
    // DayWalkInfo is a plain class, so distinct drops only repeated references. Two separate
    // entries with the same date each add a weekday name, joined by spaces.
    bestWorstArr.distinct().forEach {
        val date = DateUtils.getWeekdayName(CTX.appContext, DateUtils.parseDateMillis(it.date))
        maxDate += if (maxDate.isEmpty()) date else " $date"
    }

    var steps = 0
    // All kept entries share one total, so this is that total. An empty list returns an empty
    // string with 0.
    if(bestWorstArr.isNotEmpty()){
        steps = bestWorstArr.maxByOrNull { it.totalSteps }?.totalSteps ?: 0
    }
    return Pair(maxDate, steps)

}
