/*
 * Staggers the footer hint and date entry animations, then starts sleep recording after 1900 ms of
 * delays.
 */
package com.health.sleeptracker.ui.sleep.monitor

import com.health.sleeptracker.databinding.ActivitySleepMonitorBinding
import com.health.sleeptracker.ext.animIn
import kotlinx.coroutines.delay

private suspend fun SleepMonitorActivity.preStartSleep(binding: ActivitySleepMonitorBinding) {
    delay(500)
    //显示提示
    binding.footerHint.animIn(6, 700L)
    delay(200)
    binding.dateText.animIn(6, 700L)
    delay(1200)
    // If the coroutine is cancelled during the delays, recording never starts.
    beginSleepRecording()
}
