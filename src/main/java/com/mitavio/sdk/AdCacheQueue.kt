/*
 * Caches loaded ads per placement id in lists ordered by price, highest first, and wakes render
 * listeners when an ad lands. enqueueAd copies each ad into the queue of every placement
 * registered under its unit id, then notifies one waiting listener per non-empty queue. Readers
 * prune lazily, dropping expired ads as they scan. Methods lock the instance, and queue edits also
 * lock the adQueues map.
 */
package com.mitavio.sdk

import com.mitavio.sdk.api.bean.OMAdInfoInner
import com.mitavio.sdk.api.listener.OMAdRenderShowListener
import java.lang.ref.SoftReference
import java.util.concurrent.LinkedBlockingDeque

class AdCacheQueue<T : BaseAdInstance> {

    fun interface AdTypeChecker {
        fun check(type: Int): Boolean
    }

    /**
     * Per placement id, up to 30 listeners held by SoftReference, newest at the head.
     */
    val renderListeners = HashMap<String, LinkedBlockingDeque<SoftReference<OMAdRenderShowListener>>>()

    val adTypeFilters = HashMap<String, AdTypeChecker>()

    /**
     * Unit id to the placement ids that share its ads, so one ad can sit in several queues at
     * once.
     */
    var placementAdTypes = HashMap<String, MutableList<String>>()

    val adQueues = HashMap<String, MutableList<T>>()

    /**
     * Removes every ad that is expired or whose format maps to no adapter or to an unavailable
     * one; emptied queues stay in the map.
     */
    @Synchronized
    fun clearExpired() {
        synchronized(adQueues) {
            val it = adQueues.entries.iterator()
            while (it.hasNext()) {
                val entry = it.next()
                val queue = entry.value
                val iter = queue.iterator()

                while (iter.hasNext()) {
                    val adWrapper = iter.next()
                    if (adWrapper.isExpired()) {
                        iter.remove()
                        continue
                    }

                    val bridge = AdapterRegistry.INSTANCE.getAdapter(adWrapper.adInfo.format)
                    if (bridge != null && bridge.isAvailable()) {
                        continue
                    }

                    iter.remove()
                }
            }
        }
    }

    @Synchronized
    fun shouldSkipAd(ad: T) {
        val adInfo: OMAdInfoInner = ad.adInfo
        val extraKey: String = adInfo.extraData
        val checker = adTypeFilters[extraKey]
        if (checker != null) {
            val matched = checker.check(adInfo.format)
            if (!matched) {
                val list: List<String>? = placementAdTypes[adInfo.unitId]
                if (list != null) {
                    for (key in list) {
                        if (key == extraKey) {
                            continue
                        }
                        val otherChecker = adTypeFilters[key]
                        if (otherChecker != null) {
                            val otherMatched = otherChecker.check(adInfo.format)
                            if (otherMatched) {
                                return
                            }
                        }
                    }

                }

            }

            return
        }

        val keys: List<String>? = placementAdTypes[adInfo.unitId]
        if (keys != null) {
            for (key in keys) {
                if (key == extraKey) {
                    continue
                }
                val otherChecker = adTypeFilters[key]
                if (otherChecker != null) {
                    val otherMatched = otherChecker.check(adInfo.format)
                    if (otherMatched) {
                        break
                    }
                }
            }
        }

    }

    @Synchronized
    fun addRenderListener(placementId: String, listener: OMAdRenderShowListener) {
        var waiterQueue = renderListeners[placementId]
        if (waiterQueue == null) {
            waiterQueue = LinkedBlockingDeque(30)
            renderListeners[placementId] = waiterQueue
        }

        // When full, the tail, which holds the oldest listener, is evicted: the 31st registration
        // drops the first.
        if (waiterQueue.remainingCapacity() <= 0) {
            waiterQueue.pollLast()
        }
        // enqueueAd polls the head, so the most recent registration is woken first.
        waiterQueue.offerFirst(SoftReference(listener))
    }

