/*
 * Builds the going-to-bed notification. Each of the four layouts gets the going_to_bed drawable
 * cropped to a rounded background sized from the screen width. A tap opens the full alarm screen
 * only while the sleep alarm is on, and dismissing the notification sends a broadcast to
 * NotificationDismissedReceiver.
 */
package com.health.sleeptracker.notify.sleep.notify.item

import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.blankj.utilcode.util.SizeUtils
import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.ext.getScreenWidth
import com.health.sleeptracker.notify.item.BaseNotification
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.ui.sleep.alarm.FullClockAlarmActivity
import com.health.sleeptracker.ui.sleep.monitor.NotificationDismissedReceiver
import com.health.sleeptracker.utils.BitmapUtils

class GoingToBedPush(private val app: Application) : BaseNotification(app) {

    override fun buildCompatView(): RemoteViews {
        return RemoteViews(
            app.packageName,
            com.health.sleeptracker.R.layout.notification_push_compat_goingtobed
        ).apply {
            // Width and height are passed already in px, unlike the radius; on a 1080 px wide
            // screen at density 3 this crops to 1032 × 192 px with 30 px corners.
            applyBackground(getScreenWidth() - SizeUtils.dp2px(16f), SizeUtils.dp2px(64f), 10)
        }
    }

    override fun buildHeadsUpView(): RemoteViews {
        return RemoteViews(
            app.packageName,
            com.health.sleeptracker.R.layout.notification_push_headsup_goingtobed
        ).apply {
            // Heads-up leaves a wider 60 dp margin and is only 48 dp high.
            applyBackground(getScreenWidth() - SizeUtils.dp2px(60f), SizeUtils.dp2px(48f), 10)
        }
    }

    override fun buildCollapsedView(): RemoteViews {
        return RemoteViews(
            app.packageName,
            com.health.sleeptracker.R.layout.notification_push_collapsed_goingtobed
        ).apply {
            // Collapsed and big layouts use a 128 dp height and 16 dp corners.
            applyBackground(getScreenWidth() - SizeUtils.dp2px(16f), SizeUtils.dp2px(128f), 16)
        }
    }

    override fun buildBigView(): RemoteViews {
        return RemoteViews(
            app.packageName,
            com.health.sleeptracker.R.layout.notification_push_big_goingtobed
        ).apply {
            applyBackground(getScreenWidth() - SizeUtils.dp2px(60f), SizeUtils.dp2px(128f), 16)
        }
    }

    override fun getTargetActivity(): Class<*>? {
            // Returning null gives no target activity when the sleep alarm is off.
            return if (!CacheControl.sleepAlarmOn) {
                null
            } else {
                FullClockAlarmActivity::class.java
            }
        }

    override fun buildExtras(): Bundle {
        return Bundle().apply {
            // wake-up clock type
            putInt("key_type_full", 1)
        }
    }

    private fun RemoteViews.applyBackground(w: Int, h: Int, r: Int) {
        // The drawable is loaded and converted again on every view build; a null drawable, bitmap
        // or crop leaves iv_notify_bg unset.
        val bmp = app.getDrawable(com.health.sleeptracker.R.drawable.going_to_bed)?.let { BitmapUtils.drawableToBitmap(it) }
        bmp?.let {
            val radius = r.toFloat()
            val crop = BitmapUtils.cropRoundedBitmap(
                it,
                w,
                h,
                SizeUtils.dp2px(radius), SizeUtils.dp2px(radius)
            )
            crop?.let {
                setImageViewBitmap(R.id.iv_notify_bg, it)
            }

        }
    }

    override fun customizeBuilder(builder: NotificationCompat.Builder) {
        val deleteIntent = Intent(app, NotificationDismissedReceiver::class.java).apply {
            action = "${app.packageName}.NOTIFICATION_DISMISSED"
            putExtra("${app.packageName}.notificationId", PushType.SLEEP_GOINGTOBED.notifyId)
        }
        // Using notifyId as the request code together with FLAG_UPDATE_CURRENT makes a repeat
        // build refresh the extras of the same broadcast PendingIntent; FLAG_IMMUTABLE is an
        // explicit mutability flag, which Android 12 and later require.
        val pendingDeleteIntent = PendingIntent.getBroadcast(
            app,
            PushType.SLEEP_GOINGTOBED.notifyId,
            deleteIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        builder.setDeleteIntent(pendingDeleteIntent)
    }
}
