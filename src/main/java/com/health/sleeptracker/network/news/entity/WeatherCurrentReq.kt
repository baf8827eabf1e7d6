/*
 * Current-weather request naming a location and its latitude and longitude.
 */
package com.health.sleeptracker.network.news.entity

data class WeatherCurrentReq(
    val name: String,
    val lat: Double,
    val lon: Double
)
