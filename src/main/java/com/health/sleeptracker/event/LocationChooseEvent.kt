package com.health.sleeptracker.event

import com.health.sleeptracker.ui.weather.model.City

/**
 * Both cities are required; destructuring yields city1 first, then city2.
 */
data class LocationChooseEvent(val city1: City, val city2: City)
