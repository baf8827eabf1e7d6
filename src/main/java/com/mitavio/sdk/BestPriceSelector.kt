/*
 * Runs one selection pass for a task's loader. Failures for the unit are reset; only when exactly
 * one ad is available and the loader is not full does it filter candidates, wait and load the
 * candidate with the highest floor, and every other path releases the latch.
 */
package com.mitavio.sdk

import kotlinx.coroutines.delay

class BestPriceSelector(
    private val loader: AdPlacementLoader<*>,
    val task: BaseAdInstance
) {

    suspend fun run() {
        val unitId = task.adInfo.unitId
        loader.resetFailures(unitId)
        if (loader.countAvailable() == 1 && !loader.isFull()) {
            loader.filterCandidates(task.adInfo)

            if (loader.loadingAds.isEmpty()) {
                loader.releaseLatch()
                return
            }

            // Waits before picking the candidate with the highest bid floor
            delay(2000)
            // If loadingAds is emptied during the delay, best is null.
            val best = loader.loadingAds.maxByOrNull { it.bidFloor }

            loader.loadAd(loader.loadingAds, best)
        } else {
            loader.releaseLatch()
        }
    }
}
