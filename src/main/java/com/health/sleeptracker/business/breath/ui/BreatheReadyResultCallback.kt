/*
 * Handles results returned to the ready screen; each branch reacts only to RESULT_OK. Action 0
 * starts a session with the current type and duration, but only when the data holds KEY_FINISH
 * equal to 1001; a missing extra reads as 0 and starts nothing. Any other action refreshes the
 * breather view.
 */
package com.health.sleeptracker.business.breath.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class BreatheReadyResultCallback(val activity: BreatheReadyActivity, val action: Int) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (action) {
            0 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    if (result.data?.getIntExtra("KEY_FINISH", 0) == 1001) {
                        BreatheGoActivity.start(
                            activity,
                            activity.curBreatherType,
                            activity.durType
                        )
                    }
                }
            }
            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    activity.updateBreatherView()
                }
            }
        }
    }
}
