/*
 * Starts collecting sync events in a new coroutine on the given scope, so collection stops when
 * that scope is cancelled.
 */
package com.health.sleeptracker.ui.main.me

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SyncEventLauncher(
    private val fragment: MeBaseFragment
) {
    fun run(scope: CoroutineScope) {
        scope.launch {
            SyncEventFlowCollector(fragment).run()
        }
    }
}
