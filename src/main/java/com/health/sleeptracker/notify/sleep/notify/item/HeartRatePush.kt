/*
 * Builds a heart-rate reminder notification in four RemoteViews variants, each filled by
 * bindCommonViews with the reminder text, a pulse icon and the constructor's time formatted as
 * HH:mm. Only the collapsed and big variants also get bindClickIntent, so tapping rl_detail there
 * starts NotifyService with key_action 0. The compat and heads-up variants set no click handler of
 * their own, and buildExtras returns an empty Bundle.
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

/**
 * Heart-rate reminder notification. The collapsed and big views open
 * [NotifyService] when tapped.
 */
class HeartRatePush(val app: Application, val time: Long) :
    BaseNotification(app) {

    override fun buildExtras(): Bundle = Bundle()

    override fun buildCompatView() = RemoteViews(
        app.packageName,
        R.layout.push_frequency_compat,
    ).also { bindCommonViews(it) }

    override fun buildHeadsUpView() = RemoteViews(
        app.packageName,
        R.layout.push_frequency_headsup,
    ).also { bindCommonViews(it) }

    override fun buildCollapsedView() = RemoteViews(
        app.packageName,
        R.layout.push_frequency_collapsed,
    ).also {
        bindCommonViews(it)
        bindClickIntent(it)
    }

    override fun buildBigView() = RemoteViews(
        app.packageName,
        R.layout.push_frequency_big,
    ).also {
        bindCommonViews(it)
        bindClickIntent(it)
    }

    fun bindClickIntent(remoteViews: RemoteViews) {
        // Whole seconds since the epoch, truncated to Int, so calls made in different seconds get
        // distinct request codes and two calls within the same second get the same one.
        val requestCode = (System.currentTimeMillis() / 1000).toInt()
        val intent = Intent(app, NotifyService::class.java).apply {
            // Action index read by NotifyService.
            putExtra("key_action", 0)
        }
        // From Android 12 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is used
        // there; older versions use FLAG_UPDATE_CURRENT, which gives a matching existing
        // PendingIntent this intent's extras.
        val pi = PendingIntent.getService(
            app, requestCode, intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        )
        remoteViews.setOnClickPendingIntent(R.id.rl_detail, pi)
    }

    fun bindCommonViews(remoteViews: RemoteViews) {
        remoteViews.setTextViewText(
            R.id.tv_content,
            app.getString(R.string.push_check_heart_rate)
        )
        remoteViews.setImageViewResource(R.id.iv_icon, R.mipmap.pic_push_pulse)
        remoteViews.setTextViewText(
            R.id.tv_time,
            DateUtils.formatTimestamp(
                time,
                "HH:mm"
            )
        )
    }
}
