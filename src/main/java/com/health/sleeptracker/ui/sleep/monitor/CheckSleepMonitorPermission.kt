/*
 * Gives SleepMonitorActivity.checkPermission a block that starts the given intent and, for an INIT
 * launch, also finishes the calling activity.
 */
package com.health.sleeptracker.ui.sleep.monitor

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/**
 * 判断权限
 */
suspend fun checkSleepMonitorPermission(
    activity: AppCompatActivity,
    intent: Intent,
    from: SleepMonitorActivity.OpenFrom
) {
    SleepMonitorActivity.checkPermission(activity) {
        activity.startActivity(intent)
        // Any other OpenFrom value leaves the calling activity unfinished.
        if (from === SleepMonitorActivity.OpenFrom.INIT) {
            activity.finish()
        }
    }
}
