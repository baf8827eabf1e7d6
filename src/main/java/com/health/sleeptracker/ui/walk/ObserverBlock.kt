/*
 * Launches a coroutine in the given scope that collects pageDataFlow and binds each item to the
 * walk activity; invoke returns right after the launch. Each binding waits until the lifecycle is
 * at least STARTED, and the collection is suspended meanwhile.
 */
package com.health.sleeptracker.ui.walk

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withStateAtLeast
import com.health.sleeptracker.ui.walk.viewmodel.WalkViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ObserverBlock(private val activity: WalkActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch {
            val vm = activity.viewModel
            vm.pageDataFlow.collect { data ->
                activity.lifecycle.withStateAtLeast(Lifecycle.State.STARTED) {
                    activity.bindPageData(data)
                }
            }
        }
    }
}
