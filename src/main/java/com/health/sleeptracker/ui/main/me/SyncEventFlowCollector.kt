package com.health.sleeptracker.ui.main.me

class SyncEventFlowCollector(
    private val fragment: MeBaseFragment
) {
    /**
     * Suspends while collecting; the view model must be a MeViewModel or the cast throws.
     */
    suspend fun run() {
        (fragment.getViewModel() as MeViewModel).syncEventFlow.collect(
            SyncEventCollector(fragment)
        )
    }
}
