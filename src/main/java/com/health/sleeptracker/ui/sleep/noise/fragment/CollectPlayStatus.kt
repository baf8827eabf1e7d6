/*
 * Forwards each play-status pair to a RefreshItemCollector, which redraws the matching row.
 */
package com.health.sleeptracker.ui.sleep.noise.fragment

import com.health.sleeptracker.player.multiple.MultiplePlayersManager

suspend fun collectPlayStatus(fragment: WhiteNoiseMixesFragment) {
    MultiplePlayersManager.playStatusFlow
        .collect(RefreshItemCollector(fragment))
}
