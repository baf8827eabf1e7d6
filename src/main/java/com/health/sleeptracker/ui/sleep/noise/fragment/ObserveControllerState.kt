/*
 * Feeds every controller state emitted by the players manager to a ControllerStateCollector.
 */
package com.health.sleeptracker.ui.sleep.noise.fragment

import com.health.sleeptracker.player.multiple.MultiplePlayersManager

suspend fun observeControllerState(fragment: WhiteNoiseMixesFragment) {
    MultiplePlayersManager.getControllerStateFlow()
        .collect(ControllerStateCollector(fragment))
}
