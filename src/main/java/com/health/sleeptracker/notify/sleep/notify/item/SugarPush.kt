/*
 * Builds the sugar reminder's four notification layouts, each showing the same title string, sugar
 * image and the given time formatted as HH:mm. Only the big and collapsed layouts also get a tap
 * target on add_log. That tap starts NotifyService with a key_action extra of 2. The compat and
 * heads-up layouts get no click handler here, and no target activity is overridden.
 */
package com.health.sleeptracker.notify.sleep.notify.item

import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews
import com.health.sleeptracker.R
import com.health.sleeptracker.notify.NotifyService
import com.health.sleeptracker.notify.item.BaseNotification
import com.health.sleeptracker.utils.DateUtils

class SugarPush(val context: Application, val time: Long) : BaseNotification(context) {


    override fun buildExtras(): Bundle = Bundle()

    override fun buildBigView(): RemoteViews =
        RemoteViews(
            context.packageName,
            R.layout.layout_notification_sugar_big
        ).apply {
            bindCommonViews(this)
            bindClickAction(this)
        }

    override fun buildCompatView(): RemoteViews =
        RemoteViews(
            context.packageName,
            R.layout.layout_notification_sugar_compat
        ).apply {
            bindCommonViews(this)
        }

    override fun buildHeadsUpView(): RemoteViews =
        RemoteViews(
            context.packageName,
            R.layout.layout_notification_sugar_heads_up
        ).apply {
            bindCommonViews(this)
        }

    override fun buildCollapsedView(): RemoteViews =
        RemoteViews(
            context.packageName,
            R.layout.layout_notification_sugar_collapsed
        ).apply {
            bindCommonViews(this)
            bindClickAction(this)
        }

    /**
     * The request code is the current time in whole seconds, truncated to Int. Two calls within
     * the same second therefore share a request code and the same intent, so they resolve to one
     * PendingIntent.
     */
    private fun bindClickAction(views: RemoteViews) {
        val intent =
            Intent(context, NotifyService::class.java).apply {
                putExtra("key_action", 2)
            }
        val id = (System.currentTimeMillis() / 1000).toInt()
        // Apps targeting Android 12 (S) or later must pass a mutability flag, so FLAG_IMMUTABLE is
        // used there. Older versions get FLAG_UPDATE_CURRENT, which refreshes the extras of a
        // matching existing PendingIntent.
        views.setOnClickPendingIntent(
            R.id.add_log,
            PendingIntent.getService(
                context, id, intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
    }

    private fun bindCommonViews(views: RemoteViews) {
        views.setTextViewText(R.id.recommend, context.getString(R.string.notification_title_sugar))
        views.setImageViewResource(R.id.img_sugar, R.drawable.sugar)

        views.setTextViewText(R.id.drink_time, DateUtils.formatTimestamp(time, "HH:mm"))
    }
}
