/*
 * Converts each sound in a noise mix into a NoisePlayEntity and plays them all together. The call
 * passes isReset = true and the mix's id as the current id. When delayed is true it first waits
 * 200 ms.
 */
package com.health.sleeptracker.ui.exit

import com.health.sleeptracker.dp.table.NoisePlayEntity
import com.health.sleeptracker.network.entity.resp.NoiseMixed
import com.health.sleeptracker.player.multiple.MultiplePlayersManager
import kotlinx.coroutines.delay

internal class WhiteNoiseQueueTask(
    private val delayed: Boolean,
    private val mixed: NoiseMixed
) {
    suspend fun run() {
        if (delayed) delay(200)
        val noises = ArrayList<NoisePlayEntity>()
        // Each entity copies the sound's id, url, name, size, duration and name map, and reads the
        // current time separately, so timestamps within one mix can differ by a millisecond.
        noises.addAll(mixed.list.map {
            NoisePlayEntity(
                it.id, it.url, it.name,
                it.size,
                0f, 0L,
                System.currentTimeMillis(),
                it.duration,
                nameMap = it.nameMap
            )
        })
        MultiplePlayersManager.playWhiteNoises(
            noises,
            isReset = true,
            currentId = mixed.id
        )
    }
}
