/*
 * Builds the sleep-answer media notification: the base class shows it, and this subclass supplies
 * empty extras, an API 33+ Next action, and a media style whose session carries title, artist and
 * the answer icon as album art. The session lives in the companion object and is reused by every
 * instance, so each call to createMediaStyle overwrites its metadata with the latest
 * notification's values.
 */
package com.health.sleeptracker.notify.media

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle
import com.health.sleeptracker.R
import com.health.sleeptracker.notify.model.PushType

/**
 * 睡眠对答媒体通知
 */
class AnswerPush(
    private val context: Context,
    private val title: String,
    private val artist: String,
    override val pushType: PushType
) : BaseMediaNotification(context, title, artist, R.mipmap.ic_answer) {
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
        metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
        metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artist)
        metadataBuilder.putBitmap(
            MediaMetadataCompat.METADATA_KEY_ALBUM_ART,
            BitmapFactory.decodeResource(context.resources, R.mipmap.ic_answer)
        )
        val mediaSession = sharedSession(context)
        mediaSession.setMetadata(metadataBuilder.build())
        return MediaStyle().also {
            // Index 0 is the Next action, which addActions adds only on API 33 and up; the same
            // version check keeps the compact view from pointing at an action that was never
            // added.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.setShowActionsInCompactView(0)
            }
            it.setMediaSession(mediaSession.sessionToken)
        }
    }

    companion object {
        // One session is reused for every answer notification.
        private var session: MediaSessionCompat? = null

        /**
         * Synchronized so two threads creating answer notifications at once get one session; the
         * application context is used so the kept session does not hold on to the caller's
         * context.
         */
        @Synchronized
        private fun sharedSession(context: Context): MediaSessionCompat =
            session ?: MediaSessionCompat(context.applicationContext, "Answer_MediaSession")
                .also { session = it }
    }
}
