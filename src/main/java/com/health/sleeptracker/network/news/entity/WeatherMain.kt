/*
 * Formats temperature and humidity for display; every call reads WeatherInfo.getUnitType(), where
 * 0 shows the stored values with ℉ and any other value converts them to Celsius.
 */
package com.health.sleeptracker.network.news.entity

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.health.sleeptracker.R
import kotlin.math.roundToInt

data class WeatherMain(
    val temp: Float = 0f,
    @SerializedName("temp_min") val tempMin: Float = 0f,
    @SerializedName("temp_max") val tempMax: Float = 0f,
    val humidity: Int?,
    val aqi: Int?
) {

    fun getRangTempDes(range: String = "/") = if (WeatherInfo.getUnitType() == 0) {
        tempMin.roundToInt().toString() + "℉" + range + tempMax.roundToInt().toString() + "℉"
    } else {
        changeFToC(tempMin) + "℃" + range + changeFToC(tempMax) + "℃"
    }

    /**
     * Unlike getRangTempDes, adds no unit sign.
     */
    val tempDes
        get() = if (WeatherInfo.getUnitType() == 0) {
            temp.roundToInt().toString()
        } else {
            changeFToC(temp)
        }

    /**
     * Rounds to the nearest degree: 50.0 gives 18 × 5 / 9.0 = 10.0, returned as "10".
     */
    private fun changeFToC(f: Float) = ((f - 32) * 5 / 9.0).roundToInt().toString()

    fun getHumidityDes(context: Context) = humidity?.let {
        context.getString(R.string.home_humidity, "${it}%")
    }
}
