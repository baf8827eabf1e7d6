package com.health.sleeptracker.ui.sleep.noise.fragment

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the white-noise controller's state flow (true when paused). A pause or resume does
 * not say which mix it concerns, so every row that holds a mix is redrawn; rows without a view
 * holder are skipped inside refreshItemById.
 */
class ControllerStateCollector(
    private val fragment: WhiteNoiseMixesFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        val adapter = fragment.adapter
        adapter.data.forEach { item ->
            item.noiseMixed?.let { mixed -> adapter.refreshItemById(mixed.id) }
        }
    }
}
