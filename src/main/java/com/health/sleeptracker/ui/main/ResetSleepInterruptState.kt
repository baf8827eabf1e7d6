/*
 * Clears the stored segment-interrupt flags and interrupt time, zeroes the last receive time, and
 * marks the activity as not sleeping.
 */
package com.health.sleeptracker.ui.main

import com.health.sleeptracker.ui.sleep.monitor.SleepMonitorController
import com.health.sleeptracker.utils.MMKVUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

fun resetSleepInterruptState(scope: CoroutineScope, mainActivity: MainActivity) {
    MMKVUtils.putBoolean("KEY_IS_SLEEP_SEGMENT_INTERRUPT", false, true)
    MMKVUtils.putBoolean("KEY_IS_SLEEP_SEGMENT_INTERRUPT_OVER_30_PERCENT", false, true)
    SleepMonitorController.saveLastReceiveTime(0L)
    MMKVUtils.putLong(0L, "KEY_SLEEP_SEGMENT_INTERRUPT_TIME", true)
    mainActivity.setSleepingState(false)
    // Cancelling is the last step, so all state is reset before the scope's coroutines stop.
    scope.cancel()
}
