/*
 * Forwards each value from the players manager's play flow to a PlayingIndexCollector.
 */
package com.health.sleeptracker.ui.sleep.noise.fragment

import com.health.sleeptracker.player.multiple.MultiplePlayersManager

suspend fun collectPlayFlow(fragment: WhiteNoiseMixesFragment) {
    MultiplePlayersManager.playFlow
        .collect(PlayingIndexCollector(fragment))
}
