/*
 * Persistent notification for the music player service: previous, play/pause and next actions each
 * send an explicit intent to MusicPlayerService, the media style binds the service's session token
 * and shows all three in the compact view, and tapping opens the splash screen with the current
 * push type. The from factory creates the shared channel first. Updates change this builder in
 * place and show only once the caller builds and posts it again.
 */
package com.health.sleeptracker.notify.media

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.support.v4.media.session.MediaSessionCompat
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle
import com.health.sleeptracker.R
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.player.MusicPlayerService
import com.health.sleeptracker.ui.splash.SplashActivity

/**
 * Needed because updateToggleAction writes the restricted mActions list.
 */
@SuppressLint("RestrictedApi")
class PlayingNotificationImpl(
    private val player: MusicPlayerService,
    token: MediaSessionCompat.Token
) : PlayingNotification(player) {
    companion object {
        fun from(
            player: MusicPlayerService,
            notificationManager: NotificationManager,
            mediaSession: MediaSessionCompat
        ): PlayingNotification {
            PlayingNotification.createNotificationChannel(
                player,
                notificationManager
            )
            return PlayingNotificationImpl(player, mediaSession.sessionToken)
        }
    }

    /**
     * The request code is pushType.notifyId, so each push type keeps its own PendingIntent and
     * FLAG_UPDATE_CURRENT refreshes the extras of the same type; switching to a type with a
     * different notifyId leaves the MUSIC intent untouched.
     */
    private fun createContentIntent(pushType: PushType): PendingIntent {
        val intent = Intent(player, SplashActivity::class.java)
        intent.action = Intent.ACTION_VIEW
        intent.putExtra("key_type", pushType.notifyId)
        intent.putExtra("Style", "Resident")
        return PendingIntent.getActivity(
            player, pushType.notifyId, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * All service intents share request code 0; they remain distinct PendingIntents because intent
     * matching compares the action, so previous, togglepause and next do not overwrite one
     * another.
     */
    private fun createServiceIntent(action: String): PendingIntent {
        val intent = ComponentName(player, MusicPlayerService::class.java)
        val serviceIntent = Intent(action).apply {
            component = intent
        }
        return PendingIntent.getService(
            player, 0 /* requestCode */, serviceIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * The icon and label follow isPlaying, but the intent is always the togglepause action, so the
     * service decides whether to play or pause.
     */
    private fun createToggleAction(isPlaying: Boolean): NotificationCompat.Action {
        @DrawableRes val playPauseButtonDrawableRes = if (isPlaying)
            R.drawable.ic_music_pause
        else
            R.drawable.ic_music_play
        val playPauseLabel = if (isPlaying) "pause" else "play"
        return NotificationCompat.Action.Builder(
            playPauseButtonDrawableRes,
            playPauseLabel,
            createServiceIntent("pure_music.kunminx.togglepause")
        ).build()
    }

    override fun updateMetadata(
        title: String?, artist: String?,
        bitmap: Bitmap?, callback: () -> Unit
    ) {
        setContentTitle(title)
        setContentText(artist)
        setSubText(artist)
        if (bitmap != null) {
            setLargeIcon(bitmap)
        }
        callback.invoke()
    }

    override fun updateContentIntent(pushType: PushType) {
        val contentIntent = createContentIntent(pushType)
        setContentIntent(contentIntent)
    }

    override fun updateToggleAction(isPlaying: Boolean) {
        // Index 1 is the play/pause action because init adds previous, toggle and next in that
        // order; reordering those addAction calls would make this replace the wrong button.
        mActions[1] = createToggleAction(isPlaying)
    }

    init {
        // Starts as the MUSIC push type with the pause icon; updateContentIntent and
        // updateToggleAction replace these later.
        val contentIntent = createContentIntent(PushType.MUSIC)
        val togglePlayPauseAction = createToggleAction(true)
        val previousAction = NotificationCompat.Action(
            R.drawable.ic_music_rewind,
            player.getString(R.string.action_rewind),
            createServiceIntent("pure_music.kunminx.previous")
        )
        val nextAction = NotificationCompat.Action(
            R.drawable.ic_music_next,
            player.getString(R.string.action_next),
            createServiceIntent("pure_music.kunminx.next")
        )
        setSmallIcon(R.mipmap.ic_notify)
        setContentIntent(contentIntent)
        setAutoCancel(false)
        setOngoing(true)
        addAction(previousAction)
        addAction(togglePlayPauseAction)
        addAction(nextAction)
        // Indices 0, 1 and 2 match the three actions added just above.
        setStyle(
            MediaStyle()
                .setMediaSession(token)
                .setShowActionsInCompactView(0, 1, 2)
                .setShowCancelButton(false)
        )
        setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
    }
}
