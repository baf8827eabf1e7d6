/*
 * Suspends while SleepConfigRepository.loadAiLabel runs, passing null as its only argument.
 */
package com.health.sleeptracker.ui.main.report.view

import com.health.sleeptracker.ui.sleep.snore.SleepConfigRepository

suspend fun loadAiLabelOnIo() {
        SleepConfigRepository.loadAiLabel(null)
}
