/*
 * Builds a sleep-aborted notification in which bindAbortTexts gives every variant the same title
 * and description. getTargetActivity returns null and buildExtras returns an empty Bundle.
 */
package com.health.sleeptracker.notify.sleep.notify.item

import android.app.Application
import android.os.Bundle
import android.widget.RemoteViews
import com.health.sleeptracker.CTX
import com.health.sleeptracker.R
import com.health.sleeptracker.notify.item.BaseNotification

/**
 * Sleep-aborted notification.
 */
class SleepAbortPush(val app: Application) : BaseNotification(app) {

    override fun buildExtras(): Bundle = Bundle()

    override fun getTargetActivity() = null

    override fun buildCompatView() = RemoteViews(
        app.packageName,
        R.layout.push_sleep_abort_compat,
    ).also { bindAbortTexts(it) }

    override fun buildHeadsUpView() = RemoteViews(
        app.packageName,
        R.layout.push_sleep_abort_headsup,
    ).also { bindAbortTexts(it) }

    /**
     * Inflates the big layout, so the collapsed and expanded states use the same layout.
     */
    override fun buildCollapsedView() = RemoteViews(
        app.packageName,
        R.layout.push_sleep_abort_big,
    ).also { bindAbortTexts(it) }

    override fun buildBigView() = RemoteViews(
        app.packageName,
        R.layout.push_sleep_abort_big,
    ).also { bindAbortTexts(it) }

    fun bindAbortTexts(remoteViews: RemoteViews) {
        // Strings are read through CTX.appContext rather than the constructor's app, and every
        // layout used here must contain tv_content and tv_desc.
        val appContext = CTX.appContext
        remoteViews.setTextViewText(
            R.id.tv_content,
            appContext.getString(R.string.sleep_abort_title)
        )
        remoteViews.setTextViewText(
            R.id.tv_desc,
            appContext.getString(R.string.sleep_abort_cotent)
        )
    }
}
