/*
 * Collects the sleep records used to unlock the plan. Records ending after
 * PlanRepository.sleepQueryTime are kept only if they last at least six hours, and at most one is
 * kept per local calendar day. The result goes to showUnlocking on the main thread.
 */
package com.health.sleeptracker.business.plan.widget

import com.health.sleeptracker.business.plan.PlanRepository
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.SleepEntity
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PlanEnterView.dealUnlocking() {
    val sleepDayDao = SQLDatabase.getInstance().sleepDao()
    val start = PlanRepository.sleepQueryTime
    val allDays = sleepDayDao.querySleepDataByEndTime(start)
    //符合时间的数据
    val filterDays = mutableListOf<SleepEntity>()
    allDays.forEach { day ->
        val duration = day.endTime - day.startTime
        // 21,600,000 ms is six hours. Shorter sessions do not count towards unlocking.
        if (duration >= 21600000) {
            filterDays.add(day)
        }
    }
    // Days are keyed by the record's end time in the device time zone, so a night that crosses
    // midnight counts for the morning it ended.
    val days = filterDays.groupBy { day ->
        Instant.ofEpochMilli(day.endTime)
            .atZone(ZoneId.systemDefault())
            .toLocalDate()
    }.map { (_, items) ->
        //每天多条记录取时间最长的那一条
        val dayMax = items.maxByOrNull {
            val duration = it.endTime - it.startTime
            duration
        }
        dayMax
    }
    withContext(Dispatchers.Main) {
        showUnlocking(days)
    }
}
