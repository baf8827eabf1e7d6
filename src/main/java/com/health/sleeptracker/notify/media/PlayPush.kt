/*
 * Builds a general play media notification whose icon, text and push type come from the caller:
 * the icon serves as both large icon and album art, the content string travels to the splash
 * screen under KEY_PUSH_CONTENT, and a Next action is added on API 33 and up. Its media style
 * binds a shared session, so the latest play push's metadata replaces the previous one.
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

class PlayPush(
    private val context: Context,
    private val title: String,
    private val artist: String,
    private val iconRes: Int,
    private val content:String,
    override val pushType: PushType
) : BaseMediaNotification(context, title, artist, iconRes) {

    /**
     * Read back from the tap intent together with key_type, which the base class adds.
     */
    override fun createExtras(): Bundle {
        return Bundle().apply {
            putString("KEY_PUSH_CONTENT", content)
        }
    }

    /**
     * The Next action reuses the tap intent, so it opens the splash screen with the same extras;
     * before API 33 no action is added.
     */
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
            BitmapFactory.decodeResource(context.resources, iconRes)
        )
        // The session is used only to pass its token, and with it this metadata, to the media
        // style.
        // One session is kept and shared by every play push.
        val mediaSession = sharedSession
            ?: MediaSessionCompat(context.applicationContext, "PlayPush_MediaSession")
                .also { sharedSession = it }
        mediaSession.setMetadata(metadataBuilder.build())
        return MediaStyle().also {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Index 0 exists only where addActions has added the Next action.
                it.setShowActionsInCompactView(0)
            }
            it.setMediaSession(mediaSession.sessionToken)
        }
    }

    companion object {
        private var sharedSession: MediaSessionCompat? = null
    }
}
