/*
 * Builds a news notification from one NewsInfo. Each of the four view builders inflates its own
 * layout and hands it to fillHotNews along with that layout's image box, given as left and top
 * offsets plus a width and height converted from dp to pixels. fillHotNews writes the title, the
 * comment count, the media icon's visibility, the main image and a second header bitmap into the
 * same view ids in every layout. buildExtras carries the news id and the caller's key/value map as
 * JSON.
 */
package com.health.sleeptracker.notify.item

import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.health.sleeptracker.R
import com.health.sleeptracker.network.news.entity.NewsInfo
import com.health.sleeptracker.utils.BitmapUtils
import com.health.sleeptracker.utils.logDebugWithTag

/**
 * 资讯推送通知
 */
class NewsHotPush(
    val context: Application,
    val news: NewsInfo,
    val extras: java.util.HashMap<*, *>
) :
    BaseNotification(context) {

    /**
     * The big and collapsed views use the same box: 6dp left, 0 top, 99 by 62dp.
     */
    override fun buildBigView(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.notify_v33_hot_news_big).apply {
            fillHotNews(this, SizeUtils.dp2px(6.0f), 0, SizeUtils.dp2px(99.0f), SizeUtils.dp2px(62.0f))
        }
    }

    override fun buildCompatView(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.notify_v33_hot_news_small).apply {
            fillHotNews(this, 0, 0, SizeUtils.dp2px(94.0f), SizeUtils.dp2px(64.0f))
        }
    }

    override fun buildExtras(): Bundle? {
        val extras = Bundle()
        extras.putString(
            "KEY_PUSH_CONTENT",
            news.newsId.toString()
        )
        // this.extras is needed here because the local Bundle named extras shadows the constructor
        // map inside this method.
        extras.putString("key_pairs", GsonUtils.toJson(this.extras))
        logDebugWithTag("NewsHotPush id ${news.newsId} ${news.title}", "BooldLog")
        return extras
    }

    override fun buildHeadsUpView(): RemoteViews? {
        return RemoteViews(context.packageName, R.layout.notify_v33_hot_news_heandsup).apply {
            fillHotNews(this, SizeUtils.dp2px(6.0f), SizeUtils.dp2px(6.0f), SizeUtils.dp2px(65.0f), SizeUtils.dp2px(48.0f))
        }
    }

    override fun buildCollapsedView(): RemoteViews? {
        return RemoteViews(context.packageName, R.layout.notify_v33_hot_news_collapsed).apply {
            fillHotNews(this, SizeUtils.dp2px(6.0f), 0, SizeUtils.dp2px(99.0f), SizeUtils.dp2px(62.0f))
        }
    }

    fun fillHotNews(
        remoteViews: RemoteViews,
        left: Int,
        top: Int,
        width: Int,
        height: Int
    ) {
        with(news) {
            remoteViews.setTextViewText(R.id.notify_push_news_one_title, title)
            remoteViews.setTextViewText(
                R.id.notify_push_news_one_follow,
                commentCount.toString()
            )

            // When the item has no media, the video icon is removed from the layout, so it takes
            // no space, rather than only being hidden.
            remoteViews.setViewVisibility(
                R.id.notify_v33_viedo_icon,
                if (isHasMedia()) View.VISIBLE else View.GONE
            )

            // The bitmap holder may hand back null, and a recycled bitmap is skipped; in either
            // case the image view is left as the layout defines it.
            imageBmp
                ?.get()
                ?.takeIf { !it.isRecycled }
                ?.let {
                    remoteViews.setImageViewBitmap(
                        R.id.notify_push_news_one_img,
                        BitmapUtils.cropRoundedBitmap(it, width, height, left, top)
                    )
                }

            commentHeadBmp
                ?.get()
                ?.takeIf { !it.isRecycled }
                ?.let {
                    remoteViews.setImageViewBitmap(
                        R.id.notify_v33_header,
                        it
                    )
                }
        }
    }

}
