/*
 * Handles a notification-dismissed broadcast. It scales the id from the package-prefixed extra by
 * 1000, stops the alarm sound for the wake-up or going-to-bed push, and then reports the removal
 * to NotificationHelper.
 */
package com.health.sleeptracker.ui.sleep.monitor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.health.sleeptracker.notify.NotificationHelper
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.ui.sleep.alarm.AlarmSoundPlay

class NotificationDismissedReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A missing extra or null intent yields 0, which stays 0 after scaling.
        val notificationId = (intent?.getIntExtra("${context!!.packageName}.notificationId", 0) ?: 0) * 1000
        if (notificationId == PushType.SLEEP_WAKEUP.notifyId * 1000
            || notificationId == PushType.SLEEP_GOINGTOBED.notifyId * 1000) {
            AlarmSoundPlay.stop()
        }
        NotificationHelper.onNotificationRemoved(notificationId)
    }
}
