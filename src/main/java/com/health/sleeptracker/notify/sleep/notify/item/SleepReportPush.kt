/*
 * Builds the post-sleep report notification: bindViews gives every layout variant the score as
 * text and the summary string. getTargetActivity returns SleepReportPushActivity only when
 * DeviceUtils.canShowPushActivity(app) is true and returns null otherwise. No extras are added.
 */
package com.health.sleeptracker.notify.sleep.notify.item

import android.app.Application
import android.os.Bundle
import android.widget.RemoteViews
import com.blankj.utilcode.util.SizeUtils
import com.health.sleeptracker.R
import com.health.sleeptracker.ext.getScreenWidth
import com.health.sleeptracker.notify.item.BaseNotification
import com.health.sleeptracker.ui.sleep.alarm.SleepReportPushActivity
import com.health.sleeptracker.utils.DeviceUtils

/**
 * Post-sleep report notification (sleep score + summary).
 */
class SleepReportPush(
    val app: Application,
    val score: Int,
    val summary: String,
) : BaseNotification(app) {

    override fun buildExtras(): Bundle = Bundle()

    override fun getTargetActivity(): Class<*>? {
        // Checked on every call, so the target follows the device's state at the moment of the
        // call rather than at construction.
        return if (DeviceUtils.canShowPushActivity(app)) {
            SleepReportPushActivity::class.java
        } else {
            null
        }
    }

    override fun buildCompatView() = RemoteViews(
        app.packageName,
        R.layout.push_sleep_report_compat,
    ).also {
        // These sizes are computed but not used by bindViews.
        val width = getScreenWidth()
        val height = SizeUtils.dp2px(64f)
        val marginLeft = SizeUtils.dp2px(16f)
        // All four variants bind the same two fields, so each report layout must contain tvScore
        // and tvSummary.
        bindViews(it)
    }

    override fun buildHeadsUpView() = RemoteViews(
        app.packageName,
        R.layout.push_sleep_report_headsup,
    ).also {
        // These sizes are computed but not used by bindViews.
        val width = getScreenWidth()
        val height = SizeUtils.dp2px(48f)
        val marginLeft = SizeUtils.dp2px(60f)
        bindViews(it)
    }

    override fun buildCollapsedView() = RemoteViews(
        app.packageName,
        R.layout.push_sleep_report_collapsed,
    ).also {
        // These sizes are computed but not used by bindViews.
        val width = getScreenWidth()
        val height = SizeUtils.dp2px(140f)
        val marginLeft = SizeUtils.dp2px(16f)
        bindViews(it)
    }

    override fun buildBigView() = RemoteViews(
        app.packageName,
        R.layout.push_sleep_report_big,
    ).also {
        // These sizes are computed but not used by bindViews.
        val width = getScreenWidth()
        val height = SizeUtils.dp2px(140f)
        val marginLeft = SizeUtils.dp2px(60f)
        bindViews(it)
    }

    fun bindViews(remoteViews: RemoteViews) {
        // The score is shown as plain decimal text; for example, 87 becomes "87". No range is
        // enforced here, so a negative value appears exactly as given.
        remoteViews.setTextViewText(R.id.tvScore, score.toString())
        remoteViews.setTextViewText(R.id.tvSummary, summary)
    }
}
