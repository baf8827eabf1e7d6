/*
 * Loads all sleep materials with their files, passing false to the repository.
 */
package com.health.sleeptracker.ui.sleep.snore

class LauncherSleepMaterialDownload {
    suspend fun invoke() {
        SleepConfigRepository.loadAllSleepMaterialWithDownloadFile(false)
    }
}
