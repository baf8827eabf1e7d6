/*
 * Declares an empty internal class with no members or behaviour.
 */
package com.health.sleeptracker.ui.weather.pop

internal class WeatherPopFactory
