/*
 * Builds the wake-up notification from four layouts. Each layout gets the same report background
 * drawable, cropped to a rounded bitmap sized for that layout. Extras carry the aborted flag, and
 * a delete intent is aimed at NotificationDismissedReceiver. getTargetActivity re-reads cached
 * settings on every call, so its result can change between builds of the same instance.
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
import com.health.sleeptracker.utils.DeviceUtils

class WakeupPush(val context: Application, val aborted: Boolean) : BaseNotification(context) {


    /**
     * Returns FullClockAlarmActivity only when CacheControl.wakeAlarmOn is true and
     * DeviceUtils.isFullScreenAllowed also passes; otherwise the result is null. The full-screen
     * check is not evaluated at all when the alarm is off.
     */
    override fun getTargetActivity(): Class<*>? =
        if (CacheControl.wakeAlarmOn) if (DeviceUtils.isFullScreenAllowed(context)) FullClockAlarmActivity::class.java else null else null

    override fun buildExtras(): Bundle =
        Bundle().apply {
            putInt("key_type_full", 0)
            putBoolean("isAbort", aborted)
        }

    override fun buildBigView(): RemoteViews =
        RemoteViews(
            context.packageName,
            R.layout.layout_notification_wakeup_big
        ).apply {
            // Example at 1080 px screen width and density 3: width 1080 − 180 = 900 px, height 384
            // px, corner radius dp2px(16) = 48 px.
            bindBackground(this,
                width = getScreenWidth() - SizeUtils.dp2px(60f),
                height = SizeUtils.dp2px(128f),
                dimension = 16
            )
        }

    override fun buildCompatView(): RemoteViews =
        RemoteViews(
            context.packageName,
            R.layout.layout_notification_wakeup_compat
        ).apply {
            bindBackground(this,
                width = getScreenWidth() - SizeUtils.dp2px(16f),
                height = SizeUtils.dp2px(64f),
                dimension = 10
            )
        }

    override fun buildHeadsUpView(): RemoteViews =
        RemoteViews(
            context.packageName,
            R.layout.layout_notification_wakeup_heads_up
        ).apply {
            bindBackground(this,
                width = getScreenWidth() - SizeUtils.dp2px(60f),
                height = SizeUtils.dp2px(48f),
                dimension = 10
            )
        }

    override fun buildCollapsedView(): RemoteViews =
        RemoteViews(
            context.packageName,
            R.layout.layout_notification_wakeup_collapsed
        ).apply {
            bindBackground(this,
                width = getScreenWidth() - SizeUtils.dp2px(16f),
                height = SizeUtils.dp2px(128f),
                dimension = 16
            )
        }

    /**
     * The SLEEP_GOINGTOBED push type's notifyId serves as both the extra and the request code.
     * With FLAG_UPDATE_CURRENT, a later build with the same id and action replaces the extras of
     * the existing PendingIntent instead of creating a second one.
     */
    override fun customizeBuilder(builder: NotificationCompat.Builder) {
        val pushType = PushType.SLEEP_GOINGTOBED
        val intent = Intent(context, NotificationDismissedReceiver::class.java).apply {
            action = context.packageName + ".NOTIFICATION_DISMISSED"
            putExtra(context.packageName + ".notificationId", pushType.notifyId)
        }
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            pushType.notifyId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        builder.setDeleteIntent(pendingIntent)
    }

    /**
     * Each step is null-checked. If the drawable, its bitmap or the cropped result is null, img_bg
     * keeps whatever the layout defines and no error is raised. dimension is in dp and is
     * converted once for both corner radii.
     */
    private fun bindBackground(views: RemoteViews, width: Int, height: Int, dimension: Int) {
        context.getDrawable(R.drawable.layer_report_background)?.let {
            BitmapUtils.drawableToBitmap(it)?.let { dest ->
                val resultBitmap = BitmapUtils.cropRoundedBitmap(
                    dest,
                    width,
                    height,
                    SizeUtils.dp2px(dimension.toFloat()),
                    SizeUtils.dp2px(dimension.toFloat())
                )
                resultBitmap?.let { bitmap ->
                    views.setImageViewBitmap(R.id.img_bg, bitmap)
                }
            }
        }
    }

}
