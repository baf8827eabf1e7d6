/*
 * After a 5000 ms suspend, this calls onCountdownFinished unless it is cancelled during the wait.
 */
package com.health.sleeptracker.ui.sleep.music.view

import kotlinx.coroutines.delay

internal suspend fun MusicPlayControlViewNew.runCountdownDelay() {
    delay(5000)
    onCountdownFinished()
}
