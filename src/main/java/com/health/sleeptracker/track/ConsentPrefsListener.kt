/*
 * Watches SharedPreferences for changes to the IABTCF_TCString key; each such change logs a
 * warning and runs the supplied ConsentStringReader, and all other keys are ignored.
 */
package com.health.sleeptracker.track

import android.content.SharedPreferences
import android.util.Log

/**
 * SharedPreferences listener that invokes [ConsentStringReader] when the IABTCF_TCString key changes.
 */
class ConsentPrefsListener(private val callback: ConsentStringReader) :
    SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPrefs: SharedPreferences?, key: String?) {
        if (key == "IABTCF_TCString") {
            Log.w("UMP-Report", "IABTCF_TCString changed")
            callback.invoke()
        }
    }
}
