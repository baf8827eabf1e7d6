/*
 * Lifecycle observer that removes a consent preferences listener from the given SharedPreferences
 * when its owner is destroyed; this class never registers the listener itself.
 */
package com.health.sleeptracker.track

import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConsentLifecycleObserver(
    val preferences: SharedPreferences,
    val listener: ConsentPrefsListener,
) : DefaultLifecycleObserver {


    override fun onCreate(owner: LifecycleOwner) {
        // The block is only built here, it is never started.
        suspend {
            val tcfString = withContext(Dispatchers.IO) {
                preferences.getString("IABTCF_TCString", "")
            }
            Log.d("UMP-Report", "TCF String: $tcfString")
        }
        super.onCreate(owner)

    }

    /**
     * After this call, preference changes in this SharedPreferences no longer reach the listener.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)

    }

}
