/*
 * Wraps a nullable WeatherDetail that Gson reads from the detail key.
 */
package com.health.sleeptracker.network.news.entity

data class WeatherDetailResp(
	val detail: WeatherDetail?
)
