/*
 * Starts the repository's AI label load together with its file download.
 */
package com.health.sleeptracker.ui.sleep.snore

class LauncherAiLabelDownload {
    suspend fun invoke() {
        SleepConfigRepository.loadAiLabelWithDownFile()
    }
}
