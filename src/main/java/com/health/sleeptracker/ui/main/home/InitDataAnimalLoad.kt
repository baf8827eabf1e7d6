/*
 * Suspends until SleepAnimalRepository.traversalReportAnimal finishes.
 */
package com.health.sleeptracker.ui.main.home

import com.health.sleeptracker.business.animal.SleepAnimalRepository

suspend fun initDataAnimalLoad() {
    SleepAnimalRepository.traversalReportAnimal()
}
