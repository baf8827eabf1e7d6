/*
 * Builds a play list from a mix's sounds and hands it to the players manager as the current mix.
 */
package com.health.sleeptracker.ui.sleep.noise.fragment

import com.health.sleeptracker.dp.table.NoisePlayEntity
import com.health.sleeptracker.network.entity.resp.NoiseMixed
import com.health.sleeptracker.player.multiple.MultiplePlayersManager
import kotlinx.coroutines.delay

suspend fun playNoiseMix(delayFirst: Boolean, noiseMixed: NoiseMixed) {
    if (delayFirst) {
        delay(200)
    }

    val mixPlayList = mutableListOf<NoisePlayEntity>()
    // Each entity takes its timestamp at mapping time, and its duration is narrowed to Int.
    mixPlayList.addAll(noiseMixed.list.map { data ->
        NoisePlayEntity(
            id = data.id,
            url = data.url,
            name = data.name,
            size = data.size,
            timeStamp = System.currentTimeMillis(),
            duration = data.duration.toInt(),
            nameMap = data.nameMap,
        )
    })

    // The list is passed as a new ArrayList, and the mix id is given as the current id.
    MultiplePlayersManager
        .playWhiteNoises(ArrayList(mixPlayList), true, currentId = noiseMixed.id)
}
