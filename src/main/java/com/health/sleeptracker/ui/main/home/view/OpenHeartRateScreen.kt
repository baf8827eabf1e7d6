/*
 * Opens the heart-rate screen that fits the stored history: a new measurement when there are none
 * from the last 30 days, otherwise the tracker.
 */
package com.health.sleeptracker.ui.main.home.view

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.ui.rate.HeartRateActivity
import com.health.sleeptracker.ui.rate.HeartRateTrackerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

suspend fun openHeartRateScreen(context: Context) {
    // The window runs from 30 days before now to a second clock read taken at query time.
    val start = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(30)
    // The query runs on the caller's dispatcher, and only the screen start switches to Main.
    val list = SQLDatabase.getInstance().heartRateDao()
        .query(start, System.currentTimeMillis())
    withContext(Dispatchers.Main) {
        // Without measurements from the last 30 days, start a new measurement
        if (list.isNullOrEmpty()) {
            HeartRateActivity.start(
                context as AppCompatActivity,
                source = HeartRateActivity.Companion.Source.Health
            )
        } else {
            HeartRateTrackerActivity.start(context as AppCompatActivity)
        }
    }
}
