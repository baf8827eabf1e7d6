/*
 * Builds an achievement notification. All four layouts are filled by fillAchieve with the same
 * text and icon, and buildExtras sends only the achievement id, as a string under
 * KEY_PUSH_CONTENT.
 */
package com.health.sleeptracker.notify.item

import android.app.Application
import android.os.Bundle
import android.widget.RemoteViews
import com.health.sleeptracker.R

class SleepAchievePush(
    val context: Application,
    val achieveId: Int,
    val iconRes: Int,
    val text: String
) :
    BaseNotification(context) {

    override fun buildBigView(): RemoteViews? {
        return RemoteViews(context.packageName, R.layout.notify_v33_achievement_big).apply {
            fillAchieve(this)
        }
    }

    override fun buildCompatView(): RemoteViews? {
        return RemoteViews(context.packageName, R.layout.notify_v33_achievement_small).apply {
            fillAchieve(this)
        }
    }

    override fun buildExtras(): Bundle? {
        val extras = Bundle()
        extras.putString("KEY_PUSH_CONTENT", achieveId.toString())
        return extras
    }

    override fun buildHeadsUpView(): RemoteViews? {
        return RemoteViews(context.packageName, R.layout.notify_v33_achievement_heandsup).apply {
            fillAchieve(this)
        }
    }

    override fun buildCollapsedView(): RemoteViews? {
        return RemoteViews(context.packageName, R.layout.notify_v33_achievement_collapsed).apply {
            fillAchieve(this)
        }
    }

    fun fillAchieve(it: RemoteViews) {
        it.setTextViewText(R.id.notify_sleep_achievement_content, text)
        // An iconRes of 0 names no resource, so the call is skipped and the icon view keeps
        // whatever the layout sets.
        if (iconRes != 0) {
            it.setImageViewResource(R.id.notify_sleep_achievement_icon, iconRes)
        }
    }

}
