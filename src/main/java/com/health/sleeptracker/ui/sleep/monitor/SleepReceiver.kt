package com.health.sleeptracker.ui.sleep.monitor

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.google.android.gms.location.SleepClassifyEvent
import com.google.android.gms.location.SleepSegmentEvent

/**
 * Receives Google Play services' sleep updates while a night is tracked: the classification
 * events (confidence, motion, light, every ten minutes) are stored for the night; a segment marks
 * that data arrived.
 */
class SleepReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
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
