/*
 * Builds a generic notification that fills every layout size from the caller's image, title and
 * content text, using the assistant layouts. It has no target activity and an empty extras bundle.
 * All four builders delegate to bindContent, so a change there shows up in the big, compat,
 * heads-up and collapsed views alike.
 */
package com.health.sleeptracker.notify.sleep.notify.item

import android.app.Application
import android.os.Bundle
import android.widget.RemoteViews
import androidx.annotation.DrawableRes
import com.health.sleeptracker.R
import com.health.sleeptracker.notify.item.BaseNotification

class TextCommonPush(val context: Application, @DrawableRes val imageResId: Int, val title: String, val content: String) : BaseNotification(context) {


    /**
     * This value is the same for every instance and is applied only to the content text view, not
     * to the whole layout.
     */
    @DrawableRes
    private val backgroundId: Int = R.drawable.bg_notification_assistant

    override fun getTargetActivity(): Class<*>? = null
    
    override fun buildExtras(): Bundle = Bundle()

    override fun buildBigView(): RemoteViews =
        RemoteViews(
            context.packageName,
            R.layout.layout_notification_assistant_big
        ).apply {
            bindContent(this)
        }

    override fun buildCompatView(): RemoteViews =
        RemoteViews(
            context.packageName,
            R.layout.layout_notification_assistant_compat
        ).apply {
            bindContent(this)
        }

    override fun buildHeadsUpView(): RemoteViews =
        RemoteViews(
            context.packageName,
            R.layout.layout_notification_assistant_heads_up
        ).apply {
            bindContent(this)
        }

    override fun buildCollapsedView(): RemoteViews =
        RemoteViews(
            context.packageName,
            R.layout.layout_notification_assistant_collapsed
        ).apply {
            bindContent(this)
        }

    private fun bindContent(views: RemoteViews) {
        views.setImageViewResource(R.id.img_logo, imageResId)
        views.setTextViewText(R.id.title, title)
        views.setTextViewText(R.id.content, content)
        // RemoteViews cannot call setBackgroundResource directly, so setInt names that method and
        // it is invoked on the content view with backgroundId when the views are applied.
        views.setInt(R.id.content, "setBackgroundResource", backgroundId)
    }
}
