package com.health.sleeptracker.ui.main.drinkwater

/**
 * Places the water of [activity] at today's level without animating: the same travel as the drink
 * animation ([animateDrink]), translationY 0 for a full cup (goal reached or passed) down to the
 * cup's empty height for nothing drunk. Posted after layout, once the heights are known.
 */
class ActivityDelayedRunnable(private val activity: WaterActivity) : Runnable {
    override fun run() {
        val binding = activity.binding
        val initWaterHeight = binding.waterAnimation.height - binding.bottomLayout.height
        val goal = activity.dailyGoal
        val per = if (goal <= 0f) 1f else (activity.totalCapacity / goal).coerceIn(0f, 1f)
        binding.waterAnimation.translationY = initWaterHeight - initWaterHeight * per
    }
}
