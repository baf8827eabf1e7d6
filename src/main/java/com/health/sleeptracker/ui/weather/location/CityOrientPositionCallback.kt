/*
 * Turns position updates from the locator library into geocoding requests. A non-null location is
 * passed with the same listener to CityOrient.startGeocoder, so the geocoding result reaches that
 * listener.
 */
package com.health.sleeptracker.ui.weather.location

import android.location.Location
import com.googlelocator.errors.ErrorCodes
import com.googlelocator.location.PositionChangedCallback
import com.health.sleeptracker.utils.logDebugWithTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CityOrientPositionCallback(private val orient: CityOrient, private val locateCallback: OnLocateListener) : PositionChangedCallback {
    override fun onPositionChanged(location: Location?) {
        logDebugWithTag("CityOrient onPositionChanged Location = $location", CityOrient.TAG)
        // A null location is reported to the listener as an error.
        val currentLocation = location ?: return locateCallback.onError(
            ErrorCodes.errorWhileAcquiringPosition.ordinal, ErrorCodes.errorWhileAcquiringPosition.name)

        // Each update launches in a new Main-dispatcher scope that is not tied to any lifecycle,
        // so the caller's cancellation does not stop the geocoding.
        CoroutineScope(Dispatchers.Main).launch {
            orient.startGeocoder(currentLocation, locateCallback)
        }
    }
}
