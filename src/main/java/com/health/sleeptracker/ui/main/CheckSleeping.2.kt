package com.health.sleeptracker.ui.main

import androidx.lifecycle.lifecycleScope
import com.health.sleeptracker.ui.sleep.monitor.SleepMonitorController
import com.health.sleeptracker.ui.sleep.monitor.dialog.SleepMonitoringDialog
import com.health.sleeptracker.utils.logDebug
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Waits one second, then shows the sleep monitoring dialog only if no bottom dialog is held and
 * the monitor has expired.
 */
internal suspend fun MainActivity.checkSleeping() {
    delay(1000)
    logDebug("=checkSleeping=")
    if (bottomDialog == null) {
        val free = SleepMonitorController.isMonitorExpired()
        if (free) {
            // Completing the dialog goes on to the report popup; dismissing it does nothing.
            bottomDialog = SleepMonitoringDialog.newInstance(
                onComplete = {
                    lifecycleScope.launch {
                        checkReportPop()
                    }
                },
                onDismiss = {},
            )
            bottomDialog?.showIfNotAdded(supportFragmentManager)
        }
    }
}
