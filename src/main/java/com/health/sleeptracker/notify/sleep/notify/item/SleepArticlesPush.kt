package com.health.sleeptracker.notify.sleep.notify.item

import android.app.Application
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.RemoteViews
import com.blankj.utilcode.util.SizeUtils
import com.health.sleeptracker.R
import com.health.sleeptracker.ext.getScreenWidth
import com.health.sleeptracker.network.entity.resp.SleepArticles
import com.health.sleeptracker.notify.item.BaseNotification
import com.health.sleeptracker.utils.BitmapUtils

/**
 * Sleep-article notification. [article] holds its image as a soft-referenced
 * bitmap.
 */
class SleepArticlesPush(val app: Application, val article: SleepArticles) :
    BaseNotification(app) {

    override fun buildExtras(): Bundle = Bundle().apply {
        putString("KEY_PUSH_CONTENT", article.id.toString())
    }

    override fun getTargetActivity() = null

    /**
     * The compat image is 94×64 dp with square corners and no top margin. At density 3 that is
     * 282×192 px.
     */
    override fun buildCompatView() =
        RemoteViews(app.packageName, R.layout.push_sleep_article_compat).also {
            // Image width (px).
            val width = SizeUtils.dp2px(94f)
            // Image height (px).
            val height = SizeUtils.dp2px(64f)
            //Rounded corner radius (px).
            val roundRadius = 0
            //Picture top margin (px).
            val imageMarginTop = 0
            bindViews(it, width, height, roundRadius, imageMarginTop)
        }

    /**
     * The heads-up image is smaller, at 76×48 dp, with 6 dp corners and a 6 dp top margin.
     */
    override fun buildHeadsUpView() =
        RemoteViews(app.packageName, R.layout.push_sleep_article_headsup).also {
            // Image width (px).
            val width = SizeUtils.dp2px(76f)
            // Image height (px).
            val height = SizeUtils.dp2px(48f)
            //Rounded corner radius (px).
            val roundRadius = SizeUtils.dp2px(6f)
            //Picture top margin (px).
            val imageMarginTop = SizeUtils.dp2px(6f)
            bindViews(it, width, height, roundRadius, imageMarginTop)
        }

    /**
     * The width is the full screen width, already in px, and is not converted from dp.
     */
    override fun buildCollapsedView() =
        RemoteViews(app.packageName, R.layout.push_sleep_article_collapsed).also {
            // Image width (px).
            val width = getScreenWidth()
            // Image height (px).
            val height = SizeUtils.dp2px(180f)
            //Rounded corner radius (px).
            val roundRadius = SizeUtils.dp2px(12f)
            //Picture top margin (px).
            val imageMarginTop = 0
            bindViews(it, width, height, roundRadius, imageMarginTop)
        }

    override fun buildBigView() =
        RemoteViews(app.packageName, R.layout.push_sleep_article_big).also {
            // Image width (px).
            val width = getScreenWidth() - SizeUtils.dp2px(60f)
            // Image height (px).
            val height = SizeUtils.dp2px(180f)
            //Rounded corner radius (px).
            val roundRadius = SizeUtils.dp2px(12f)
            //Picture top margin (px).
            val imageMarginTop = 0
            bindViews(it, width, height, roundRadius, imageMarginTop)
        }

    /**
     * All sizes arrive in px; every caller converts from dp first.
     */
    fun bindViews(
        remoteViews: RemoteViews,
        width: Int,
        height: Int,
        radius: Int,
        marginTop: Int,
    ) {
        remoteViews.setTextViewText(R.id.tv_content, article.title)
        // The soft reference may be cleared, and a recycled bitmap cannot be drawn. In either case
        // ivPic keeps its layout default.
        article.imageBmp?.get()?.let { bmp ->
            if (bmp.isRecycled.not()) {
                val b = BitmapUtils.cropRoundedBitmap(
                    bmp, width,
                    height, radius, marginTop
                )
                remoteViews.setImageViewBitmap(R.id.ivPic, b)
            }
        }
    }
}
