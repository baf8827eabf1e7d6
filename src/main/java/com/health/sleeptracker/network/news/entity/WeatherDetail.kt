/*
 * Holds a current WeatherInfo and two WeatherInfo lists, which Gson reads from today_list and
 * next_list.
 */
package com.health.sleeptracker.network.news.entity

import com.google.gson.annotations.SerializedName

data class WeatherDetail(
	val current: WeatherInfo?,
	val timezone: Int = 0,
	@SerializedName("today_list")
	val todayList: List<WeatherInfo>?,
	@SerializedName("next_list")
	val nextList: List<WeatherInfo>?
)
