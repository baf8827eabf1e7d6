/*
 * Builds the four RemoteViews layouts of a morning weather notification: two news items plus
 * current weather, with no forecast. bindWeather fills icon, temperature and city into the compat,
 * collapsed and big views; the heads-up view gets only the first news item. The compat and
 * heads-up views reuse the evening layouts, so edits to those layouts affect both pushes. News
 * binding crops each cached cover and attaches a click PendingIntent whose extras hold the JSON
 * tracking pairs and the news id.
 */
package com.health.sleeptracker.notify.item

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.health.sleeptracker.R
import com.health.sleeptracker.network.news.entity.NewsInfo
import com.health.sleeptracker.network.news.entity.WeatherInfo
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.utils.BitmapUtils

class WeatherMorningPush(
    val context: Context,
    /** 天气信息：weatherInfo ( full时间信息 ) */
    val weatherInfo: WeatherInfo,
    /** 天气信息：cityName ( 通知栏展示的地名 ) */
    val cityName: String,
    /** 展示的资讯1 */
    val firstNews: NewsInfo,
    /** 展示的资讯2 */
    val secondNews: NewsInfo,

    /** 埋点 pair */
    val pairs: HashMap<String, Any?>,
) : BaseNotification(context) {

    override fun buildExtras(): Bundle {
        return Bundle().apply {
            putString("key_pairs", GsonUtils.toJson(pairs))
        }
    }

    override fun buildCompatView(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.layout_notify_weather_evening_compat)

        // The compat cover is cropped without offset to 94×64 dp, converted to pixels by screen
        // density.
        bindFirstNews(views, 0, 0, SizeUtils.dp2px(94.0f), SizeUtils.dp2px(64.0f))
        // bindWeather writes different view ids from bindFirstNews, so the order of these two
        // calls does not matter.
        bindWeather(views)

        return views
    }

    override fun buildHeadsUpView(): RemoteViews {
        // Only the first news item is bound here, cropped to 76×48 dp with a 6 dp offset.
        val views = RemoteViews(context.packageName, R.layout.layout_notify_weather_evening_head_up)

        bindFirstNews(views, SizeUtils.dp2px(6.0f), SizeUtils.dp2px(6.0f), SizeUtils.dp2px(76.0f), SizeUtils.dp2px(48.0f))

        return views
    }

    override fun buildCollapsedView(): RemoteViews {
        // The collapsed layout must contain both news slots and the weather views, because all
        // three binders write into it.
        val views = RemoteViews(context.packageName, R.layout.layout_notify_weather_morning_collapsed)

        bindFirstNews(views, SizeUtils.dp2px(6.0f), SizeUtils.dp2px(6.0f), SizeUtils.dp2px(99.0f), SizeUtils.dp2px(62.0f))

        bindSecondNews(views, SizeUtils.dp2px(6.0f), SizeUtils.dp2px(6.0f), SizeUtils.dp2px(99.0f), SizeUtils.dp2px(62.0f))

        bindWeather(views)

        return views
    }

    override fun buildBigView(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.layout_notify_weather_morning_big)

        bindFirstNews(views, SizeUtils.dp2px(6.0f), SizeUtils.dp2px(6.0f), SizeUtils.dp2px(99.0f), SizeUtils.dp2px(62.0f))

        bindSecondNews(views, SizeUtils.dp2px(6.0f), SizeUtils.dp2px(6.0f), SizeUtils.dp2px(99.0f), SizeUtils.dp2px(62.0f))

        bindWeather(views)

        return views
    }

    /** 绑定news1内容 */
    fun bindFirstNews(views: RemoteViews, offsetX: Int, offsetY: Int, width: Int, height: Int) {
        views.setTextViewText(R.id.du_tv_1_title, firstNews.title)
        views.setViewVisibility(R.id.du_img_1_play, if (firstNews.isHasMedia()) View.VISIBLE else View.GONE)
        // A cleared reference or a recycled bitmap skips the cover, leaving the layout's own image
        // in place.
        firstNews.imageBmp?.get()?.let { bmp ->
            if (!bmp.isRecycled) {
                views.setImageViewBitmap(
                    R.id.du_img_1_cover,
                    BitmapUtils.cropRoundedBitmap(bmp, width, height, offsetX, offsetY)
                )
            }
        }

        // A new Bundle per call keeps this item's news id out of the other item's extras.
        val bundle = buildExtras().apply {
            putString("KEY_PUSH_CONTENT", firstNews.newsId.toString())
        }
        // The two news clicks use request codes notifyId + 1 and notifyId + 2 on channel "10000".
        views.setOnClickPendingIntent(
            2131429353,
            createContentIntent(context, PushType.Weather, PushType.Weather.notifyId + 1, bundle, "10000")
        )
    }

    /** 绑定news2内容 */
    fun bindSecondNews(views: RemoteViews, offsetX: Int, offsetY: Int, width: Int, height: Int) {
        views.setTextViewText(R.id.du_tv_2_title, secondNews.title)
        views.setViewVisibility(R.id.du_img_2_play, if (secondNews.isHasMedia()) View.VISIBLE else View.GONE)
        secondNews.imageBmp?.get()?.let { bmp ->
            if (!bmp.isRecycled) {
                views.setImageViewBitmap(
                    R.id.du_img_2_cover,
                    BitmapUtils.cropRoundedBitmap(bmp, width, height, offsetX, offsetY)
                )
            }
        }

        val bundle = buildExtras().apply {
            putString("KEY_PUSH_CONTENT", secondNews.newsId.toString())
        }
        views.setOnClickPendingIntent(
            2131429354,
            createContentIntent(context, PushType.Weather, PushType.Weather.notifyId + 2, bundle, "10000")
        )
    }

    /** 绑定当前天气内容 */
    fun bindWeather(views: RemoteViews) {
        // An icon id of 0 means no icon, so the layout's default image is kept.
        weatherInfo.getResId().takeIf { it != 0 }?.let {
            views.setImageViewResource(R.id.du_iv_notify_weather, it)
        }

        // A null main makes the template produce the text "null" before the unit.
        views.setTextViewText(R.id.du_tv_notify_weather_temp, "${weatherInfo.main?.tempDes}${WeatherInfo.getUnit()}")
        views.setTextViewText(R.id.du_tv_notify_weather_location, cityName)
    }

}
