/*
 * Builds a notification with a cover image, title and subtitle in four RemoteViews layouts;
 * applyImage fills each one with its own crop size, content travels in the extras, and no target
 * activity is set.
 */
package com.health.sleeptracker.notify.sleep.notify.item

import android.app.Application
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.RemoteViews
import com.blankj.utilcode.util.SizeUtils
import com.health.sleeptracker.R
import com.health.sleeptracker.notify.item.BaseNotification
import com.health.sleeptracker.utils.BitmapUtils

class Common2Push(
    private val app: Application,
    private val bitmap: Bitmap?,
    private val title: String,
    private val subtitle: String,
    private val content: String
) : BaseNotification(app) {

    /**
     * Compact and heads-up views use a 38×38 dp cover with 8 dp corners; 38 dp becomes 114 px at
     * density 3.
     */
    override fun buildCompatView(): RemoteViews = RemoteViews(
        app.packageName, com.health.sleeptracker.R.layout.notification_push_compat_common_2
    ).apply { applyImage(38, 38, 8) }

    override fun buildHeadsUpView(): RemoteViews = RemoteViews(
        app.packageName, com.health.sleeptracker.R.layout.notification_push_headsup_common_2
    ).apply { applyImage(38, 38, 8) }

    /**
     * Collapsed and big views use a larger 65×65 dp cover with 12 dp corners.
     */
    override fun buildCollapsedView(): RemoteViews = RemoteViews(
        app.packageName, com.health.sleeptracker.R.layout.notification_push_collapsed_common_2
    ).apply { applyImage(65, 65, 12) }

    override fun buildBigView(): RemoteViews = RemoteViews(
        app.packageName, com.health.sleeptracker.R.layout.notification_push_big_common_2
    ).apply { applyImage(65, 65, 12) }

    private fun RemoteViews.applyImage(w: Int, h: Int, r: Int) {
        val bmp = bitmap
        // The uncropped bitmap, or null, is set first, so the cover still shows the full image
        // when cropping returns null.
        setImageViewBitmap(R.id.iv_notify_cover, bmp)
        setTextViewText(R.id.tv_notify_title, title)
        setTextViewText(R.id.tv_notify_subtitle, subtitle)
        bmp?.let {
            // Width, height and corner radius are all converted from dp to px before cropping.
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
            putString("KEY_PUSH_CONTENT", content)
        }
    }
}
