/*
 * Callbacks for one locate attempt: coordinates with an address, a suspending old/new city choice,
 * or an error.
 */
package com.health.sleeptracker.ui.weather.location

import com.health.sleeptracker.ui.weather.model.City

interface OnLocateListener {
    fun onLocated(address: String, latitude: Double, longitude: Double)

    suspend fun onChoose(oldCity: City, newCity: City)

    fun onError(code: Int, message: String)
}
