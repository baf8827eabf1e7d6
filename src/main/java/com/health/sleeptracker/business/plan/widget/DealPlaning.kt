/*
 * Splits the current plan's daily entries into four near-equal periods and picks the period that
 * holds today. For each day in that period it builds a PlanDateInfo with an MM/dd label and a
 * completion percentage. It then hands today's entry and those rows to updatePlaningDetails on the
 * main thread.
 */
package com.health.sleeptracker.business.plan.widget

import com.health.sleeptracker.dp.table.SleepPlanEntity
import com.health.sleeptracker.business.plan.entity.PlanDateInfo
import com.health.sleeptracker.dp.table.TaskStatus
import com.health.sleeptracker.utils.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PlanEnterView.dealPlaning(items: List<SleepPlanEntity>) {
    val period = 4
    val itemsCount = items.size / period
    //剩余数量不够分的
    val remaining = items.size % period
    val lists = mutableListOf<List<SleepPlanEntity>>()
    for (i in 0 until period) {
        // Earlier groups take one extra item each while the remainder lasts. Example: 10 items
        // gives itemsCount 2 and remaining 2, so the ranges are 0..3, 3..6, 6..8 and 8..10,
        // covering every item once.
        val fromIndex = i * itemsCount + i.coerceAtMost(remaining)
        lists.add(items.subList(fromIndex, fromIndex + itemsCount + if (i < remaining) 1 else 0))
    }
    val current = System.currentTimeMillis()
    val dayStart = DateUtils.getStartOfDay(current)
    val dayEnd = DateUtils.getEndOfDay(current)
    // Only the period containing an entry timed within today is shown. If no entry falls today,
    // dateItems and planStart are null and the list stays empty.
    val dateItems = lists.firstOrNull { arr -> arr.any { it.taskTime in (dayStart..dayEnd) } }
    val planStart = dateItems?.firstOrNull { it.taskTime in (dayStart..dayEnd) }
    //计算每一天的进度
    val progressItems = ArrayList<PlanDateInfo>()
    dateItems?.forEach {
        val dateStr = DateUtils.formatWithPattern(it.taskTime, "MM/dd")
        val success = arrayOf(it.wakeUp, it.sleep, it.music, it.mobile).count {
            it == TaskStatus.Success
        }
        // A float ratio of the four tasks, for example 3 successes gives 75.0.
        val per = success / 4f * 100
        val isToday = DateUtils.isSameDate(it.taskTime, System.currentTimeMillis())
        progressItems.add(PlanDateInfo(it, dateStr, per, isToday, isToday))
    }
    withContext(Dispatchers.Main) {
        updatePlaningDetails(planStart, progressItems)
    }
}
