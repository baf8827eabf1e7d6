/*
 * Carries a name with a latitude and longitude as Double values.
 */
package com.health.sleeptracker.network.news.entity

data class WeatherDetailReq(
	val name: String,
	val lat: Double,
	val lon: Double
)
