/*
 * Collects the view model's syncEventFlow with a MeStartedFlowCollector, suspending until
 * collection ends or is cancelled.
 */
package com.health.sleeptracker.ui.main.me

class SyncEventFlowCollector(
    private val fragment: MeBaseFragment
) {
    suspend fun run() {
        fragment.viewModel.syncEventFlow.collect(
            MeStartedFlowCollector(fragment)
        )
    }
}
