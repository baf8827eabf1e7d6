package com.health.sleeptracker.player.multiple

/**
 * Delays and resets the player with the given [key] after calculating a delay based on [index].
 */
suspend fun resetMediaPlayerAfterDelay(index: Int, key: String) {
    // Staggers resets by index: index 3 waits 150 ms and index 0 resets at once.
    val delayTime = index * 50L
    kotlinx.coroutines.delay(delayTime)
    MultipleMediaPlayersHelper.resetPlayer(index, key)
}
