/*
 * Starts one coroutine per observer in the given scope, binding view-model LiveData to the
 * activity's views and collecting the controller volume. The LiveData observers use the activity
 * as lifecycle owner, while the last coroutine suspends on the volume flow until the scope is
 * cancelled.
 */
package com.health.sleeptracker.ui.sleep.monitor

import android.view.View
import com.health.sleeptracker.R
import com.health.sleeptracker.player.multiple.MultiplePlayersManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.launchObservers(activity: SleepMonitorActivity) {
    launch {
        activity.viewModel.isWaveActivate.observe(activity) {
            activity.binding.touchCircle.isWaveActivate = it
            activity.binding.labelOne.visibility = if (it) View.GONE else View.VISIBLE
            activity.binding.labelTwo.visibility = if (it) View.GONE else View.VISIBLE
        }
    }
    launch {
        activity.viewModel.batteryLevel.observe(activity) {
            activity.binding.leftCover.bgBatteryLevel.setBatteryLevel(it)
        }
    }
    launch {
        activity.viewModel.connection.observe(activity) { connectedList ->
            if (connectedList.isEmpty()) {
                connectionEnabled(activity, connect = false, deviceEnabled = false)
                activity.binding.btnSetting.setImageResource(R.drawable.ic_setting)
            } else {
                var isDeviceEnabled = true
                // Devices count as enabled only when every position from 1 to MAX_PLAYERS has a
                // connected entry; if MAX_PLAYERS were 2 and the only position were 1, position 2
                // would be missing and a warning icon would be chosen.
                for (i in 1..MultiplePlayersManager.MAX_PLAYERS) {
                    if (!connectedList.any { it.position == i }) {
                        isDeviceEnabled = false
                        break
                    }
                }
                connectionEnabled(activity, connect = true, deviceEnabled = isDeviceEnabled)
                if (isDeviceEnabled) {
                    activity.binding.btnSetting.setImageResource(R.drawable.ic_setting)
                } else {
                    // A partial connection picks the warning icon by count: one entry gives
                    // warning 1, and any other count gives warning 2.
                    if (connectedList.size == 1) {
                        activity.binding.btnSetting.setImageResource(R.drawable.ic_setting_warning_1)
                    } else {
                        activity.binding.btnSetting.setImageResource(R.drawable.ic_setting_warning_2)
                    }
                }
            }
        }
    }
    launch {
        activity.viewModel.progress.observe(activity) {
            activity.binding.progressSleep.progress = it
        }
    }
    launch {
        activity.collectControllerState()
    }

}
