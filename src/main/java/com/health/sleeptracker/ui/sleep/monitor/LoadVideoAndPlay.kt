/*
 * Loads the current sleep material into the activity and plays its video when the file exists,
 * otherwise plays with no material.
 */
package com.health.sleeptracker.ui.sleep.monitor

import com.health.sleeptracker.ui.sleep.snore.SleepConfigRepository

suspend fun SleepMonitorActivity.loadVideoAndPlay() {
    this@loadVideoAndPlay.sleepMaterial = SleepConfigRepository.loadCurrentSleepMaterial(true)
    if (this@loadVideoAndPlay.sleepMaterial?.sleepVideoFileExist() == true) {
        playVideo(this@loadVideoAndPlay.sleepMaterial, true)
    } else {
        playVideo(null, true)
    }
}
