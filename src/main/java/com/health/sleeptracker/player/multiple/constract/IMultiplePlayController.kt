package com.health.sleeptracker.player.multiple.constract

import kotlinx.coroutines.flow.SharedFlow

/**
 * What the white-noise player offers: its state flow (true when paused), its event flow (true
 * when it was cleared), and play, pause and clear operations.
 */
interface IMultiplePlayController {
    fun clearPlayer()

    fun getControllerStateFlow(): SharedFlow<Boolean>

    fun getControllerFlow(): SharedFlow<Boolean>

    fun isPlaying(): Boolean

    fun release()

    fun getPlayingCount(): Int

    fun pausePlayer()
}
