/*
 * Fills one placement's cache queue with ads, one load at a time. refreshReadyAds supplies the
 * format-20 candidates, and loadNext picks one, starts it, and blocks on a CountDownLatch until
 * releaseLatch ends the attempt chain. loadAndReport handles a failed load: it records the
 * failure, prunes the candidates and, while a non-cache ad is queued, retries the highest
 * remaining bid floor after two seconds. Once the best cached ad has a price, a candidate is
 * dropped if its floor does not beat that price, if its unit is already queued, or if the unit has
 * failed four times within six hours.
 */
package com.mitavio.sdk

import com.mitavio.sdk.api.OMAdSdk
import com.mitavio.sdk.api.bean.OMAdConfig
import com.mitavio.sdk.api.bean.OMAdInfoInner
import com.mitavio.sdk.api.toponCustom.ToponNotify
import com.mitavio.sdk.api.toponCustom.ToponStrategy1Notify
import com.mitavio.sdk.api.tradplusCustom.TradplusBidNotify
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.CountDownLatch
import kotlin.math.min

/**
 * Controls asynchronous creation of multiple ad instances.
 */
class AdPlacementLoader<T : BaseAdInstance>(
    adPlacement: OMAdConfig.OMAdPlacement,
    val params: AbstractAdLoader<*>
) : AdStrategy(adPlacement.type) {
    val placementId: String = params.placementId
    /**
     * The manager is cast without a check, and every queue read and best-ad lookup below goes
     * through it, keyed by placementId.
     */
    @Suppress("UNCHECKED_CAST")
    val repository: AdCacheQueue<BaseAdInstance> = params.manager as AdCacheQueue<BaseAdInstance>
    /**
     * Holds only the format-20 entries from the last refreshReadyAds call and is rebuilt on each
     * refresh.
     */
    val readyAds = ArrayList<OMAdInfoInner>()
    /**
     * A pruned working copy of readyAds that filterCandidates rebuilds and loadAndReport shrinks,
     * guarded by listLock.
     */
    val loadingAds = ArrayList<OMAdInfoInner>()
    private var capacity: Int = adPlacement.capacity
    /**
     * Failure count per unit id, guarded by counterLock.
     */
    private val failCounts = mutableMapOf<String, Int>()
    /**
     * Time of each unit's first failure since its last reset; 0 means none recorded.
     */
    private val failTimestamps = mutableMapOf<String, Long>()
    private val listLock = Mutex()

    private val counterLock = Mutex()

    /**
     * Each loadNext call makes a fresh latch, and releaseLatch counts it down to unblock the
     * waiting call.
     */
    private var latch: CountDownLatch? = null
    override suspend fun loadNext() {
        OMAdSdk.getAppContext()
        if (isFull()) return

        val list = readyAds
        if (list.isEmpty()) return
        // The latch must exist before loadAd runs, because loadAd can release it at once on an
        // early exit.
        latch = CountDownLatch(1)
        val num = countAvailable()
        // With no non-cache ad queued, the cheapest candidate is tried first. Otherwise candidates
        // are pruned against the best cached price and the highest floor goes first.
        if (num == 0) {
            // nothing cached yet: start with the lowest bid floor
            loadAd(list, list.minByOrNull { it.bidFloor })
        } else {
            filterCandidates(null)
            if (loadingAds.isEmpty()) return
            loadAd(loadingAds, loadingAds.maxByOrNull { it.bidFloor })
        }

        try {
            // This blocks the calling thread until releaseLatch runs. An interruption is only
            // logged.
            latch?.await()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }

        countAvailable()
    }

    /**
     * custom
     */
    override fun onToponNotify(notify: ToponNotify?) {

    }

    override fun onToponStrategyNotify(notify: ToponStrategy1Notify?) {

    }

    override fun onTradplusBid(notify: TradplusBidNotify?) {

    }

    @Synchronized
    override fun refreshReadyAds(list: java.util.ArrayList<OMAdInfoInner>) {
        readyAds.clear()
        val it: Iterator<OMAdInfoInner> = list.iterator()
        while (it.hasNext()) {
            val next: OMAdInfoInner = it.next()
            if (next.format == 20) {
                readyAds.add(next)
            }
        }
        // Capacity rises by at most one per refresh and never exceeds the number of candidates.
        // For example, capacity 2 with 5 entries gives min(5, 3) = 3, while an empty list sets it
        // to 0, so isFull then always returns true.
        capacity = min(readyAds.size, capacity + 1)
    }

    override fun isFull(): Boolean {
        // For example, with capacity 3, a queue of two non-cache ads and one cache ad counts as 2,
        // so it is not full.
        return countAvailable() >= capacity
    }

    internal suspend fun filterCandidates(failedItem: OMAdInfoInner?) {
        val best = repository.getBestAvailableAd(placementId)
        listLock.withLock {
            loadingAds.clear()
            // The copy runs under this instance's monitor because refreshReadyAds is @Synchronized
            // and clears readyAds.
            synchronized(this@AdPlacementLoader) { loadingAds.addAll(readyAds) }
            if (failedItem != null) {
                loadingAds.remove(failedItem)
            }
            val bestPrice = best?.adInfo?.price
            // Without a priced best ad, no pruning happens. For example, a best price of 1.5 drops
            // floors 1.0 and 1.5 and keeps 2.0 unless that unit is blocked or already queued.
            if (bestPrice != null) {
                val queue = repository.getAdQueue(placementId)
                val stale = mutableListOf<OMAdInfoInner>()
                for (candidate in loadingAds) {
                    val candPrice = candidate.bidFloor
                    val adId = candidate.unitId
                    val shouldRemove = when {
                        candPrice <= bestPrice -> true
                        isBlocked(adId) -> true
                        else -> queue.any { it.adInfo.unitId == adId }
                    }
                    if (shouldRemove) stale.add(candidate)
                }
                // Removals are collected first so that loadingAds is not changed while it is being
                // iterated.
                if (stale.isNotEmpty()) loadingAds.removeAll(stale)
            }
        }
    }

    private suspend fun recordAttempt(adId: String?) {
        if (adId.isNullOrEmpty()) return
        counterLock.withLock {
            failCounts[adId] = failCounts.getOrDefault(adId, 0) + 1
            // The timestamp is set only while it is absent or 0, so it marks the first failure of
            // a run until resetFailures clears it.
            if (failTimestamps.getOrDefault(adId, 0L) == 0L) {
                failTimestamps[adId] = System.currentTimeMillis()
            }
        }
    }

    private fun isBlocked(adId: String): Boolean {
        val count = failCounts[adId] ?: 0
        if (count < 4) return false          // 未满 4 次机会继续尝试
        val first = failTimestamps[adId] ?: 0L
        // For example, a fourth failure whose first failure was at time T blocks the unit until T
        // plus six hours. A missing timestamp reads as 0, so the unit is not blocked.
        return System.currentTimeMillis() - first < 6 * 60 * 60 * 1000L
    }

    /**
     * Applies the same pruning as filterCandidates to the current loadingAds without refilling it
     * from readyAds.
     */
    private suspend fun pruneBlocked() {
        val best = repository.getBestAvailableAd(placementId)
        listLock.withLock {
            val bestPrice = best?.adInfo?.price
            if (bestPrice != null) {
                val queue = repository.getAdQueue(placementId)
                val stale = mutableListOf<OMAdInfoInner>()
                for (candidate in loadingAds) {
                    val candPrice = candidate.bidFloor
                    val adId = candidate.unitId
                    val shouldRemove = when {
                        candPrice <= bestPrice -> true
                        isBlocked(adId) -> true
                        else -> queue.any { it.adInfo.unitId == adId }
                    }
                    if (shouldRemove) stale.add(candidate)
                }
                if (stale.isNotEmpty()) loadingAds.removeAll(stale)
            }
        }
    }

    fun containsAdId(adId: String): Boolean {
        val queue = repository.getAdQueue(placementId)
        return queue.isNotEmpty() && queue.any { it.adInfo.unitId == adId }
    }

    /**
     * For example, three queued ads with one marked isCache count as 2.
     */
    fun countAvailable(): Int {
        val queue = repository.getAdQueue(placementId)
        var count = queue.size
        for (item in queue) {
            if (item.adInfo.isCache) count--
        }
        return count
    }

    internal fun loadAd(candidates: MutableList<OMAdInfoInner>?, next: OMAdInfoInner?) {

        // Each early return releases the latch so that loadNext stops waiting.
        if (candidates.isNullOrEmpty() || !params.ready) {
            releaseLatch()
            return
        }

        next ?: run { releaseLatch(); return }
        val format = next.format
        val now = repository.getAdQueue(placementId)
        // Counts queued ads that share both the format and the isCache flag of next, so the
        // capacity applies to each such slot.
        var sameSlotCount = 0
        for (q in now) {
            val adInfo = q.adInfo
            if (adInfo.format == format && adInfo.isCache == next.isCache) {
                sameSlotCount++
            }
        }
        if (sameSlotCount >= capacity) {
            releaseLatch()
            return
        }
        // This path does not release the latch here. The handler gets the candidate list and the
        // current entry.
        val ad = params.createAd(
            next,
            -1.0,
            AdEventHandler(this, candidates, next)
        )
        ad.initPlatform()
    }

    fun releaseLatch() {
        latch?.countDown()
    }

    internal suspend fun resetFailures(adId: String?) {
        if (adId.isNullOrEmpty()) return
        counterLock.withLock {
            // Zeroing both the count and the timestamp makes isBlocked return false for this unit.
            failCounts[adId] = 0
            failTimestamps[adId] = 0L
        }
    }

    class Sentinel

    internal suspend fun loadAndReport(
        ad: BaseAdInstance,
        candidates: MutableList<OMAdInfoInner>,
        current: OMAdInfoInner,
        code: Int,
        reason: String?
    ) {
        try {
            // The failure notice is posted to the main thread and not awaited.
            GlobalScope.launch(Dispatchers.Main) {
                AdLoadFailureNotifier(this@AdPlacementLoader, ad, code, reason).run()
            }
            repository.clearExpired()
            // The failed entry is removed and the rest pruned only when a non-cache ad is
            // available. Otherwise the candidates stay as they are and the retry below is skipped.
            if (countAvailable() != 0) {
                listLock.withLock {
                    candidates.remove(current)
                }
                pruneBlocked()
            }
            recordAttempt(current.unitId)
            val adInfo = ad.adInfo
            adInfo.source?.let { it.callback.onBidLoss(adInfo, null, LossReason.INTERNAL) }

            // The retry uses the highest remaining floor, and loadAd then decides whether the
            // latch is released, so this path returns without releasing it.
            if (candidates.isNotEmpty() && countAvailable() != 0) {
                kotlinx.coroutines.delay(2000)
                loadAd(candidates, candidates.maxByOrNull { it.bidFloor })
                return
            }
            if (candidates.isEmpty()) countAvailable()
            releaseLatch()
        } catch (e: Throwable) {
            e.printStackTrace()
            // Any throwable still releases the latch, so loadNext is never left waiting.
            releaseLatch()
        }
    }
}
