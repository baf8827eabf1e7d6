/*
 * Builds a plainer news notification than the hot-news variant. The four view builders inflate
 * their layouts and pass each one's image box to fillNews, which sets the title, the media icon's
 * visibility and a cropped copy of the main image. Two of the boxes are sized from the current
 * screen width read through DisplayUtil, so they differ per device. buildExtras stores the news id
 * under KEY_PUSH_CONTENT and the caller's map as JSON under key_pairs.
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
import com.health.sleeptracker.utils.DisplayUtil
import com.health.sleeptracker.utils.logDebugWithTag

class NewsPush(
    val context: Application,
    val news: NewsInfo,
    val extras: java.util.HashMap<*, *>
) :
    BaseNotification(context) {

    override fun buildBigView(): RemoteViews? {
        return RemoteViews(context.packageName, R.layout.notify_v33_news_big).apply {
            // The width follows the current screen, minus SizeUtils.dp2px(60.0f), so the image box
            // changes from device to device.
            fillNews(
                this,
                SizeUtils.dp2px(6.0f),
                0,
                DisplayUtil.getDisplayMetrics2().widthPixels - SizeUtils.dp2px(60.0f),
                SizeUtils.dp2px(180.0f)
            )
        }
    }

    override fun buildCompatView(): RemoteViews? {
        return RemoteViews(context.packageName, R.layout.notify_v33_news_small).apply {
            fillNews(this, 0, 0, SizeUtils.dp2px(94.0f), SizeUtils.dp2px(64.0f))
        }
    }

    override fun buildExtras(): Bundle? {
        val extras = Bundle()
        extras.putString(
            "KEY_PUSH_CONTENT",
            news.newsId.toString()
        )
        // this.extras refers to the constructor map, since the local Bundle shares its name.
        extras.putString("key_pairs", GsonUtils.toJson(this.extras))
        logDebugWithTag("NewsPush id ${news.newsId} ${news.title}", "BooldLog")
        return extras
    }

    override fun buildHeadsUpView(): RemoteViews? {
        return RemoteViews(context.packageName, R.layout.notify_v33_news_heandsup).apply {
            // The heads-up box is 76 by 48dp with 6dp offsets on both axes.
            fillNews(this, SizeUtils.dp2px(6.0f), SizeUtils.dp2px(6.0f), SizeUtils.dp2px(76.0f), SizeUtils.dp2px(48.0f))
        }
    }

    override fun buildCollapsedView(): RemoteViews? {
        return RemoteViews(context.packageName, R.layout.notify_v33_news_collapsed).apply {
            // Unlike the big view, the collapsed box takes the full screen width with no margin
            // subtracted; on a 1080-pixel-wide screen it is 1080 pixels wide and 180dp high.
            fillNews(
                this,
                SizeUtils.dp2px(6.0f),
                0,
                DisplayUtil.getDisplayMetrics2().widthPixels,
                SizeUtils.dp2px(180.0f)
            )
        }
    }

    fun fillNews(
        remoteViews: RemoteViews,
        left: Int,
        top: Int,
        width: Int,
        height: Int
    ) {
        with(news) {
            remoteViews.setTextViewText(R.id.notify_push_news_one_title, title)

            remoteViews.setViewVisibility(
                R.id.notify_v33_viedo_icon,
                if (isHasMedia()) View.VISIBLE else View.GONE
            )

            // Nothing is set when the reference returns null or the bitmap has been recycled, so a
            // recycled bitmap is never passed to the crop.
            imageBmp
                ?.get()
                ?.takeIf { !it.isRecycled }
                ?.let {
                    remoteViews.setImageViewBitmap(
                        R.id.notify_push_news_one_img,
                        BitmapUtils.cropRoundedBitmap(it, width, height, left, top)
                    )
                }
        }
    }

}
