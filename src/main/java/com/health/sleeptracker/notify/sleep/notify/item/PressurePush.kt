/*
 * Builds a blood-pressure reminder notification that mirrors the heart-rate one: every variant
 * shows the reminder text, a blood icon and the time as HH:mm, and only the collapsed and big
 * variants make rl_detail start NotifyService. Its click intent carries key_action 1 plus an
 * explicit action, so it stays a separate PendingIntent. buildExtras returns an empty Bundle.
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
 * Blood-pressure reminder notification.
 */
class PressurePush(val app: Application, val time: Long) :
    BaseNotification(app) {

    override fun buildExtras(): Bundle = Bundle()

    override fun buildCompatView() = RemoteViews(
        app.packageName,
        R.layout.push_pressure_compat,
    ).also { bindCommonViews(it) }

    override fun buildHeadsUpView() = RemoteViews(
        app.packageName,
        R.layout.push_pressure_headsup,
    ).also { bindCommonViews(it) }

    override fun buildCollapsedView() = RemoteViews(
        app.packageName,
        R.layout.push_pressure_collapsed,
    ).also {
        bindCommonViews(it)
        bindClickIntent(it)
    }

    override fun buildBigView() = RemoteViews(
        app.packageName,
        R.layout.push_pressure_big,
    ).also {
        bindCommonViews(it)
        bindClickIntent(it)
    }

    fun bindClickIntent(remoteViews: RemoteViews) {
        // Whole seconds since the epoch as Int, so calls made within one second produce the same
        // request code.
        val requestCode = (System.currentTimeMillis() / 1000).toInt()
        val intent = Intent(app, NotifyService::class.java).apply {
            // Action index read by NotifyService.
            putExtra("key_action", 1)
            // Extras do not tell PendingIntents apart: the action keeps this one from matching
            // heart rate's (key_action 0) when both are built within the same second.
            action = "key_action_1"
        }
        // Android 12 and later require an explicit mutability flag, so FLAG_IMMUTABLE is used
        // there; earlier versions use FLAG_UPDATE_CURRENT, so a matching PendingIntent picks up
        // this intent's extras.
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

    /**
     * Shared by all four variants, so every pressure layout must contain tv_content, iv_icon and
     * tv_time.
     */
    fun bindCommonViews(remoteViews: RemoteViews) {
        remoteViews.setTextViewText(
            R.id.tv_content,
            app.getString(R.string.push_check_blood_pressure)
        )
        remoteViews.setImageViewResource(R.id.iv_icon, R.mipmap.pic_push_blood)
        remoteViews.setTextViewText(
            R.id.tv_time,
            DateUtils.formatTimestamp(
                time,
                "HH:mm"
            )
        )
    }
}
