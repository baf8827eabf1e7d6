/*
 * Stores the chosen display mode on the view's showType, then passes the plan entries to
 * renderPlans.
 */
package com.health.sleeptracker.business.plan.widget

import com.health.sleeptracker.dp.table.SleepPlanEntity

internal fun PlanEnterView.applyShowType(type: PlanEnterView.ShowType, items: List<SleepPlanEntity>) {
    showType = type
    renderPlans(items)
}
