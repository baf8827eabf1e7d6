/*
 * Builds a notification for a Dream that shows its title and a rounded cover in four RemoteViews
 * layouts, and puts the dream id as a string in the extras; no target activity is set.
 */
package com.health.sleeptracker.notify.sleep.notify.item

import android.app.Application
import android.os.Bundle
import android.widget.RemoteViews
import com.blankj.utilcode.util.SizeUtils
import com.health.sleeptracker.R
import com.health.sleeptracker.network.entity.resp.Dream
import com.health.sleeptracker.notify.item.BaseNotification
import com.health.sleeptracker.utils.BitmapUtils

class DreamPush(
    private val app: Application,
    private val dream: Dream
) : BaseNotification(app) {

    override fun buildCompatView(): RemoteViews = RemoteViews(
        app.packageName, com.health.sleeptracker.R.layout.notification_push_compat_dream
    ).apply { applyCover(38, 38, 8) }

    override fun buildHeadsUpView(): RemoteViews = RemoteViews(
        app.packageName, com.health.sleeptracker.R.layout.notification_push_headsup_dream
    ).apply { applyCover(38, 38, 8) }

    /**
     * Collapsed uses 65×65 dp with 12 dp corners, while the big view uses a smaller 48×48 dp with
     * 10 dp corners.
     */
    override fun buildCollapsedView(): RemoteViews = RemoteViews(
        app.packageName, com.health.sleeptracker.R.layout.notification_push_collapsed_dream
    ).apply { applyCover(65, 65, 12) }

    override fun buildBigView(): RemoteViews = RemoteViews(
        app.packageName, com.health.sleeptracker.R.layout.notification_push_big_dream
    ).apply { applyCover(48, 48, 10) }

    private fun RemoteViews.applyCover(w: Int, h: Int, r: Int) {
        setTextViewText(R.id.tv_notify_title, dream.title)
        // coverBmp is a nullable holder read through get(); when it or its value is null, or
        // cropping returns null, no image is set on the cover view and only the title is applied.
        val bmp = dream.coverBmp?.get()
        bmp?.let {
            val radius = r.toFloat()
            val crop = BitmapUtils.cropRoundedBitmap(
                it,
                SizeUtils.dp2px(w.toFloat()), SizeUtils.dp2px(h.toFloat()),
                SizeUtils.dp2px(radius), SizeUtils.dp2px(radius)
            )
            crop?.let { setImageViewBitmap(R.id.iv_notify_cover, it) }
        }
    }

    override fun getTargetActivity(): Class<*>? = null

    override fun buildExtras(): Bundle {
        return Bundle().apply {
            putString("KEY_PUSH_CONTENT", dream.id.toString())
        }
    }
}
