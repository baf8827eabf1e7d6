/*
 * Turns every stored measurement time for one reminder type on or off at once in CacheControl;
 * Water and any other type are left unchanged.
 */
package com.health.sleeptracker.ui.widget

import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.data.ArticlesType

class RemindTimeUpdater(val type: ArticlesType, val open: Boolean) {
    fun update() {
        when (type) {
            ArticlesType.Water -> {
            }
            ArticlesType.Rate -> {
                val list = CacheControl.rateMeasureTimes
                list.forEach { it.isOpen = open }
                // Reassigning the changed list runs the property's setter, instead of relying only
                // on the items being changed in place.
                CacheControl.rateMeasureTimes = list
            }
            ArticlesType.Sugar -> {
                val list = CacheControl.sugarMeasureTimes
                list.forEach { it.isOpen = open }
                CacheControl.sugarMeasureTimes = list
            }
            ArticlesType.BLOOD_PRESSURE -> {
                val list = CacheControl.pressureMeasureTimes
                list.forEach { it.isOpen = open }
                CacheControl.pressureMeasureTimes = list
            }
            else -> {}
        }
    }
}
