/*
 * Builds the sleep-recording notification. bindViews sets the optional image, a title that embeds
 * count, up to five tag labels and, when given a non-zero size, a rounded background cut from a
 * bundled picture. Each variant passes its own size in px and its radius in dp; the heads-up
 * variant passes zeros and so gets no generated background. getTargetActivity always returns
 * SleepRecordingPushActivity, and no extras are added.
 */
package com.health.sleeptracker.notify.sleep.notify.item

import android.app.Application
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.R
import com.health.sleeptracker.ext.getScreenWidth
import com.health.sleeptracker.notify.item.BaseNotification
import com.health.sleeptracker.ui.sleep.alarm.SleepRecordingPushActivity
import com.health.sleeptracker.utils.BitmapUtils
import com.health.sleeptracker.utils.DisplayUtil

/**
 * Sleep-recording-ready notification.
 */
class SleepReportRecordPush(
    val app: Application,
    val image: Bitmap?,
    val count: Int,
    val tags: ArrayList<String?>,
) : BaseNotification(app) {

    override fun buildExtras(): Bundle = Bundle()

    override fun getTargetActivity(): Class<*>? {
        // The flavor is read, but the target does not depend on it.
        CustomApp.flavor
        return SleepRecordingPushActivity::class.java
    }

    override fun buildCompatView() = RemoteViews(
        app.packageName,
        R.layout.push_sleep_report_time_compat,
    ).also {
        // Background width (px).
        val width = getScreenWidth() - DisplayUtil.dpToPx(16f)
        // Background height (px).
        val height = DisplayUtil.dpToPx(64f)
        //Rounded corner radius (dp).
        val roundRadius = 10
        // Example: on a 1080 px wide screen where 16 dp is 48 px, the background is 1032 by 192 px
        // with a 10 dp radius.
        bindViews(it, width, height, roundRadius)
    }

    override fun buildHeadsUpView() = RemoteViews(
        app.packageName,
        R.layout.push_sleep_report_time_headsup,
    ).also {
        // Zero width and height make bindViews skip the background crop, leaving ivBack as the
        // layout defines it.
        bindViews(it, 0, 0, 0)
    }

    /**
     * Reuses the big layout, but the background is inset by 16 dp instead of the big view's 60 dp.
     */
    override fun buildCollapsedView() = RemoteViews(
        app.packageName,
        R.layout.push_sleep_report_time_big,
    ).also {
        // Background width (px).
        val width = getScreenWidth() - DisplayUtil.dpToPx(16f)
        // Background height (px).
        val height = DisplayUtil.dpToPx(132f)
        //Rounded corner radius (dp).
        val roundRadius = 16
        bindViews(it, width, height, roundRadius)
    }

    override fun buildBigView() = RemoteViews(
        app.packageName,
        R.layout.push_sleep_report_time_big,
    ).also {
        // Background width (px).
        val width = getScreenWidth() - DisplayUtil.dpToPx(60f)
        // Background height (px).
        val height = DisplayUtil.dpToPx(132f)
        //Rounded corner radius (dp).
        val roundRadius = 16
        bindViews(it, width, height, roundRadius)
    }

    fun bindViews(
        remoteViews: RemoteViews,
        width: Int,
        height: Int,
        radius: Int,
    ) {
        // A null image leaves ivMeditationBackground as the layout defines it.
        image?.let { remoteViews.setImageViewBitmap(R.id.ivMeditationBackground, it) }
        // count is converted to a string and inserted into the push_sleep_report_title format.
        remoteViews.setTextViewText(
            R.id.tv_content,
            app.getString(R.string.push_sleep_report_title, count.toString())
        )
        // Only indexes 0 to 4 have a view, so any further tags are ignored. Views are only ever
        // made visible, never hidden: with three tags, tvFactor1 to tvFactor3 show, while
        // tvFactor4 and tvFactor5 keep the layout's visibility.
        for ((index, string) in tags.withIndex()) {
            when (index) {
                0 -> {
                    remoteViews.setViewVisibility(R.id.tvFactor1, View.VISIBLE)
                    remoteViews.setTextViewText(R.id.tvFactor1, string)
                }
                1 -> {
                    remoteViews.setViewVisibility(R.id.tvFactor2, View.VISIBLE)
                    remoteViews.setTextViewText(R.id.tvFactor2, string)
                }
                2 -> {
                    remoteViews.setViewVisibility(R.id.tvFactor3, View.VISIBLE)
                    remoteViews.setTextViewText(R.id.tvFactor3, string)
                }
                3 -> {
                    remoteViews.setViewVisibility(R.id.tvFactor4, View.VISIBLE)
                    remoteViews.setTextViewText(R.id.tvFactor4, string)
                }
                4 -> {
                    remoteViews.setViewVisibility(R.id.tvFactor5, View.VISIBLE)
                    remoteViews.setTextViewText(R.id.tvFactor5, string)
                }
            }
        }

        // Both sizes must be non-zero. The radius arrives in dp and is converted to px here, while
        // width and height are already in px. If the drawable or the crop comes back null, ivBack
        // is left unchanged.
        if (width != 0 && height != 0) {
            val bg1 = app.getDrawable(R.mipmap.pic_push_scorebackground2)
                ?.let { BitmapUtils.drawableToBitmap(it) }
            if (bg1 != null) {
                val b1 =
                    BitmapUtils.cropRoundedBitmap(
                        bg1,
                        width,
                        height,
                        DisplayUtil.dpToPx(radius.toFloat()),
                        DisplayUtil.dpToPx(radius.toFloat())
                    )
                if (b1 != null) {
                    remoteViews.setImageViewBitmap(R.id.ivBack, b1)
                }
            }
        }
    }
}
