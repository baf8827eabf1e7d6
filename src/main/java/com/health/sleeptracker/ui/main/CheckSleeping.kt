package com.health.sleeptracker.ui.main

import com.health.sleeptracker.ui.sleep.monitor.SleepMonitorController
import com.health.sleeptracker.ui.sleep.monitor.dialog.SleepMonitoringAbortDialog
import kotlinx.coroutines.delay

suspend fun checkSleeping(activity: MainActivity) {
    // Waits one second before checking the interrupt state.
    delay(1000L)
    // Skipped while an abort dialog is already held, so only one is created.
    if (activity.abortDialog == null) {
        val isInterrupted = SleepMonitorController.isSleepSegmentInterrupted()
        if (isInterrupted && SleepMonitorController.isMonitorExpired()) {
            val abortDialog =
                SleepMonitoringAbortDialog.newInstance({ MainActivityTask(activity, 0).invoke() }, { MainActivityTask(activity, 6).invoke() })
            // Stored before showing, so later calls see it.
            activity.abortDialog = abortDialog
            abortDialog?.showIfNotAdded(activity.getSupportFragmentManager())
        }
    }
}
