/*
 * Refreshes the battery step after the user returns from settings: if the app now ignores battery
 * optimizations, it reports success and switches the cancel text to its "done" wording. It then
 * cancels its receiver scope.
 */
package com.health.sleeptracker.ui.sleep.tutorial

import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.ActivitySleepTutorialAbortBinding
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.sleep.tutorial.SleepTutorialAbortActivity.Companion.applyHighlightedText
import com.health.sleeptracker.utils.PermissionUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal fun CoroutineScope.checkBatteryPermission(
    activity: SleepTutorialAbortActivity,
    binding: ActivitySleepTutorialAbortBinding
) {
    // A false or null result leaves the text unchanged.
    if (PermissionUtils.isIgnoringBatteryOptimizations(activity) == true) {
        EventReport.reportEventToAll("Sleep_Tutorial_Abort_Battery_Success")
        binding.cancelText.applyHighlightedText(
            getStringRes(R.string.Sleep_Status_Sleeping_Done),
            getStringRes(R.string.Sleep_OnTo_Sleep_Mode)
        )
    }
    // Cancels the scope this is called on, so it belongs inside a short-lived coroutine such as
    // the launchWhenResumed block, not on a lifecycle-wide scope.
    cancel()
}
