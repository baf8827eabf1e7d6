/*
 * Checks the plan through PlanRepository in the caller's context. It then switches to the main
 * thread so openPlanIfReady can decide whether to open the plan screen.
 */
package com.health.sleeptracker.business.plan.widget

import com.health.sleeptracker.business.plan.PlanRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PlanEnterView.savePlan(canGo: Boolean) {
    val isOpenPlan = PlanRepository.checkPlan()
    withContext(Dispatchers.Main) {
        openPlanIfReady(isOpenPlan, canGo)
    }
}
