/*
 * Alert request naming a location by latitude, longitude, id and version.
 */
package com.health.sleeptracker.network.news.entity

data class WeatherAlertsReq(
    val name: String,
    val lat: Double,
    val lon: Double,
    val location_version: Int,
    val location_id: Int,
)
