package com.health.sleeptracker.ui.weather.location

import android.location.Location
import com.googlelocator.location.PositionChangedCallback
import com.health.sleeptracker.utils.logDebugWithTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CityOrientPositionCallback(private val orient: CityOrient, private val locateCallback: OnLocateListener) : PositionChangedCallback {
    override fun onPositionChanged(location: Location?) {
        logDebugWithTag("CityOrient onPositionChanged Location = $location", CityOrient.TAG)
        // A null location throws NullPointerException here.
        val currentLocation = location!!

        // Each callback creates its own scope, so the geocoder work is not tied to any lifecycle
        // and is not cancelled with one.
        CoroutineScope(Dispatchers.Main).launch {
            orient.startGeocoder(currentLocation, locateCallback)
        }
    }
}
