package com.health.sleeptracker.ui.sleep.monitor

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.google.android.gms.location.SleepClassifyEvent
import com.google.android.gms.location.SleepSegmentEvent

/**
 * Receives Google Play services' sleep updates while a night is tracked: a delivery after a gap
 * (the app's minute timer stopped, so tracking was interrupted) is checked first
 * (SleepMonitorController.checkSleepAbort); the classification events (confidence, motion, light,
 * every ten minutes) are stored for the night; a segment marks that data arrived. Registered for
 * the phone's unlock too (CustomApp), which sends the interrupted night's pushes waiting for it.
 */
class SleepReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_USER_PRESENT) {
            SleepMonitorController.checkUnlockSupplePush()
            return
        }
        if (SleepClassifyEvent.hasEvents(intent) || SleepSegmentEvent.hasEvents(intent)) {
            SleepMonitorController.checkSleepAbort()
        }
        if (SleepClassifyEvent.hasEvents(intent)) {
            SleepMonitorController.recordSleepClassifyEvent(SleepClassifyEvent.extractEvents(intent), false)
            SleepMonitorController.saveLastReceiveTime(System.currentTimeMillis())
        }
        if (SleepSegmentEvent.hasEvents(intent)) {
            SleepMonitorController.saveLastReceiveTime(System.currentTimeMillis())
        }
    }

    companion object {
        private const val REQUEST_CODE = 1001

        /** The intent sleep updates are delivered with (the same one removes them). */
        fun createSleepReceiverPendingIntent(context: Context): PendingIntent {
            val intent = Intent(context, SleepReceiver::class.java)
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
            return PendingIntent.getBroadcast(context, REQUEST_CODE, intent, flags)
        }
    }
}
