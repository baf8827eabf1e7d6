/*
 * Both functions wait one second, then show a sleep-monitoring dialog only if the activity has
 * none stored yet. The first needs an interrupted segment and an expired monitor; the second needs
 * only an expired monitor.
 */
package com.health.sleeptracker.ui.main

import com.health.sleeptracker.ui.sleep.monitor.SleepMonitorController
import com.health.sleeptracker.ui.sleep.monitor.dialog.SleepMonitoringAbortDialog
import kotlinx.coroutines.delay
import androidx.lifecycle.lifecycleScope
import com.health.sleeptracker.ui.sleep.monitor.dialog.SleepMonitoringDialog
import com.health.sleeptracker.utils.logDebug
import kotlinx.coroutines.launch

suspend fun checkSleeping(activity: MainActivity) {
    delay(1000L)
    if (activity.abortDialog == null) {
        val isInterrupted = SleepMonitorController.isSleepSegmentInterrupted()
        if (isInterrupted && SleepMonitorController.isMonitorExpired()) {
            val abortDialog =
                SleepMonitoringAbortDialog.newInstance({ MainActivityTask(activity, 0).invoke() }, { MainActivityTask(activity, 6).invoke() })
            // The dialog is stored before it is shown, so a later call sees a non-null field and
            // skips.
            activity.abortDialog = abortDialog
            abortDialog?.showIfNotAdded(activity.getSupportFragmentManager())
        }
    }
}

/**
 * Both functions would compile to checkSleeping(MainActivity) on the JVM, so this rename keeps
 * their signatures distinct.
 */
@JvmName("checkSleepingDialog")
internal suspend fun MainActivity.checkSleeping() {
    delay(1000)
    logDebug("=checkSleeping=")
    if (bottomDialog == null) {
        val free = SleepMonitorController.isMonitorExpired()
        if (free) {
            bottomDialog = SleepMonitoringDialog.newInstance(
                onConfirm = {
                    lifecycleScope.launch {
                        // The dialog callback is not suspending, so checkReportPop runs in a
                        // coroutine on the activity's lifecycle scope.
                        checkReportPop()
                    }
                },
                onCancel = {},
            )
            bottomDialog?.showIfNotAdded(supportFragmentManager)
        }
    }
}
