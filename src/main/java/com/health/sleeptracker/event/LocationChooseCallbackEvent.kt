/*
 * Data class with a city and a position that defaults to -1 when omitted.
 */
package com.health.sleeptracker.event

import com.health.sleeptracker.ui.weather.model.City

data class LocationChooseCallbackEvent(val selectCity: City, val position: Int = -1)
