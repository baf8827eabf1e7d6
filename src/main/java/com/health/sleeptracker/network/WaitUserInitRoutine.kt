package com.health.sleeptracker.network

import kotlinx.coroutines.delay

/**
 * Polls the init state every 100 ms, at most 20 retries, while it is still -1,
 * then reports whether it left that state.
 */
internal suspend fun waitUserInitRoutine(callback: (Boolean) -> Unit) {
    var ret: Long
    var latched = 0
    // The first read happens without a delay, so there are up to 21 reads and 20 waits of 100 ms,
    // about 2 s in all.
    do {
        ret = UserControl.remainingInitTime()
        if (latched != 0) delay(100L)
        latched++
    } while (ret == -1L && latched <= 20)
    callback(ret != -1L)
}
