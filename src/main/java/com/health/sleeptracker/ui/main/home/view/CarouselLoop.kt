/*
 * Switches the home header's animal while the scope is active: once at once when the shared flag
 * is set, then once every five seconds.
 */
package com.health.sleeptracker.ui.main.home.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.jvm.internal.Ref

internal class CarouselLoop(
    private val homeView: HomeTopView,
    private val running: Ref.BooleanRef
) {

    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            // Handle immediate carousel update
            if (running.element) {
                // Clearing the flag first keeps each request to a single extra switch.
                running.element = false
                homeView.switchAnimal()
            }

            // Wait 5 seconds before next switch
            delay(5000L)
            homeView.switchAnimal()
        }
    }
}
