/*
 * Computes one health-recommendation card on the view model's scope. For the requested type it
 * fills either the water info, which compares today's logged capacity to the cup target, or the
 * walk info, which compares the current step count to the daily step target. The other info stays
 * null, and both go inside a HealthRecommendItem that is posted to healthRecommendLive.
 */
package com.health.sleeptracker.business.plan.viewmodel

import androidx.lifecycle.viewModelScope
import com.health.sleeptracker.StepCountControl
import com.health.sleeptracker.business.plan.entity.HealthRecommendType
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.ext.roundTo
import com.health.sleeptracker.utils.DateUtils
import kotlinx.coroutines.launch

/**
 * 饮水和锻炼
 */

fun PlanDailyViewModel.loadDailyHealthRecommendData(healthType: HealthRecommendType) {
    viewModelScope.launch {
        var waterInfo: PlanDailyViewModel.WaterInfo? = null
        var walkInfo: PlanDailyViewModel.WalkInfo? = null
        // water
        if (healthType == HealthRecommendType.WATER) {
            val toDay = DateUtils.formatWithPattern(
                System.currentTimeMillis(),
                "yyyy-MM-dd"
            )
            val todayWaters = SQLDatabase.instance.waterDao().querySomeDay(toDay)
            var sum = 0.0
            todayWaters.forEach {
                sum += it.capacity.toDouble()
            }
            val total = roundTo(sum.toFloat(), 2)
            // The goal is cup count times cup capacity. With 8 cups of 250, a logged 1000 gives
            // 1000 / 2000 * 100 = 50 percent, and the value can go above 100.
            val deal = total / (CacheControl.waterCup * CacheControl.waterCapacity)
            val percent = deal * 100
            waterInfo = PlanDailyViewModel.WaterInfo(total, percent)
        }
        // walk
        if (healthType == HealthRecommendType.WALK) {
            val steps = StepCountControl.control.stepCount
            // The divisor is a Float, so this is float division: 4500 steps against 6000 gives 75.
            val deal = steps / CacheControl.dailyTargetSteps.toFloat()
            val percent = deal * 100
            walkInfo = PlanDailyViewModel.WalkInfo(steps, percent)
        }

        val item = PlanDailyViewModel.HealthRecommendItem()
        item.waterInfo = waterInfo
        item.walkInfo = walkInfo
        healthRecommendLive.postValue(item)
    }
}
