/*
 * Collects the players manager's play flow with a PlayFlowCollector bound to this activity.
 */
package com.health.sleeptracker.ui.sleep.monitor

import com.health.sleeptracker.player.multiple.MultiplePlayersManager

suspend fun SleepMonitorActivity.collectPlayFlow() {
    MultiplePlayersManager.playFlow.collect(PlayFlowCollector(this))
}
