/*
 * Renders the evening weather notification. It reuses the same compat and heads-up layouts as the
 * morning push. The big and collapsed views use night layouts with a shorter 100 dp background and
 * a five-slot forecast row. Today's description is prefixed with the night_two string, and the
 * background is a rounded MaterialShapeDrawable tinted from weatherInfo.getBgColorId(). forecasts
 * is indexed directly on every big or collapsed build, so it must hold at least five entries.
 */
package com.health.sleeptracker.notify.sleep.notify.item

import android.app.Application
import android.os.Bundle
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.health.sleeptracker.R
import com.health.sleeptracker.ext.getScreenWidth
import com.health.sleeptracker.network.news.entity.WeatherInfo
import com.health.sleeptracker.notify.item.BaseNotification
import java.util.ArrayList

class WeatherNightPush(val context: Application, val weatherInfo: WeatherInfo, val forecasts:
ArrayList<WeatherInfo>) : BaseNotification(context) {

    override fun getTargetActivity(): Class<*>? = null
    
    override fun buildExtras(): Bundle = Bundle()

    override fun buildBigView(): RemoteViews =
        RemoteViews(
            context.packageName,
            R.layout.layout_notification_weather_big_night
        ).apply {
            // Example at 1080 px width and density 3: a 900 × 300 px background with 24 px
            // corners.
            bindTodayWeather(this,
                padding = SizeUtils.dp2px(8f),
                width = getScreenWidth() - SizeUtils.dp2px(60f),
                height = SizeUtils.dp2px(100f)
            )
            bindForecast(this)

        }

    override fun buildCompatView(): RemoteViews =
        RemoteViews(
            context.packageName,
            R.layout.layout_notification_weather_compat
        ).apply {
            bindTodayWeather(this,
                padding = SizeUtils.dp2px(6f),
                width = getScreenWidth(),
                height = SizeUtils.dp2px(64f)
            )
        }

    override fun buildHeadsUpView(): RemoteViews =
        RemoteViews(
            context.packageName,
            R.layout.layout_notification_weather_heads_up
        ).apply {
            bindTodayWeather(this,
                padding = SizeUtils.dp2px(6f),
                width = getScreenWidth() - SizeUtils.dp2px(60f),
                height = SizeUtils.dp2px(48f)
            )
        }

    /**
     * Same night layout and forecast as the big view, but the background spans the full screen
     * width.
     */
    override fun buildCollapsedView(): RemoteViews =
        RemoteViews(
            context.packageName,
            R.layout.layout_notification_weather_big_night
        ).apply {
            bindTodayWeather(this,
                padding = SizeUtils.dp2px(8f),
                width = getScreenWidth(),
                height = SizeUtils.dp2px(100f)
            )
            bindForecast(this)
        }


    /**
     * The first two slots are labelled with the night_one and night_two strings instead of a
     * weekday. The other three use showWeekDay. All icons use getResIdForNotNight().
     */
    private fun bindForecast(views: RemoteViews) {
        // Indices 0 to 4 are read without a size check. A list shorter than five throws
        // IndexOutOfBoundsException once the missing index is reached, after the earlier slots
        // have already been set.
        val d1 = forecasts[0]
        views.setTextViewText(R.id.txt_first, context.getString(R.string.night_one))
        views.setImageViewResource(R.id.icon_first, d1.getResIdForNotNight())
        views.setTextViewText(R.id.txt_first_temp, d1.getTempStr())

        val d2 = forecasts[1]
        views.setTextViewText(R.id.txt_second, context.getString(R.string.night_two))
        views.setImageViewResource(R.id.icon_second, d2.getResIdForNotNight())
        views.setTextViewText(R.id.txt_second_temp, d2.getTempStr())

        val d3 = forecasts[2]
        views.setTextViewText(R.id.txt_third, d3.showWeekDay)
        views.setImageViewResource(R.id.icon_third, d3.getResIdForNotNight())
        views.setTextViewText(R.id.txt_third_temp, d3.getTempStr())

        val d4 = forecasts[3]
        views.setTextViewText(R.id.txt_forth, d4.showWeekDay)
        views.setImageViewResource(R.id.icon_forth, d4.getResIdForNotNight())
        views.setTextViewText(R.id.txt_forth_temp, d4.getTempStr())

        val d5 = forecasts[4]
        views.setTextViewText(R.id.txt_fifth, d5.showWeekDay)
        views.setImageViewResource(R.id.icon_fifth, d5.getResIdForNotNight())
        views.setTextViewText(R.id.txt_fifth_temp, d5.getTempStr())
    }

    /**
     * Only the description differs from the morning version. Padding is still the corner size, and
     * width and height set the bitmap size, so both must be positive.
     */
    private fun bindTodayWeather(views: RemoteViews, padding: Int, width: Int, height: Int) {
        // A zero icon id is skipped, so the layout's own image stays.
        weatherInfo.getResId().takeIf { it != 0 }?.let { views.setImageViewResource(R.id.icon_weather, it) }
        views.setTextViewText(R.id.txt_temp, weatherInfo.main?.tempDes)
        views.setTextViewText(R.id.unit, WeatherInfo.getUnit())
        // When weather is null the elvis yields an empty string, so the text becomes the night_two
        // label followed by a single space.
        views.setTextViewText(R.id.txt_desc, context.getString(R.string.night_two) + " "
                + (weatherInfo.weather?.getMainDesc(context) ?: ""))
        // A null main leaves txt_temp and txt_lowest with null text, shown as empty.
        views.setTextViewText(R.id.txt_lowest, weatherInfo.main?.getRangTempDes("~"))

        val shape = MaterialShapeDrawable(ShapeAppearanceModel.builder().setAllCorners(RoundedCornerTreatment()).setAllCornerSizes(padding.toFloat()).build())
        shape.setTint(ContextCompat.getColor(context, weatherInfo.getBgColorId()))
        // toBitmap renders the tinted shape at exactly width × height pixels, so the corner size
        // stays fixed while the width follows the screen.
        val dest = shape.toBitmap(width, height)
        views.setImageViewBitmap(R.id.img_bg, dest)
    }


}
