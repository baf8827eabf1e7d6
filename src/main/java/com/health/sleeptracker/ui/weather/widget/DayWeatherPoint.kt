/*
 * One day's weather point; only the constructor fields count for equality and copy, not the text
 * and temperature fields set later.
 */
package com.health.sleeptracker.ui.weather.widget

data class DayWeatherPoint(
    val time: String,
    val weatherRes: Int,
    val weather: String,
    val temperature: Int,
    val wind: Int,
    val windDesc: String,
    val dateFormat: String?
) {
    var maxTemperature = 0F
    var minTemperature = 0F
    var timeText = ""
    var weatherText = ""
    var windText = ""
    var temperatureText = ""
}
