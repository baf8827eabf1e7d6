/*
 * Describes one day in a plan's date list, pairing the stored plan entity with a progress value
 * and selected and today flags.
 */
package com.health.sleeptracker.business.plan.entity

import com.health.sleeptracker.dp.table.SleepPlanEntity

data class PlanDateInfo(
    var sleepPlanEntity: SleepPlanEntity,
    var date: String,
    val pro: Float,
    var isSelect: Boolean,
    var isToday: Boolean
)
