/*
 * Waits 200 ms and then calls exitEditMode. It must be called from a coroutine.
 */
package com.health.sleeptracker.ui.record.activity

import kotlinx.coroutines.delay

internal suspend fun SleepSoundActivity.exitEditModeDelayed() {
    delay(200)
    exitEditMode()
}
