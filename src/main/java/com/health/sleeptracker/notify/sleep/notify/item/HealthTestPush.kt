/*
 * Builds a notification for a quiz module that shows its title and a rounded cover in four
 * RemoteViews layouts, with the module id as a string in the extras under KEY_PUSH_CONTENT and no
 * target activity.
 */
package com.health.sleeptracker.notify.sleep.notify.item

import android.app.Application
import android.os.Bundle
import android.widget.RemoteViews
import com.blankj.utilcode.util.SizeUtils
import com.health.sleeptracker.R
import com.health.sleeptracker.network.entity.resp.QuizModuleList
import com.health.sleeptracker.notify.item.BaseNotification
import com.health.sleeptracker.utils.BitmapUtils

class HealthTestPush(
    private val app: Application,
    private val module: QuizModuleList
) : BaseNotification(app) {

    /**
     * Compact and heads-up views crop the cover to 38×38 dp with 8 dp corners; collapsed uses 65
     * dp with 12 dp corners and big uses 48 dp with 10 dp corners.
     */
    override fun buildCompatView(): RemoteViews = RemoteViews(
        app.packageName,
        com.health.sleeptracker.R.layout.notification_push_compat_healthtest
    ).apply { applyCover(38, 38, 8) }

    override fun buildHeadsUpView(): RemoteViews = RemoteViews(
        app.packageName,
        com.health.sleeptracker.R.layout.notification_push_headsup_healthtest
    ).apply { applyCover(38, 38, 8) }

    override fun buildCollapsedView(): RemoteViews = RemoteViews(
        app.packageName,
        com.health.sleeptracker.R.layout.notification_push_collapsed_healthtest
    ).apply { applyCover(65, 65, 12) }

    override fun buildBigView(): RemoteViews = RemoteViews(
        app.packageName,
        com.health.sleeptracker.R.layout.notification_push_big_healthtest
    ).apply { applyCover(48, 48, 10) }

    private fun RemoteViews.applyCover(w: Int, h: Int, r: Int) {
        setTextViewText(R.id.tv_notify_title, module.title)
        // Unlike Common2Push, no uncropped bitmap is set first, so a null coverBmp, a null get()
        // result or a failed crop leaves the cover view untouched.
        val bmp = module.coverBmp?.get()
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
            putString("KEY_PUSH_CONTENT", module.id.toString())
        }
    }
}
