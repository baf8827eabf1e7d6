package com.health.sleeptracker.ui.sleep.monitor

import com.health.sleeptracker.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps a reference to the activity for as long as playFlow is collected.
 */
class PlayFlowCollector(private val activity: SleepMonitorActivity) : FlowCollector<Int> {

    // The emitted value itself is not used; every emission only resets the cover background.
    override suspend fun emit(value: Int) {
        activity.binding.rightCover.root.setBackgroundResource(R.drawable.bg_black_edge_cover)
    }
}
