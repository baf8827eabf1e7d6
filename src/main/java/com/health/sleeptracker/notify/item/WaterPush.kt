/*
 * Shows a notification carrying waterText, which is written only into the compat view's title. The
 * big, heads-up and collapsed views are inflated as they are, and the extras Bundle is empty.
 */
package com.health.sleeptracker.notify.item

import android.app.Application
import android.os.Bundle
import android.widget.RemoteViews
import com.health.sleeptracker.R

class WaterPush(val context: Application, val waterText: String) :
    BaseNotification(context) {

    override fun buildBigView(): RemoteViews? {
        return RemoteViews(context.packageName, R.layout.notify_v33_water_big)
    }

    override fun buildCompatView(): RemoteViews? {
        return RemoteViews(context.packageName, R.layout.notify_v33_water_small)
            .apply {
                setTextViewText(R.id.notify_push_news_one_title, waterText)
            }
    }

    override fun buildExtras(): Bundle? {
        return Bundle()
    }

    override fun buildHeadsUpView(): RemoteViews? {
        return RemoteViews(context.packageName, R.layout.notify_v33_water_heandsup)
    }

    override fun buildCollapsedView(): RemoteViews? {
        return RemoteViews(context.packageName, R.layout.notify_v33_water_collapsed)
    }

}
