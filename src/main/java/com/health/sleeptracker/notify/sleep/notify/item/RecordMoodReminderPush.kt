/*
 * Builds a mood-recording reminder notification from four fixed layouts. No views are bound at
 * runtime, so all text and images come from the layout resources themselves. It adds no extras and
 * keeps BaseNotification's own getTargetActivity.
 */
package com.health.sleeptracker.notify.sleep.notify.item

import android.app.Application
import android.os.Bundle
import android.widget.RemoteViews
import com.health.sleeptracker.R
import com.health.sleeptracker.notify.item.BaseNotification

/**
 * Mood-recording reminder notification.
 */
class RecordMoodReminderPush(val app: Application) : BaseNotification(app) {

    override fun buildExtras(): Bundle = Bundle()

    override fun buildCompatView() = RemoteViews(
        app.packageName,
        R.layout.push_relaxation_reminder_compat,
    )

    override fun buildHeadsUpView() = RemoteViews(
        app.packageName,
        R.layout.push_relaxation_reminder_headsup,
    )

    override fun buildCollapsedView() = RemoteViews(
        app.packageName,
        R.layout.push_relaxation_reminder_collapsed,
    )

    override fun buildBigView() = RemoteViews(
        app.packageName,
        R.layout.push_relaxation_reminder_big,
    )
}
