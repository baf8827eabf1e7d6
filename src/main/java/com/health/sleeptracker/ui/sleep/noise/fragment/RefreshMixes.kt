/*
 * Reloads the sorted mix list from the repository and delivers a copy to the callback on the main
 * thread. The first-aid noise flag for key 2 is read and then cleared, so only the first call
 * after it was set passes true.
 */
package com.health.sleeptracker.ui.sleep.noise.fragment

import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.network.entity.resp.NoiseMixed
import com.health.sleeptracker.ui.sleep.noise.NoiseRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun refreshMixes(
    fragment: WhiteNoiseMixesFragment,
    refreshAdapter: (List<NoiseMixed>) -> Unit
) {
    val isFirstAidShown = CacheControl.isFirstAidNoiseShown(2)

    if (isFirstAidShown)
        CacheControl.clearFirstAidNoise(2)

    // The handler receives the same callback, so it can refresh the list too.
    val action = WhiteNoiseActionHandler(
        fragment,
        refreshAdapter,
        2
    )

    val dataList = NoiseRepository.getMixedSort(
        isFirstAidShown,
        handle = action
    )

    // The callback updates views, so it is invoked on the main dispatcher.
    withContext(Dispatchers.Main) {
        refreshAdapter.invoke(ArrayList(dataList))
    }
}
