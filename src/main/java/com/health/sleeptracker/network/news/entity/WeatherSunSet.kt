/*
 * Holds sunrise and sunset as two Long values, with no logic.
 */
package com.health.sleeptracker.network.news.entity

data class WeatherSunSet(
    val sunrise: Long,
    val sunset: Long
)
