/*
 * Sleep-report media notification built on the base class with no context, texts or large icon,
 * reporting PushType.MEDIA_SLEEP_REPORT. Like the other pushes it passes empty extras and, on API
 * 33 and up, adds a Next action that reuses the tap intent.
 */
package com.health.sleeptracker.notify.media

import android.os.Build
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle
import com.health.sleeptracker.R
import com.health.sleeptracker.notify.model.PushType

/**
 * 睡眠报告媒体通知
 */
class SleepReportPush protected constructor() :
    BaseMediaNotification(null, null, null, 0) {
    override fun createExtras(): Bundle {
        return Bundle()
    }

    override fun addActions(builder: NotificationCompat.Builder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            builder.addAction(
                R.drawable.ic_notify_next, "Next", createContentIntent()
            )
        }
    }

    override fun createMediaStyle(): MediaStyle {
        val metadataBuilder = MediaMetadataCompat.Builder()
        metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, null)
        metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, null)
        throw NullPointerException()
    }

    override val pushType: PushType
        get() = PushType.MEDIA_SLEEP_REPORT
}
