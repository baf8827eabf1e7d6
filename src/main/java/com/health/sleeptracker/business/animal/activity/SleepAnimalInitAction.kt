/*
 * Runs one of two actions chosen by mode: mode 0 hides the placeholder of an
 * ActivitySleepAnimalAnalyzeBinding, and any other mode opens sleep monitoring from a
 * SleepAnimalHistoryActivity. The target must match the mode, because each branch casts it and a
 * mismatch throws ClassCastException.
 */
package com.health.sleeptracker.business.animal.activity

import android.os.Build
import android.view.View
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.health.sleeptracker.CTX
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.ActivitySleepAnimalAnalyzeBinding
import com.health.sleeptracker.ui.sleep.monitor.DevelopingActivity
import com.health.sleeptracker.ui.sleep.monitor.SleepMonitorActivity

class SleepAnimalInitAction(val target: Any, val mode: Int) : Function0<Unit> {

    override fun invoke() {
        when (mode) {
            0 -> {
                val box = target as ActivitySleepAnimalAnalyzeBinding
                box.placeholderBinding.root.visibility = View.GONE
            }

            else -> {
                val context = CTX.appContext
                val version = Build.VERSION.SDK_INT
                val activity = target as SleepAnimalHistoryActivity

                // sleep monitoring needs Android 10 and Google Play services
                if (version >= Build.VERSION_CODES.Q &&
                    GoogleApiAvailability.getInstance()
                        .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
                ) {
                    // Tags the start as coming from the sleep animal history screen.
                    SleepMonitorActivity.handleStart(
                        activity,
                        SleepMonitorActivity.OpenFrom.SleepAnimals_History
                    )
                } else {
                    // When either check fails, a DevelopingActivity opens with the Android 10 tips
                    // string instead.
                    DevelopingActivity.start(activity, activity.getString(R.string.android_10_tips))
                }
            }
        }
    }

}
