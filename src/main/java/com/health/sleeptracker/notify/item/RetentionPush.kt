/*
 * Builds a notification from a title, a string resource and an icon resource. The big, compat and
 * collapsed views go through fillRetention, while the heads-up view sets only the title and text
 * and leaves the icon as the layout has it. buildExtras returns the very Bundle handed to the
 * constructor.
 */
package com.health.sleeptracker.notify.item

import android.app.Application
import android.os.Bundle
import android.widget.RemoteViews
import com.health.sleeptracker.R

class RetentionPush(
    val context: Application,
    val iconRes: Int,
    val title: String,
    val textRes: Int,
    val extras: Bundle
) : BaseNotification(context) {

    override fun buildBigView(): RemoteViews? {
        return RemoteViews(context.packageName, R.layout.notify_v33_retention_big).apply {
            fillRetention(this)
        }
    }

    override fun buildCompatView(): RemoteViews? {
        return RemoteViews(context.packageName, R.layout.notify_v33_retention_small).apply {
            fillRetention(this)
        }
    }

    override fun buildExtras(): Bundle? = extras

    override fun buildHeadsUpView(): RemoteViews? {
        return RemoteViews(context.packageName, R.layout.notify_v33_retention_heandsup).apply {
            setTextViewText(R.id.notify_push_news_one_title, title)
            setTextViewText(R.id.notify_sleep_full_content, context.getText(textRes))
        }
    }

    override fun buildCollapsedView(): RemoteViews? {
        return RemoteViews(context.packageName, R.layout.notify_v33_retention_collapsed).apply {
            fillRetention(this)
        }
    }

    fun fillRetention(it: RemoteViews) {
        it.setTextViewText(R.id.notify_push_news_one_title, title)
        // getText keeps any styling in the string resource, which getString would drop.
        it.setTextViewText(R.id.notify_sleep_full_content, context.getText(textRes))
        it.setImageViewResource(R.id.notify_sleep_full_icon_backgroud, iconRes)
    }

}
