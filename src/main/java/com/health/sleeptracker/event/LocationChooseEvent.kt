package com.health.sleeptracker.event

import com.health.sleeptracker.ui.weather.model.City

/**
 * Both cities are required; destructuring yields city1 first, then city2. position is the city
 * list position of the choice (-1 when unknown).
 */
data class LocationChooseEvent(val city1: City, val city2: City, val position: Int = -1)
