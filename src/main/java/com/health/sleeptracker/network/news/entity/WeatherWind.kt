/*
 * Builds a localized wind label from a direction in degrees and a speed, returning null when
 * either is null.
 */
package com.health.sleeptracker.network.news.entity

import android.content.Context
import com.health.sleeptracker.R

data class WeatherWind(var speed: Float?, val deg: Float?) {

    /**
     * Splits the direction into quarter ranges: [0,90) uses template 1, [90,180) template 2,
     * [180,270) template 3, and anything else, including 270 or more, negatives and NaN, template
     * 4. Speed is truncated, so 5.9 is shown as "5".
     */
    fun getWindDes(context: Context): String? = deg?.let { de ->
        speed?.let { spe ->
            when {
                de >= 0f && de < 90f -> context.getString(
                    R.string.weather_wind_dir_and_speed_descriptions_with_direction_1,
                    spe.toInt().toString()
                )

                de >= 90f && de < 180f -> context.getString(
                    R.string.weather_wind_dir_and_speed_descriptions_with_direction_2,
                    spe.toInt().toString()
                )

                de >= 180f && de < 270f -> context.getString(
                    R.string.weather_wind_dir_and_speed_descriptions_with_direction_3,
                    spe.toInt().toString()
                )

                else -> context.getString(
                    R.string.weather_wind_dir_and_speed_descriptions_with_direction_4,
                    spe.toInt().toString()
                )
            }
        }

    }
}
