/*
 * Current weather, which may be null, plus a timezone held as Int.
 */
package com.health.sleeptracker.network.news.entity

data class WeatherCurrentResp(val current: WeatherInfo?, val timezone: Int)
