/*
 * Builds the four RemoteViews layouts of an evening weather notification that pairs two news items
 * with weather. The compat view shows the first news item plus today's icon, temperature and city.
 * The heads-up view shows only the first news item. The collapsed and big views show both news
 * items and a four-day forecast. Each news binder crops that item's cached bitmap to the given
 * size and wires a click PendingIntent through createContentIntent, carrying the tracking pairs as
 * JSON plus the item's news id.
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

/**
 * The weathers list is read only by the collapsed and big builders, so the compat and heads-up
 * views can be built even when it is short.
 */
class WeatherEveningPush(
    val context: Context,
    /** 天气信息：weatherInfo ( full时间信息 ) */
    val weatherInfo: WeatherInfo,
    /** 天气信息：cityName ( 通知栏展示的地名 ) */
    val cityName: String,
    /** 天气信息：weathers ( 一周天气信息 ) */
    val weathers: ArrayList<WeatherInfo>,
    /** 展示的资讯1 */
    val firstNews: NewsInfo,
    /** 展示的资讯2 */
    val secondNews: NewsInfo,

    /** 埋点 pair */
    val pairs: HashMap<String, Any?>,
) : BaseNotification(context) {

    override fun buildExtras(): Bundle {
        return Bundle().apply {
            // The tracking map goes in as one JSON string under "key_pairs", so every click intent
            // built from these extras carries the same pairs.
            putString("key_pairs", GsonUtils.toJson(pairs))
        }
    }

    override fun buildCompatView(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.layout_notify_weather_evening_compat)

        // The compat view crops the cover with no offset. dp2px scales by screen density, so at
        // density 3.0 the 94×64 dp target becomes 282×192 px.
        bindFirstNews(views, 0, 0, SizeUtils.dp2px(94.0f), SizeUtils.dp2px(64.0f))

        // A resource id of 0 is treated as no icon; the layout's own default image is then left in
        // place.
        weatherInfo.getResId().takeIf { it != 0 }?.let {
            views.setImageViewResource(R.id.du_iv_notify_weather, it)
        }

        // If main is null, the Kotlin template prints the text "null" followed by the unit, rather
        // than skipping the view.
        views.setTextViewText(R.id.du_tv_notify_weather_temp, "${weatherInfo.main?.tempDes}${WeatherInfo.getUnit()}")
        views.setTextViewText(R.id.du_tv_notify_weather_location, cityName)

        return views
    }

    override fun buildHeadsUpView(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.layout_notify_weather_evening_head_up)

        bindFirstNews(views, SizeUtils.dp2px(6.0f), SizeUtils.dp2px(6.0f), SizeUtils.dp2px(76.0f), SizeUtils.dp2px(48.0f))

        return views
    }

    override fun buildCollapsedView(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.layout_notify_weather_evening_collapsed)

        // The collapsed and big views both crop each cover to 99×62 dp with a 6 dp offset, while
        // the heads-up view uses 76×48 dp.
        bindFirstNews(views, SizeUtils.dp2px(6.0f), SizeUtils.dp2px(6.0f), SizeUtils.dp2px(99.0f), SizeUtils.dp2px(62.0f))

        bindSecondNews(views, SizeUtils.dp2px(6.0f), SizeUtils.dp2px(6.0f), SizeUtils.dp2px(99.0f), SizeUtils.dp2px(62.0f))

        bindWeekForecast(views)

        return views
    }

    override fun buildBigView(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.layout_notify_weather_evening_big)

        bindFirstNews(views, SizeUtils.dp2px(6.0f), SizeUtils.dp2px(6.0f), SizeUtils.dp2px(99.0f), SizeUtils.dp2px(62.0f))

        bindSecondNews(views, SizeUtils.dp2px(6.0f), SizeUtils.dp2px(6.0f), SizeUtils.dp2px(99.0f), SizeUtils.dp2px(62.0f))

        bindWeekForecast(views)

        return views
    }

    /** 绑定news1内容 */
    fun bindFirstNews(views: RemoteViews, offsetX: Int, offsetY: Int, width: Int, height: Int) {
        views.setTextViewText(R.id.du_tv_1_title, firstNews.title)
        views.setViewVisibility(R.id.du_img_1_play, if (firstNews.isHasMedia()) View.VISIBLE else View.GONE)
        // imageBmp holds a reference that may already be cleared. A cleared reference or a
        // recycled bitmap leaves the cover view unchanged, because a recycled bitmap cannot be
        // drawn.
        firstNews.imageBmp?.get()?.let { bmp ->
            if (!bmp.isRecycled) {
                views.setImageViewBitmap(
                    R.id.du_img_1_cover,
                    BitmapUtils.cropRoundedBitmap(bmp, width, height, offsetX, offsetY)
                )
            }
        }

        // buildExtras returns a new Bundle on each call, so adding this item's id does not leak
        // into the second item's extras.
        val bundle = buildExtras().apply {
            putString("KEY_PUSH_CONTENT", firstNews.newsId.toString())
        }
        // The two news binders pass different request codes, notifyId + 1 here and notifyId + 2
        // for the second item, each with its own news id in the extras. Both use channel "10000".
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

    /** 绑定一周天气预报内容 */
    fun bindWeekForecast(views: RemoteViews) {
        // Requires at least four entries in weathers, since fewer throws
        // IndexOutOfBoundsException. Only the first four are shown, and each always uses
        // getResIdForNotNight(), even for this evening push.
        weathers[0].run {
            views.setTextViewText(R.id.du_tv_date_1, showWeekDay)
            views.setImageViewResource(R.id.du_iv_notify_date_weather_1, getResIdForNotNight())
            views.setTextViewText(R.id.du_tv_title_weather_temp1, getTempStr())
        }

        weathers[1].run {
            views.setTextViewText(R.id.du_tv_date_2, showWeekDay)
            views.setImageViewResource(R.id.du_iv_notify_date_weather_2, getResIdForNotNight())
            views.setTextViewText(R.id.du_tv_title_weather_temp2, getTempStr())
        }

        weathers[2].run {
            views.setTextViewText(R.id.du_tv_date_3, showWeekDay)
            views.setImageViewResource(R.id.du_iv_notify_date_weather_3, getResIdForNotNight())
            views.setTextViewText(R.id.du_tv_title_weather_temp3, getTempStr())
        }

        weathers[3].run {
            views.setTextViewText(R.id.du_tv_date_4, showWeekDay)
            views.setImageViewResource(R.id.du_iv_notify_date_weather_4, getResIdForNotNight())
            views.setTextViewText(R.id.du_tv_title_weather_temp4, getTempStr())
        }
    }
}
