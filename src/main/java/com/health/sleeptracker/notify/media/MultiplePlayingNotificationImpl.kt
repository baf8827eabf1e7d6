/*
 * Persistent notification for the multi-player service: a builder subclass with a single
 * play/pause action, a media style bound to the service's session token, and a tap intent that
 * opens the splash screen as the white-noise push. The from factory makes sure the shared
 * low-importance channel exists before building. Callers change the builder through
 * updateMetadata, updateContentIntent and updateToggleAction, and the changes appear only when the
 * caller builds and posts the notification again.
 */
package com.health.sleeptracker.notify.media

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.support.v4.media.session.MediaSessionCompat
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle
import com.health.sleeptracker.R
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.player.multiple.MultiplePlayerService
import com.health.sleeptracker.player.multiple.MultiplePlayersManager
import com.health.sleeptracker.ui.splash.SplashActivity

/**
 * Writing mActions directly touches a restricted NotificationCompat.Builder field, which this lint
 * suppression allows.
 */
@SuppressLint("RestrictedApi")
class MultiplePlayingNotificationImpl(
    private val player: MultiplePlayerService, token: MediaSessionCompat.Token
) : PlayingNotification(player) {
    companion object {
        fun from(
            player: MultiplePlayerService,
            notificationManager: NotificationManager,
            mediaSession: MediaSessionCompat
        ): PlayingNotification {
            PlayingNotification.createNotificationChannel(
                player,
                notificationManager
            )
            return MultiplePlayingNotificationImpl(player, mediaSession.sessionToken)
        }
    }

    /**
     * Fixed to PushType.WHITE_NOISE, whose notifyId is both the key_type extra and the request
     * code; Style=Resident is added alongside it.
     */
    private fun createContentIntent(notificationImpl: MultiplePlayingNotificationImpl): PendingIntent {
        val pushType: PushType = PushType.WHITE_NOISE
        val intent = Intent(notificationImpl.player, SplashActivity::class.java)
        intent.action = Intent.ACTION_VIEW
        intent.putExtra("key_type", pushType.notifyId)
        intent.putExtra("Style", "Resident")
        return PendingIntent.getActivity(
            notificationImpl.player, pushType.notifyId, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * The icon follows the isPlaying argument, but the broadcast is chosen from
     * MultiplePlayersManager.isPlaying(): a pause broadcast while players run, otherwise a play
     * broadcast. The label is always the state_playing string.
     */
    private fun createToggleAction(isPlaying: Boolean): NotificationCompat.Action {
        @DrawableRes val playPauseButtonDrawableRes = if (isPlaying)
            R.drawable.ic_music_pause
        else
            R.drawable.ic_music_play
        return NotificationCompat.Action.Builder(
            playPauseButtonDrawableRes,
            player.getString(R.string.state_playing),
            if (MultiplePlayersManager.isPlaying()) {
                // setPackage limits the broadcast to this app; both branches use request code 1,
                // yet they stay separate PendingIntents because their actions differ.
                val intent = Intent("pure_noise.multiple.pause").setPackage(player.packageName)
                PendingIntent.getBroadcast(
                    player,
                    1,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                val intent = Intent("pure_noise.multiple.play").setPackage(player.packageName)
                PendingIntent.getBroadcast(
                    player,
                    1,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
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

    /**
     * Rebuilds the tap intent through createContentIntent, which sets the white-noise type.
     */
    override fun updateContentIntent(pushType: PushType) {
        val contentIntent = createContentIntent(this)
        setContentIntent(contentIntent)
    }

    override fun updateToggleAction(isPlaying: Boolean) {
        // Index 0 is the only action added in init, so this swaps the play/pause button in place.
        mActions[0] = createToggleAction(isPlaying)
    }

    init {
        val contentIntent = createContentIntent(this)
        // Starts with the pause icon, as for a running player.
        val togglePlayPauseAction = createToggleAction(true)
        setSmallIcon(R.mipmap.ic_notify)
        setContentIntent(contentIntent)
        setAutoCancel(false)
        setOngoing(true)
        addAction(togglePlayPauseAction)
        // Index 0 puts the play/pause action in the compact view.
        setStyle(
            MediaStyle()
                .setMediaSession(token)
                .setShowActionsInCompactView(0)
                .setShowCancelButton(false)
        )
        setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
    }
}