    /**
     * Any exception is printed and swallowed, so a failure midway can leave the ad in only some of
     * the listed queues.
     */
    @Synchronized
    fun enqueueAd(placementId: String, ad: T) {
        try {
            val targetIds = placementAdTypes[ad.adInfo.unitId] ?: mutableListOf<String>().also {
                placementAdTypes[ad.adInfo.unitId] = it
            }

            if (targetIds.isEmpty() || !targetIds.contains(placementId)) {
                targetIds.add(placementId)
            }

            for (targetId in targetIds) {
                var targetQueue = adQueues[targetId]
                if (targetQueue == null) {
                    targetQueue = ArrayList<T>()
                    adQueues[targetId] = targetQueue
                }

                synchronized(adQueues) {
                    if (targetQueue.isEmpty()) {
                        targetQueue.add(ad)
                    } else {
                        val adInfo: OMAdInfoInner = ad.adInfo
                        // Format 11 or state 11 ranks by getScaledPrice instead of price, for both
                        // the new ad and each cached one.
                        val newPrice = if (adInfo.format != 11 && adInfo.state != 11) {
                            adInfo.price
                        } else {
                            adInfo.getScaledPrice()
                        }

                        // keep the queue sorted by price, highest first
                        var idx = 0
                        val iter = targetQueue.iterator()
                        while (iter.hasNext()) {
                            val cached = iter.next()
                            val cachedInfo: OMAdInfoInner = cached.adInfo
                            val cachedPrice = if (cachedInfo.format != 11 && cachedInfo.state != 11) {
                                cachedInfo.price
                            } else {
                                cachedInfo.getScaledPrice()
                            }
                            // Inserts before the first strictly lower price, so ties keep arrival
                            // order. Example: [5, 3] plus a new 4 gives [5, 4, 3]; a new 3 passes
                            // both, reaches the last index and is appended, giving [5, 3, 3].
                            if (newPrice > cachedPrice) {
                                targetQueue.add(idx, ad)
                                break
                            } else {
                                if (idx == targetQueue.size - 1) {
                                    targetQueue.add(ad)
                                    break
                                }
                                idx++
                            }
                        }
                    }
                }
            }

            for (targetId in targetIds) {
                val targetQueue = adQueues[targetId]
                if ((if (targetQueue != null) targetQueue.size else 0) > 0) {
                    val waiterQueue = renderListeners[targetId]
                    if (waiterQueue != null) {
                        // The polled listener is consumed even if its reference was already
                        // cleared, so each ad wakes at most one listener per placement.
                        val ref = waiterQueue.pollFirst()
                        if (ref != null) {
                            val listener = ref.get()
                            if (listener != null) {
                                listener.onAdReady()
                            }
                        }
                    }
                }
            }
        } catch (th: Throwable) {
            th.printStackTrace()
        }
    }

    /**
     * Adapter availability is not checked here, so the count can include ads getBestAvailableAd
     * would skip; a placement with no queue counts 0.
     */
    @Synchronized
    fun countValidAds(placementId: String): Int {
        val adList: MutableList<T> = adQueues[placementId] ?: return 0
        var count = 0
        synchronized(adQueues) {
            val iterator = adList.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().isExpired()) {
                    iterator.remove()
                    continue
                }
                count++
            }
        }

        return count;
    }

    /**
     * Returns the first non-expired ad from the head whose format has an available adapter,
     * leaving it in the queue; ads with a missing or unavailable adapter are skipped but kept.
     */
    @Synchronized
    fun getBestAvailableAd(placementId: String): T? {
        val adList: MutableList<T>? = adQueues[placementId];
        if (adList != null) {
            val iterator = adList.iterator()

            synchronized(adQueues) {
                while (true) {
                    if (!iterator.hasNext()) {
                        return null
                    }
                    val wrapper = iterator.next()
                    if (wrapper.isExpired()) {
                        iterator.remove()
                        continue
                    }
                    val unwrappedAd: OMAdInfoInner = wrapper.adInfo

                    val adPlat = AdapterRegistry.INSTANCE.getAdapter(unwrappedAd.format);
                    if (adPlat != null) {
                        if (adPlat.isAvailable()) {
                            return wrapper;
                        }
                    }

                }
            }
        }
        return null;
    }

    /**
     * Returns the live list, creating it if absent, so edits by the caller change the cache.
     */
    @Synchronized
    fun getAdQueue(placementId: String): MutableList<T> {
        var targetQueue = adQueues[placementId]
        if (targetQueue == null) {
            targetQueue = mutableListOf()
            adQueues[placementId] = targetQueue
        }

        return targetQueue;
    }
}
