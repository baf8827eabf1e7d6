/*
 * FlowCollector for Boolean toggles. Each emitted value refreshes the playlist for the current
 * play type, then sets the activity's toggle state to the negated value.
 */
package com.health.sleeptracker.ui.sleep.monitor

import com.health.sleeptracker.ui.sleep.music.view.MusicPlayControlViewNew
import kotlinx.coroutines.flow.FlowCollector

internal class SleepMonitorToggleCollector(private val activity: SleepMonitorActivity) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val chosenSleepMusicType =
            MusicPlayControlViewNew.playType
        activity.refreshPlayList(
            chosenSleepMusicType,
            null
        )
        activity.refreshToggleState(!value)
    }
}
