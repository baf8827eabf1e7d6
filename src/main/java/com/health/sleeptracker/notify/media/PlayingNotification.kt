/*
 * Base builder for the foreground-player notifications, tied to one channel whose id and name come
 * from PushType.MEDIA_MUSIC. Subclasses expose update methods that change the builder in place,
 * and createNotificationChannel should run before a subclass's notification is posted so the
 * channel exists.
 */
package com.health.sleeptracker.notify.media

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.health.sleeptracker.notify.model.PushType

abstract class PlayingNotification(
    service: Service
) : NotificationCompat.Builder(
        service,
        NOTIFICATION_CHANNEL_ID
    ) {
    abstract fun updateMetadata(
        title: String?, artist: String?, bitmap: Bitmap?, callback: () -> Unit
    )

    abstract fun updateContentIntent(pushType: PushType)

    abstract fun updateToggleAction(isPlaying: Boolean)

    companion object {
        // Read by the superclass constructor, so reassigning it later affects only builders
        // created afterwards.
        var NOTIFICATION_CHANNEL_ID: String =
            "media_notification_${PushType.MEDIA_MUSIC.notifyId}"
        var NOTIFICATION_CHANNEL_NAME: String =
            "media_notification_${PushType.MEDIA_MUSIC.reportName}"

        @RequiresApi(Build.VERSION_CODES.O)
        fun createNotificationChannel(
            context: Context,
            notificationManager: NotificationManager
        ) {
            // The channel is created only when missing, so its low importance, no lights, no
            // vibration and no badge are set once and later calls change nothing.
            if (notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID) == null) {
                val notificationChannel = NotificationChannel(
                    NOTIFICATION_CHANNEL_ID,
                    NOTIFICATION_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_LOW
                ).apply {
                    description = NOTIFICATION_CHANNEL_NAME
                    enableLights(false)
                    enableVibration(false)
                    setShowBadge(false)
                    lockscreenVisibility = Notification.VISIBILITY_SECRET
                }
                notificationManager.createNotificationChannel(notificationChannel)
            }
        }
    }
}
