/*
 * Builds the notification for the multi-sound white noise player service. Its four layouts are all
 * filled the same way by fillViews. That method reads the current mix name, the playing names and
 * the play state from MultiplePlayersManager when the view is built. The notification therefore
 * shows a snapshot and must be rebuilt after playback changes to show the new state. The play or
 * pause button sends a package-scoped broadcast, and a second click target opens the white noise
 * list.
 */
package com.health.sleeptracker.notify.item

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews
import com.health.sleeptracker.R
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.player.multiple.MultiplePlayerServiceOld
import com.health.sleeptracker.player.multiple.MultiplePlayersManager

class WhiteNoisePush(
    val service: MultiplePlayerServiceOld,
) : BaseNotification(service) {

    /**
     * From Android 12 (S), every PendingIntent must declare FLAG_MUTABLE or FLAG_IMMUTABLE, or
     * creating it throws. Older versions get only FLAG_UPDATE_CURRENT.
     */
    val pendingFlags: Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }

    /**
     * Extras are empty, and fillViews passes null extras for its list intent, so nothing in this
     * class adds tracking data.
     */
    override fun buildExtras(): Bundle {
        return Bundle()
    }

    override fun buildCompatView(): RemoteViews {
        val views = RemoteViews(service.packageName, R.layout.notification_white_noise_compat)

        fillViews(views)

        return views
    }

    override fun buildHeadsUpView(): RemoteViews {
        val views = RemoteViews(service.packageName, R.layout.notification_white_noise_head_up)

        fillViews(views)

        return views
    }

    override fun buildCollapsedView(): RemoteViews {
        val views = RemoteViews(service.packageName, R.layout.notification_white_noise_collapsed)

        fillViews(views)

        return views
    }

    override fun buildBigView(): RemoteViews {
        val views = RemoteViews(service.packageName, R.layout.notification_white_noise_big)

        fillViews(views)

        return views
    }

    /** 填充视图 */
    fun fillViews(views: RemoteViews) {

        // 白噪音名字
        views.setTextViewText(R.id.du_tv_1_title, MultiplePlayersManager.getCurrentMixName())

        // 正在播放的标签
        views.setTextViewText(2131431017, MultiplePlayersManager.getPlayingNames())

        // 播放状态icon
        val isPlaying = MultiplePlayersManager.isPlaying()
        // The icon shows the action a tap will take: pause while playing, play while stopped.
        views.setImageViewResource(R.id.du_img_play_or_pause, if (isPlaying) R.drawable.icon_noti_pause else R.drawable.icon_noti_play)
        if (isPlaying) {
            // Both branches use request code 1, but their Intent actions differ, so the pause and
            // play broadcasts are separate PendingIntents. setPackage limits delivery to receivers
            // in this app's package.
            views.setOnClickPendingIntent(
                R.id.du_img_play_or_pause,
                PendingIntent.getBroadcast(
                    /* context = */ service,
                    /* requestCode = */ 1,
                    /* intent = */ Intent("pure_noise.multiple.pause").setPackage(service.packageName),
                    /* flags = */ pendingFlags
                )
            )
        } else {
            views.setOnClickPendingIntent(
                R.id.du_img_play_or_pause,
                PendingIntent.getBroadcast(
                    /* context = */ service,
                    /* requestCode = */ 1,
                    /* intent = */ Intent("pure_noise.multiple.play").setPackage(service.packageName),
                    /* flags = */ pendingFlags
                )
            )
        }

        // 点击跳转白噪音列表
        views.setOnClickPendingIntent(
            2131429125,
            createContentIntent(
                context = service,
                pushType = PushType.WHITE_NOISE_LIST,
                requestCode = PushType.WHITE_NOISE_LIST.notifyId,
                extras = null,
                channelId = "10000"
            )
        )

    }

    /**
     * Returns null, so this push supplies no activity class.
     */
    override fun getTargetActivity(): Class<*>? {
        return null
    }
}
