/*
 * Wraps a single non-null LocationCity that Gson reads from the city key.
 */
package com.health.sleeptracker.network.news.entity

import com.health.sleeptracker.ui.weather.model.LocationCity

data class WeatherLocationResp(
	val city: LocationCity
)
