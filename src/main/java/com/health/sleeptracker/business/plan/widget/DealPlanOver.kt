/*
 * Works out the share of finished sub-tasks across a finished plan and shows it as a whole
 * percentage on the plan-over panel. The counting runs in the caller's context, and only the text
 * update is switched to the main thread.
 */
package com.health.sleeptracker.business.plan.widget

import com.health.sleeptracker.dp.table.SleepPlanEntity
import com.health.sleeptracker.dp.table.TaskStatus
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PlanEnterView.dealPlanOver(items: List<SleepPlanEntity>) {
    // Each plan entry has four tracked tasks (wake up, sleep, music, mobile), so the denominator
    // is four per entry.
    val total = items.size * 4
    var success = 0
    //累计成功子项
    items.forEach { plan ->
        arrayOf(plan.wakeUp, plan.sleep, plan.music, plan.mobile).forEach {
            if (it == TaskStatus.Success) success++
        }
    }
    // Example: 7 successes out of 3 entries gives 7 / 12 * 100 = 58.33, which rounds to 58.
    val per = (success / total.toFloat() * 100).roundToInt()
    withContext(Dispatchers.Main) {
        setPlanOverText(per)
    }
}
