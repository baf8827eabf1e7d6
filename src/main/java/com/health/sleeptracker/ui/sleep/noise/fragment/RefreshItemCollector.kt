/*
 * Redraws the adapter row whose id is the second value of each play-status pair.
 */
package com.health.sleeptracker.ui.sleep.noise.fragment

import kotlinx.coroutines.flow.FlowCollector

class RefreshItemCollector(
    private val fragment: WhiteNoiseMixesFragment
) : FlowCollector<Pair<Boolean, Int>> {

    override suspend fun emit(value: Pair<Boolean, Int>) {
        with(fragment) {
            // The Boolean half of the pair is not read here.
            adapter.refreshItemById(value.second.toInt())
        }
    }
}
