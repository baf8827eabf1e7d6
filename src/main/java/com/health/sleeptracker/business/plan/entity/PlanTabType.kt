/*
 * Names the tabs of the plan screen, each carrying a string resource id for its title.
 */
package com.health.sleeptracker.business.plan.entity

import com.health.sleeptracker.R

enum class PlanTabType(var strId:Int) {
    DailyPlan(R.string.plan_daily_plan),Report(R.string.report);
}
