/*
 * Receives the answer to the coarse-location permission request and, instead of using the boolean
 * result, re-checks the permission on the activity. When it is granted, it starts
 * CityOrient.locate(activity, true). When it is denied but a rationale is due, it only logs.
 */
package com.health.sleeptracker.ui.weather

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.health.sleeptracker.ui.weather.location.CityOrient
import com.health.sleeptracker.utils.logDebug

class LocationPermissionResultCallback(private val activity: WeatherParticularsActivity):ActivityResultCallback<Boolean>{
    override fun onActivityResult(result: Boolean) {
        // When the permission is denied and no rationale is due, neither check passes and nothing
        // happens.
        if (ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            || ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
        ) {
            if (ContextCompat.checkSelfPermission(
                            activity,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                CityOrient.locate(activity, true)
            } else {
                logDebug("LocationPermissionDialog 权限未开启")
            }
        }
    }

}
