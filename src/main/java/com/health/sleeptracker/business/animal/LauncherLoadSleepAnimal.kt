/*
 * Loads the stored pet rows and discards the result.
 */
package com.health.sleeptracker.business.animal

import com.health.sleeptracker.business.animal.SleepAnimalRepository.loadSleepAnimal

suspend fun launcherLoadSleepAnimal() {
    loadSleepAnimal()
}
