/*
 * Holds the two row indices highlightCity accepts; the annotation marks Int parameters taking
 * them.
 */
package com.health.sleeptracker.ui.weather.dialog

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
annotation class Location_Index {
    companion object {
        const val INDEX_CITY_FIRST: Int = 1
        const val INDEX_CITY_SECOND: Int = 2
    }
}
