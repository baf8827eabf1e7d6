/*
 * Pairs a day label with the WeatherInfo for that day.
 */
package com.health.sleeptracker.ui.weather.model

import com.health.sleeptracker.network.news.entity.WeatherInfo

data class WeatherWeeklyInfo(
    val day: String,
    val weatherInfo: WeatherInfo
)
