package com.health.sleeptracker.ui.weather

/**
 * The city tabs of the weather page. [movePosition] is the tab to move to when a city is chosen
 * from the location sheet (tab 0 is the located city).
 */
class WeatherTabAdapter {
    companion object {
        var movePosition: Int = 0
    }
}
