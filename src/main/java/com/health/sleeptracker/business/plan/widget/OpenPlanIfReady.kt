/*
 * Opens PlanActivity only when the plan check passed and the view allows going to the plan.
 * Otherwise it does nothing.
 */
package com.health.sleeptracker.business.plan.widget

import com.health.sleeptracker.business.plan.ui.PlanActivity

internal fun PlanEnterView.openPlanIfReady(planResult: Boolean, canGoPlan: Boolean) {
    if (planResult && canGoPlan) {
        PlanActivity.start(context)
    }
}
