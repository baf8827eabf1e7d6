/*
 * Shared flow for push-style media notifications: show() builds a NotificationCompat.Builder with
 * text, icons and a tap intent, asks the subclass for its media style and extra actions, creates
 * the high-importance channel "10003", and posts under pushType.notifyId. Subclasses supply
 * createExtras, addActions and createMediaStyle, and createContentIntent combines their extras
 * with the push type so the splash screen can tell which push was tapped. show() needs a non-null
 * context.
 */
package com.health.sleeptracker.notify.media

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle
import com.health.sleeptracker.R
import com.health.sleeptracker.ext.getNotificationManager
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.ui.splash.SplashActivity

abstract class BaseMediaNotification(
    private val appContext: Context?,
    private val titleText: String?,
    private val artistText: String?,
    private val largeIconRes: Int
) {
    /**
     * 各具体子类填充各自用到的额外数据
     */
    protected abstract fun createExtras(): Bundle

    /**
     * 各具体子类填充各自特殊的动作按钮
     */
    protected abstract fun addActions(builder: NotificationCompat.Builder)

    /**
     * 创建点击通知栏，以跳转页面的目标
     */
    protected fun createContentIntent(): PendingIntent {
        val targetIntent = Intent(
            appContext, SplashActivity::class.java
        ).apply {
            action = Intent.ACTION_VIEW
            // key_type is written into the subclass bundle before it is merged into the intent, so
            // it overrides any subclass entry with the same key.
            createExtras().run {
                putInt("key_type", pushType.notifyId)
                putExtras(this)
            }
        }
        // The request code is the push's notifyId and FLAG_UPDATE_CURRENT replaces the extras of
        // an existing intent with the same code, so re-showing one push type refreshes its content
        // while different types keep separate intents.
        return PendingIntent.getActivity(
            appContext, pushType.notifyId, targetIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * 各具体子类填充各自对媒体控制面板的表现
     */
    protected abstract fun createMediaStyle(): MediaStyle

    fun show() {
        val builder: NotificationCompat.Builder =
            NotificationCompat.Builder(appContext!!, "10003").apply {
                setContentTitle(titleText)
                setContentText(artistText)
                setSmallIcon(R.drawable.ic_small_icon)
                setAutoCancel(true)
                setOngoing(true)
                setContentIntent(createContentIntent())
                setLargeIcon(
                    BitmapFactory.decodeResource(
                        appContext.resources, largeIconRes
                    )
                )
                setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                setOnlyAlertOnce(true)
                setStyle(createMediaStyle())
            }
        // 由子类追加各自的动作按钮
        addActions(builder)
        val name = "NORMAL_MEDIA"
        // Calling this on each show leaves an existing channel's importance and other user-facing
        // settings as first created; only name and description can change.
        val notificationChannel = NotificationChannel("10003", name, NotificationManager.IMPORTANCE_HIGH)
        notificationChannel.enableLights(true)
        notificationChannel.setShowBadge(true)
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_SECRET
        val notificationManager = appContext?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(notificationChannel)
        // The id is pushType.notifyId, so a later push of the same type replaces the earlier
        // notification instead of adding a second one.
        appContext?.getNotificationManager()?.notify(
            pushType.notifyId, builder.build()
        )
    }

    abstract val pushType: PushType
}
