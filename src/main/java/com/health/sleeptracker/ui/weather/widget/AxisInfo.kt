/*
 * One axis value with its label, which defaults to value.toString().
 */
package com.health.sleeptracker.ui.weather.widget

data class AxisInfo(
    val value: Float,
    val showText: String = value.toString()
)
