/*
 * Starts the three player-state collectors as sibling coroutines, so each ends when the receiving
 * scope is cancelled.
 */
package com.health.sleeptracker.ui.sleep.noise.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.observeFlows(
    fragment: WhiteNoiseMixesFragment
) {
    launch { collectPlayFlow(fragment) }
    launch { collectPlayStatus(fragment) }
    launch { observeControllerState(fragment) }
}
