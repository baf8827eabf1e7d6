/*
 * Fills the four layouts of one article notification. bindViews sets the same title in each and,
 * when the bitmap is available, a rounded crop sized for that layout. Posting goes through
 * BaseNotification.show. BaseNotification decides which layouts are used and adds "key_type",
 * "key_pairs" and "Style" to the extras bundle built here.
 */
package com.health.sleeptracker.notify.item

import android.app.Application
import android.os.Bundle
import android.widget.RemoteViews
import com.blankj.utilcode.util.SizeUtils
import com.health.sleeptracker.R
import com.health.sleeptracker.ext.getScreenWidth
import com.health.sleeptracker.network.entity.resp.Articles
import com.health.sleeptracker.notify.model.PushSource
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.utils.BitmapUtils

/**
 * Health-article push drawn with the article layouts: the title and, when still loaded, the
 * cover image. A tap goes through SplashActivity with the article id under KEY_PUSH_CONTENT,
 * which ScienceImpl.onClick reads back.
 */
class ArticlesPush(val app: Application, val articles: Articles) : BaseNotification(app) {

    override fun buildExtras(): Bundle = Bundle().apply {
        putString("KEY_PUSH_CONTENT", articles.id.toString())
    }

    override fun buildCompatView() =
        RemoteViews(app.packageName, R.layout.push_sleep_article_compat).also {
            // Compat crop: 94 by 64 dp, no corner radius, no top margin.
            bindViews(it, SizeUtils.dp2px(94f), SizeUtils.dp2px(64f), 0, 0)
        }

    override fun buildHeadsUpView() =
        RemoteViews(app.packageName, R.layout.push_sleep_article_headsup).also {
            // Heads-up crop: 76 by 48 dp with 6 dp corners and a 6 dp top margin.
            bindViews(it, SizeUtils.dp2px(76f), SizeUtils.dp2px(48f), SizeUtils.dp2px(6f), SizeUtils.dp2px(6f))
        }

    override fun buildCollapsedView() =
        RemoteViews(app.packageName, R.layout.push_sleep_article_collapsed).also {
            // Collapsed view, used as the expanded view before Android 12, takes the full screen
            // width.
            bindViews(it, getScreenWidth(), SizeUtils.dp2px(180f), SizeUtils.dp2px(12f), 0)
        }

    override fun buildBigView() =
        RemoteViews(app.packageName, R.layout.push_sleep_article_big).also {
            // Big view, used from Android 12, is 60 dp narrower than the screen.
            bindViews(it, getScreenWidth() - SizeUtils.dp2px(60f), SizeUtils.dp2px(180f), SizeUtils.dp2px(12f), 0)
        }

    /** Posts this article push on the channel named by [notifyTag]. */
    fun buildNotification(type: PushType, source: PushSource, notifyTag: String) {
        // The tag becomes the channel id in BaseNotification.post.
        show(type, source, notifyTag)
    }

    private fun bindViews(remoteViews: RemoteViews, width: Int, height: Int, radius: Int, marginTop: Int) {
        remoteViews.setTextViewText(R.id.tv_content, articles.title)
        // When the reference is cleared or the bitmap recycled, the image view keeps its layout
        // default; otherwise each layout gets its own crop.
        articles.imageBmp?.get()?.takeIf { !it.isRecycled }?.let { bmp ->
            remoteViews.setImageViewBitmap(
                R.id.ivPic,
                BitmapUtils.cropRoundedBitmap(bmp, width, height, radius, marginTop)
            )
        }
    }
}
