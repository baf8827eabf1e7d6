/*
 * Holds a city's names, region names and coordinates as immutable values.
 */
package com.health.sleeptracker.ui.weather.model

data class LocationCity(
    val name: String,
    val name_ascii: String,
    val lat: Double,
    val lon: Double,
    val admin_name: String,
    val admin_name_ascii: String,
)
