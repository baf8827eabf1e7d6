/*
 * Builds a weekly sleep-report notification whose four variants are plain layouts with no runtime
 * binding, so text and images come only from resources. buildExtras returns an empty Bundle and
 * getTargetActivity returns null.
 */
package com.health.sleeptracker.notify.sleep.notify.item

import android.app.Application
import android.os.Bundle
import android.widget.RemoteViews
import com.health.sleeptracker.R
import com.health.sleeptracker.notify.item.BaseNotification

/**
 * Weekly sleep-report ready notification.
 */
class SleepReportWeekPush(val app: Application) : BaseNotification(app) {

    override fun buildExtras(): Bundle = Bundle()

    override fun getTargetActivity() = null

    /**
     * Each variant inflates its own layout, so changing what is shown means editing the matching
     * layout resource.
     */
    override fun buildCompatView() = RemoteViews(
        app.packageName,
        R.layout.push_sleep_report_week_compat,
    )

    override fun buildHeadsUpView() = RemoteViews(
        app.packageName,
        R.layout.push_sleep_report_week_headsup,
    )

    override fun buildCollapsedView() = RemoteViews(
        app.packageName,
        R.layout.push_sleep_report_week_collapsed,
    )

    override fun buildBigView() = RemoteViews(
        app.packageName,
        R.layout.push_sleep_report_week_big,
    )
}
