package com.health.sleeptracker.business.animal

/**
 * Runs loadSleepAnimal and discards the returned list.
 */
suspend fun launcherLoadSleepAnimal() {
    loadSleepAnimal()
}
