/*
 * Resets a piece of sleep-monitor UI state when run, with caseIndex choosing which: clearing the
 * hint, navigation or click-lock flags, hiding labelTwo, or dimming the screen. Each case is a
 * single assignment on the activity, suited to posting with a delay.
 */
package com.health.sleeptracker.ui.sleep.monitor

import android.view.View

class SleepMonitorRunnable(
    val activity: SleepMonitorActivity,
    val caseIndex: Int
) : Runnable {

    override fun run() {
        when (caseIndex) {
            0 -> activity.isHintShown = false
            1 -> {
                val sleepMonitorActivity = activity
                sleepMonitorActivity.isScreenDimmed = true
                val window = sleepMonitorActivity.window
                // Brightness 0.0f applies to this window only, and assigning window.attributes
                // back is what makes the change take effect.
                val attributes = window.attributes.apply {
                    screenBrightness = 0.0f
                }
                window.attributes = attributes
            }
            2 -> activity.binding.labelTwo.visibility = View.INVISIBLE
            3 -> activity.isNavigating = false
            else -> activity.isClickLocked = false
        }
    }
}
