/*
 * Turns the cached noise timer choice into milliseconds, stores it in timerDuration and
 * republishes session metadata with the current mix name and playing names.
 */
package com.health.sleeptracker.player.multiple

import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.ui.sleep.music.dialog.MusicTimerType

suspend fun MultiplePlayerService.applyNoiseTimer() {
    // valueOf throws if the cached name matches no entry.
    val timerType = MusicTimerType.valueOf(CacheControl.noiseTimerType)
    // Ordinal 2 gives 30*60*1000 = 1,800,000 ms; ordinal 0 or above 3 gives 0.
    val time = when (timerType.ordinal) {
        1 -> 15 * 60 * 1000
        2 -> 30 * 60 * 1000
        3 -> 60 * 60 * 1000
        else -> 0
    }
    timerDuration = time
    val artist = MultiplePlayersManager.currentMixName
    val title = MultiplePlayersManager.playingNames
    updateMetadata(timerDuration.toLong(), artist, title)
}
