/*
 * Pairs a week index with the plan entities selected for that week, which may be null.
 */
package com.health.sleeptracker.business.plan.entity

import com.health.sleeptracker.dp.table.SleepPlanEntity

data class TabInfo(var weekIndex:Int, var  selectPlanList:List<SleepPlanEntity>?)
