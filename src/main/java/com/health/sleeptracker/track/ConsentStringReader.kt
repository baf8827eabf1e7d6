package com.health.sleeptracker.track

import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Reads the stored IAB TCF consent string and passes the result to Firebase (see [TcStringReader]),
 * each time it is invoked, for as long as the activity lives.
 */
class ConsentStringReader(
    val activity: AppCompatActivity,
    val preferences: SharedPreferences,
) : () -> Unit {

    private val reader = TcStringReader(activity, preferences)

    override fun invoke() {
        activity.lifecycleScope.launch { reader.read() }
    }
}
