/*
 * Loads and hands out ads for a single placement. load passes each request to the shared
 * AdLoaderCache and holds some of them back for a random wait. takeCachedAd takes the best cached
 * ad for the placement and removes it from every queue, so the same ad cannot be handed out twice.
 */
package com.mitavio.sdk

import com.mitavio.sdk.api.bean.OMAdError
import com.mitavio.sdk.api.listener.OMAdLoadListener
import com.mitavio.sdk.api.listener.OMAdShowListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Calendar
import kotlin.random.Random

abstract class AdLoaderBase<T : BaseAdInstance>(
    @JvmField val placementId: String,
    @JvmField val loader: AdLoaderCache,
    @JvmField val cache: AdCacheQueue<T>
) {
    abstract fun requestAd(adId: String)

    /**
     * The load runs at once if it is forced, if SdkState.isRandomDelayEnabled is false, or if the
     * current minute is anything but 0. Only an unforced request made in minute 0 with the flag on
     * waits.
     */
    fun load(force: Boolean, listener: OMAdLoadListener) {
        if (force || !SdkState.isRandomDelayEnabled ||
            Calendar.getInstance().get(Calendar.MINUTE) != 0
        ) {
            // Loads an ad.
            loader.loadAd(placementId, force, listener)
        } else {
            // At the top of the hour, load after a random delay.
            GlobalScope.launch(Dispatchers.IO) {
                // nextLong excludes its upper bound, so the wait lasts from 2 minutes up to just
                // under 20 minutes.
                delay(Random.nextLong(120_000L, 1_200_000L))
                loader.loadAd(placementId, force, listener)
            }
        }
    }

    fun takeCachedAd(listener: OMAdShowListener): BaseAdInstance? {
        // Obtain a valid ad from the cache.
        val ad = cache.getBestAvailableAd(placementId)
        if (ad != null) {
            // Remove the ad from every cached queue
            synchronized(cache) {
                synchronized(cache.adQueues) {
                    for (queue in cache.adQueues.values) {
                        if (queue.isNotEmpty()) {
                            queue.remove(ad)
                        }
                    }
                }
            }
        } else {
            // No cached ad available
            listener.onAdShowFailed(
                null,
                OMAdError(
                    -20007,
                    "ERROR_AD_SHOW_ERROR_NONE"
                )
            )
        }
        return ad
    }
}
