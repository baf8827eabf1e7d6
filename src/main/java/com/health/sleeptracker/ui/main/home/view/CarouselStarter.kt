/*
 * Loads the animal list into the home view when it is null or empty, then, only if the list has
 * entries, runs the carousel loop on the main dispatcher until that coroutine is cancelled.
 */
package com.health.sleeptracker.ui.main.home.view

import com.health.sleeptracker.business.animal.SleepAnimalRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

internal class CarouselStarter(
    private val homeView: HomeTopView,
    private val running: Ref.BooleanRef
) {

    suspend fun run() {
        // Load animal list if empty
        if (homeView.animalList.isNullOrEmpty()) {
            homeView.animalList = SleepAnimalRepository.loadSleepAnimal()
        }

        // If animal list available, run carousel loop on main thread
        homeView.animalList?.let { list ->
            if (list.isNotEmpty()) {
                // withContext suspends here for as long as the loop keeps running.
                withContext(Dispatchers.Main) {
                    val loop = CarouselLoop(homeView, running)
                    loop.run(this)
                }
            }
        }
    }

}
