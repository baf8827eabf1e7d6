package com.health.sleeptracker.notify.item

import android.app.Service
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.health.sleeptracker.player.MusicAlbumItem

/**
 * The music player's ongoing notification: the track's title with its cover; a tap opens the app
 * (SplashActivity routes the music push). The system lays it out, so no custom views are built.
 */
class MusicPush(
    val service: Service,
    private val music: MusicAlbumItem.Music?,
    private val cover: Bitmap?,
) : BaseNotification(service) {

    override fun buildBigView(): RemoteViews? = null

    override fun buildCompatView(): RemoteViews? = null

    override fun buildHeadsUpView(): RemoteViews? = null

    override fun buildCollapsedView(): RemoteViews? = null

    override fun buildExtras(): Bundle = Bundle()

    override fun customizeBuilder(builder: NotificationCompat.Builder) {
        builder.setStyle(null)
            .setContentTitle(music?.title)
            .setLargeIcon(cover)
            .setOngoing(true)
            .setAutoCancel(false)
    }
}
