/*
 * Runs one loading round for an ad placement. updateAdList sorts the placement's ad sources into
 * per-format lists and sets the cache quota, and clearState then loads them concurrently and
 * settles a winning price. The adx bid, the mixed bid and, for adType 5, a polled cached price
 * each run under a 5000 ms limit. The best of them answers every registered topon and tradplus
 * notify, and together with the format-22 price it sets the floor for the format-4 bidding ad.
 * Loaded ads reach the shared cache queue through LoaderListener, and pending ads held by the
 * loader expire after ten minutes through a self-rescheduling timer.
 */
package com.mitavio.sdk

import com.mitavio.sdk.ConditionalRunKt.runIfTrue
import com.mitavio.sdk.api.OMAdSdk
import com.mitavio.sdk.api.bean.OMAdConfig
import com.mitavio.sdk.api.bean.OMAdError
import com.mitavio.sdk.api.bean.OMAdInfoInner
import com.mitavio.sdk.api.bean.OMStatus
import com.mitavio.sdk.api.listener.OMAdLoadListener
import com.mitavio.sdk.api.toponCustom.ToponNotify
import com.mitavio.sdk.api.toponCustom.ToponStrategy1Notify
import com.mitavio.sdk.api.tradplusCustom.TradplusBidNotify
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.timer
import kotlin.coroutines.resume
import kotlin.math.max
import kotlin.math.min
import kotlin.properties.Delegates
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Age in milliseconds, ten minutes, after which removeExpiredAds drops a pending ad; an entry
 * counts as expired only when it is strictly older.
 */
private const val MAX_DURATION = 600000L
/**
 * Limit in milliseconds for each bid phase in clearState: the adx load, the mixed bid and the
 * adType 5 price poll.
 */
private const val BID_TIMEOUT = 5000L
/**
 * Poll interval for the adType 5 price wait; within the 5000 ms limit the loop checks about ten
 * times at most.
 */
private const val CHECKCACHE_DELAY = 500L
/**
 * Period of the expiry timer; each firing reschedules the timer, so the next firing is normally
 * set by the oldest pending ad.
 */
private const val CHECK_STATUS_DELAY = 100L

class AdLoaderWorker<T : AdHolder>(
    val placement: OMAdConfig.OMAdPlacement,
    val loader: AbstractAdLoader<*>
) : AdStrategy(placement.strategyConfig) {

    val placementId: String = loader.placementId
    /**
     * The loader's queue is cast unchecked so that ads of any holder type can be enqueued and
     * counted under placementId.
     */
    @Suppress("UNCHECKED_CAST")
    val manager: AdCacheQueue<BaseAdInstance> = loader.manager as AdCacheQueue<BaseAdInstance>
    /**
     * Price settled by the current round: -1.0 before it is settled, 0.0 when no bid won, positive
     * when one did; addTradplusBidNotify answers late notifies from it.
     */
    var maxPrice: Double = -1.0
    /**
     * Holds the adx price of the current round and is reset to 0.0 when clearState ends.
     */
    var toponPrice: Double = 0.0
    /**
     * Deferred of the format-11 load that runs outside the mixed bid's timeout; the bid round
     * awaits it so the load finishes within clearState.
     */
    var loadJob: Deferred<OMAdInfoInner?>? = null

    // 缓存一些临时广告
    val c4Ads: ArrayList<OMAdInfoInner> = ArrayList()
    /**
     * Per-format working lists filled by updateAdList and emptied when clearState ends; clearState
     * loads only the first entry of each list.
     */
    val c4WaterfallAds: ArrayList<OMAdInfoInner> = ArrayList()
    val c11Ads: ArrayList<OMAdInfoInner> = ArrayList()
    val adxAds: ArrayList<OMAdInfoInner> = ArrayList()
    val c26Ads: ArrayList<OMAdInfoInner> = ArrayList()
    val c6Ads: ArrayList<OMAdInfoInner> = ArrayList()
    val c22Ads: ArrayList<OMAdInfoInner> = ArrayList()

    /**
     * Topon notifies keyed by request id; a later notify with the same id replaces the earlier
     * one, and onToponUnready removes one so the round never answers it.
     */
    val toponNotifies : LinkedHashMap<String, ToponStrategy1Notify> = LinkedHashMap()
    /**
     * Bid jobs whose completed flags the adType 5 price poll checks, and which the bid round
     * awaits before loading the format-4 bidding ad.
     */
    val bidJobs: ArrayList<JobDelegate<Unit>> = ArrayList()

    /**
     * Tradplus notifies keyed by request id, answered with maxPrice once the bid round settles it.
     */
    val tradplusNotifies: LinkedHashMap<String, TradplusBidNotify> = LinkedHashMap()

    /**
     * Deferreds the bid round awaits: the wait list before the format-4 bidding load, the pending
     * and bid lists after it.
     */
    val tradplusPendingList: ArrayList<Deferred<*>> = ArrayList()
    val tradplusWaitList: ArrayList<Deferred<*>> = ArrayList()
    val tradplusBidList: ArrayList<Deferred<*>> = ArrayList()

    /**
     * Quota for queued ads that are neither cache ads nor format 6; reading it before updateAdList
     * has set it throws IllegalStateException.
     */
    private var cacheNum: Int by Delegates.notNull()

    /**
     * Base callback for each ad load: it enqueues loaded ads, forwards results to the loader's
     * listener on the main thread and, for adType 2, keeps the price offer record in step with the
     * ad.
     */
    open class LoaderListener(private val owner: AdLoaderWorker<*>) : AdLoadCallback {
        // The worker's members this listener works on.
        private val manager get() = owner.manager
        private val placementId get() = owner.placementId
        private val loader get() = owner.loader
        private val placement get() = owner.placement
        private val toponNotifies get() = owner.toponNotifies
        private val tradplusNotifies get() = owner.tradplusNotifies
        private fun recordOffer(price: Double, requestID: String, token: String) = owner.recordOffer(price, requestID, token)
        private fun removeOffer(requestID: String, token: String) = owner.removeOffer(requestID, token)


        // Final, so a subclass cannot skip enqueuing cached ads.
        final override fun onAdCached(ad: AdHolder) {
            manager.enqueueAd(placementId, ad)
        }

        // Reports the failure to the loader's listener on the main thread, then, for adType 2,
        // drops the offer that onLoadSuccess recorded for this ad.
        override fun onLoadFailed(ad: AdHolder, info: OMAdInfoInner, code: Int, message: String) {
            GlobalScope.launch(Dispatchers.Main) {
                loader.listener?.let {
                    it.onAdLoadFailed(OMStatus.OM_FAILED, ad.publicInfo, OMAdError(code, message))
                }
            }
            manager.clearExpired()

            if (placement.adType == 2) {
                // Format 4 offers are keyed by the holder's hash, format 11 offers by the source's
                // hash, and any other format by an empty string.
                val adInfo = ad.adInfo
                // This token must match the one recordOffer used in onLoadSuccess, or removeOffer
                // will not find the offer. When source is null, the sourceType-11 branch yields
                // the string "null".
                val token =
                    if (adInfo.format == 4) {
                        ad.hashCode().toString()
                    } else if (adInfo.format == 11) {
                        adInfo.source?.hashCode().toString()
                    } else {
                        ""
                    }
                removeOffer(adInfo.requestId, token)
            }
        }

        // Drops the offer of an invalid ad with the same token rule as onLoadSuccess, without
        // telling the loader's listener.
        override fun onAdInvalid(ad: AdHolder, info: OMAdInfoInner) {
            if (placement.adType == 2) {
                val adInfo = ad.adInfo
                val token =
                    if (adInfo.format == 4) {
                        ad.hashCode().toString()
                    } else if (adInfo.format == 11) {
                        adInfo.source?.hashCode().toString()
                    } else {
                        ""
                    }
                removeOffer(adInfo.requestId, token)
            }
        }

        // Enqueues the ad first, then reports success through onAdLoadFailed with OM_SUCCESS and a
        // null error. It also sets the loader's pendingLoad and, for adType 2, records the source
        // revenue as this ad's offer, or 0.0 when there is no source.
        override fun onLoadSuccess(ad: AdHolder, info: OMAdInfoInner) {
            manager.enqueueAd(placementId, ad)
            GlobalScope.launch(Dispatchers.Main) {
                loader.listener?.let {
                    it.onAdLoadFailed(OMStatus.OM_SUCCESS, ad.publicInfo, null)
                }
            }
            loader.pendingLoad = true
            manager.clearExpired()

            runIfTrue(placement.adType == 2) {
                val adInfo = ad.adInfo
                val token =
                    if (adInfo.format == 4) {
                        ad.hashCode().toString()
                    } else if (adInfo.format == 11) {
                        adInfo.source?.hashCode().toString()
                    } else {
                        ""
                    }
                recordOffer(adInfo.source?.revenue ?: 0.0, adInfo.requestId, token)
            }
        }

        // These callbacks, up to onPriceReceived, do nothing here except the final onBidPrice;
        // subclasses such as the one in loadAd may override the open ones.
        override fun onStateChanged(state: Int) {
        }

        override fun onError(message: String) {
        }

        override fun onReadyChanged(ready: Boolean) {
        }

        override fun onBiddingChanged(bidding: Boolean) {
        }

        override fun onProgress(value: Int) {
        }

        final override fun onBidPrice(price: Double) {}

        override fun onMessage(key: String, value: String) {}

        override fun onBidResult(price: Double, code: Int) {

        }

        override fun onPriceReceived(price: Double, requestId: String) {
        }

        final override fun onAdRemoved(info: OMAdInfoInner) {
        }

        // A null id or an unregistered one does nothing; a removed notify gets no C2S answer from
        // the round.
        final override fun onToponUnready(requestId: String?) {
            requestId?.let {
                toponNotifies.remove(it)?.let { notify ->
                    notify.onToponCustomUnReady()
                }
            }
        }

        // Works like onToponUnready, but on the tradplus notifies.
        final override fun onTradplusUnready(requestId: String?) {
            requestId?.let {
                tradplusNotifies.remove(it)?.let { notify ->
                    notify.onCustomUnReady()
                }
            }
        }

        final override fun onAdRequested(info: OMAdInfoInner) {
        }
    }

    class EmptyHolder

    /**
     * Blank request ids are dropped, so the round never answers such a notify.
     */
    override fun addToponStrategy1Notify(notify: ToponStrategy1Notify) {
        notify.getRequestId().takeUnless { it.isBlank() }?.let { requestId ->
            toponNotifies[requestId] = notify
        }
    }

    override fun addToponNotify(notify: ToponNotify) {
    }

    /**
     * Empty ids fail at once and are not stored. Once a round has settled maxPrice, a new notify
     * is answered right away: a positive price succeeds and 0.0 fails. At -1.0 the notify waits
     * for clearState's answer loop.
     */
    override fun addTradplusBidNotify(notify: TradplusBidNotify) {
        val requestId = notify.getRequestId()
        if (requestId.isEmpty()) {
            notify.onC2SFailed()
            return
        }

        tradplusNotifies[requestId] = notify
        val price = maxPrice
        if (price > 0.0) {
            notify.onC2SSuccess(price)
        } else if (price == 0.0) {
            notify.onC2SFailed()
        }
    }

    /**
     * Synchronized so that concurrent calls cannot interleave their clear and fill steps on the
     * shared lists.
     */
    @Synchronized
    override fun updateAdList(list: ArrayList<OMAdInfoInner>) {
        c4Ads.clear()
        c4Ads.addAll(
            list.filter { ad -> ad.format == 4 && ad.isBidding }
        )
        c4WaterfallAds.clear()
        c4WaterfallAds.addAll(
            list.filter { ad -> ad.format == 4 && !ad.isBidding }
        )
        c11Ads.clear()
        // Format 11 ads are kept only while AdapterRegistry.isAdsAllowed() is true; otherwise the
        // list stays empty and adds nothing to the quota.
        if (AdapterRegistry.isAdsAllowed()) {
            c11Ads.addAll(
                list.filter { ad -> ad.format == 11 }
            )
        }

        // Format 26 splits on isCache: non-cache ads go to the adx bid, cache ads to the separate
        // c26 load.
        adxAds.clear()
        adxAds.addAll(
            list.filter { ad -> ad.format == 26 && !ad.isCache }
        )
        c26Ads.clear()
        c26Ads.addAll(
            list.filter { ad -> ad.format == 26 && ad.isCache }
        )
        c22Ads.clear()
        c22Ads.addAll(
            list.filter { ad -> ad.format == 22 }
        )
        c6Ads.clear()
        c6Ads.addAll(
            list.filter { ad -> ad.format == 6 }
        )

        // c4 和 c11 各占 5 个名额，adx 和 c22 按数量计，上限为 cacheSize + 1
        var num = 0
        if (c4Ads.size + c4WaterfallAds.size >= 1) {
            num += 5
        }
        if (c11Ads.isNotEmpty()) {
            num += 5
        }
        num += adxAds.size
        num += c22Ads.size
        // Example: one format-4 ad, two format-11 ads, three adx ads and no format-22 ad give 5 +
        // 5 + 3 = 13. With cacheSize 4 the quota is min(5, 13) = 5.
        num = min(placement.cacheSize + 1, num)
        cacheNum = num
    }

    /**
     * Cache ads and format 6 ads are left out of the count, because the c26 and c6 loads test the
     * queue for their own kind. The cache is full when the count reaches cacheNum.
     */
    override fun isCacheFull(): Boolean {
        val list = manager.getAdQueue(placementId)//加载器里用到的缓存
        val num = list.count { ad ->
            !ad.adInfo.isCache && ad.adInfo.format != 6
        }
        return num >= cacheNum
    }

    /**
     * The four top-level jobs run in a supervisor scope, so a failing job does not cancel the
     * others, and the per-round state is reset only after all of them finish.
     */
    override suspend fun clearState() {
        val context = OMAdSdk.getAppContext()
        supervisorScope {
            val c4WaterfallJob = async { loadC4Waterfall() }
            val bidJob = async {
                var reloadJob: Deferred<Boolean>? = null
                // Handles a winning mixed-bid ad: it tells the source it won, removes the ad from
                // the loader's pending list, reschedules expiry for the rest and loads the ad
                // unless the cache is full. reloadJob keeps only the latest such job.
                val onLoaded: (OMAdInfoInner) -> Unit = { inner ->
                    reloadJob = async {
                        inner.source?.let { it.callback.onBidWin(inner) }
                        loader.pendingAds.removeIf { it.second == inner }
                        scheduleExpireCheck()
                        loadAd(inner, checkFull = true)
                    }
                }

                // Loads the first adx ad on the IO dispatcher. It yields revenue and request id on
                // success, and null when there is no adx ad, the load fails or 5000 ms pass.
                val adxJob = async(Dispatchers.IO) {
                    withTimeoutOrNull(BID_TIMEOUT) {
                        if (adxAds.isNotEmpty()) {
                            coroutineScope {
                                adxAds.firstOrNull()?.let { ad ->
                                    if (loadAd(ad)) Pair(ad.source?.revenue ?: 0.0, ad.requestId) else null
                                }
                            }
                        } else {
                            null
                        }
                    }
                }

                // Set when the mixed bid times out, so a format-11 load that finishes later goes
                // through onLoaded itself instead of being returned.
                var timedOut = false
                val mixedJob = async {
                    runCatching {
                        withTimeout(BID_TIMEOUT) {
                            val onLateLoaded: (OMAdInfoInner) -> Unit = { inner ->
                                if (timedOut) {
                                    onLoaded(inner)
                                }
                            }
                            removeExpiredAds()
                            // With two or more pending ads, the one with the highest revenue is
                            // taken without a new load; for example, revenues 0.4 and 0.9 give the
                            // 0.9 ad.
                            if (loader.pendingAds.size >= 2) {
                                loader.pendingAds.maxBy { it.second.source?.revenue ?: 0.0 }.second
                            } else {
                                // The format-11 load runs in its own non-cancellable scope, so the
                                // 5000 ms timeout ends only the wait while the load keeps going.
                                val scope = CoroutineScope(Dispatchers.IO + NonCancellable)
                                scope.async {
                                    c11Ads.firstOrNull()?.let { ad ->
                                        if (loadAd(ad)) ad.also(onLateLoaded) else null
                                    }
                                }.also { loadJob = it }.await()
                            }
                        }
                    }.onFailure {
                        // Any failure, the timeout included, makes the mixed result null.
                        timedOut = true
                    }.getOrNull()
                }

                // For adType 5 only, the cached max price is used in place of the mixed bid's
                // result. While some adx ad is not yet queued, the job polls until a bid job
                // exists, every bid job has set completed and the price is positive. With no bid
                // jobs, only the timeout ends the loop, and the cached price is then read once
                // more.
                val c5Job = if (placement.adType == 5) {
                    async {
                        runCatching {
                            withTimeout(BID_TIMEOUT) {
                                var price = EmptyAdapter2.INSTANCE.getMaxValue(2)
                                val loadedIds = manager.getAdQueue(placementId).map { it.adInfo.requestId }
                                if (adxAds.count { it.requestId !in loadedIds } > 0) {
                                    // 等待竞价任务全部完成且缓存价格有效
                                    do {
                                        delay(CHECKCACHE_DELAY)
                                        price = EmptyAdapter2.INSTANCE.getMaxValue(2)
                                    } while (!(bidJobs.isNotEmpty() && bidJobs.all { it.completed } && price > 0.0))
                                }
                                price
                            }
                        }.getOrElse {
                            // 超时或异常时取缓存价格
                            EmptyAdapter2.INSTANCE.getMaxValue(2)
                        }
                    }
                } else {
                    null
                }

                // Loads the first format-22 ad; its revenue, or 0.0, only raises the format-4
                // floor and plays no part in the C2S answers.
                val c22Job = async {
                    coroutineScope {
                        c22Ads.firstOrNull()?.let { ad -> if (loadAd(ad)) ad.source?.revenue else null } ?: 0.0
                    }
                }

                // A missing adx result counts as price 0.0 with an empty request id.
                val (adxPrice, adxRequestId) = adxJob.await() ?: Pair(0.0, "")
                toponPrice = adxPrice
                val bestPrice: Double
                // For adType 5 the mixed result is never read, so only a late format-11 load
                // reaches onLoaded.
                if (c5Job != null) {
                    val c5Price = c5Job.await()
                    bestPrice = max(adxPrice, c5Price)
                    if (c5Price > 0.0) {
                        toponNotifies.values.forEach { it.onC2SSuccess(bestPrice) }
                    } else {
                        toponNotifies.values.forEach { it.onC2SFailed() }
                    }
                } else {
                    val inner = mixedJob.await()
                    val bidPrice = inner?.source?.revenue ?: 0.0
                    bestPrice = max(adxPrice, bidPrice)
                    if (bestPrice > 0.0) {
                        // Ties go to the mixed bid: with adx 1.0 and bid 1.0, the bid ad is loaded
                        // and every topon notify gets success.
                        if (bestPrice == bidPrice) {
                            if (inner != null) {
                                onLoaded(inner)
                            }
                            toponNotifies.values.forEach { it.onC2SSuccess(bestPrice) }
                        } else if (bestPrice == adxPrice) {
                            // When adx wins, the notify registered under the adx request id gets a
                            // failure and every other notify gets the adx price. Example: adx 1.2
                            // and bid 0.8 send 1.2 to all but that one.
                            for ((key, notify) in toponNotifies) {
                                if (key == adxRequestId) {
                                    notify.onC2SFailed()
                                    continue
                                }
                                notify.onC2SSuccess(bestPrice)
                            }
                        }
                    } else {
                        toponNotifies.values.forEach { it.onC2SFailed() }
                    }
                }

                // maxPrice is set before the tradplus loop, so any notify added from here until
                // the round ends is answered when it registers.
                maxPrice = bestPrice
                tradplusNotifies.values.forEach { notify ->
                    val price = maxPrice
                    if (price > 0.0) {
                        notify.onC2SSuccess(price)
                    } else {
                        notify.onC2SFailed()
                    }
                }

                val c22Price = c22Job.await()
                bidJobs.awaitAll()
                tradplusWaitList.awaitAll()

                // The format-4 bidding ad loads only after the other bids and waits are done. Its
                // floor is the higher of the best bid and the format-22 price; for example, best
                // 0.8 and format-22 1.5 give 1.5.
                val floorPrice = max(bestPrice, c22Price)
                coroutineScope {
                    async { c4Ads.firstOrNull()?.let { ad -> loadAd(ad, floorPrice) } }
                }.await()

                tradplusPendingList.awaitAll()
                tradplusBidList.awaitAll()

                // Awaiting the late format-11 load and the last win handling keeps both inside the
                // round, before the state below is cleared.
                loadJob?.await()
                reloadJob?.await()
            }
            // Loads the first format-26 cache ad only when the queue holds no cache ad at the
            // moment the job starts.
            val c26Job = async {
                c26Ads.firstOrNull()?.let { ad ->
                    if (manager.getAdQueue(placementId).count { it.adInfo.isCache } == 0) loadAd(ad) else Unit
                }
            }
            // 只加载第一条备用广告，且缓存中没有同类广告时才加载
            val c6Job = async {
                c6Ads.firstOrNull()?.let { ad ->
                    if (manager.getAdQueue(placementId).count { it.adInfo.format == 6 } == 0) loadAd(ad) else Unit
                }
            }
            listOf(c4WaterfallJob, c26Job, c6Job, bidJob).awaitAll()
        }

        // Once the lists are empty, the next round loads nothing until updateAdList fills them
        // again.
        c4Ads.clear()
        c4WaterfallAds.clear()
        c11Ads.clear()
        adxAds.clear()
        c26Ads.clear()
        c6Ads.clear()
        c22Ads.clear()

        // Resetting maxPrice to -1.0 makes tradplus notifies added before the next round wait for
        // that round's answer.
        toponNotifies.clear()
        tradplusPendingList.clear()
        bidJobs.clear()
        tradplusNotifies.clear()
        tradplusBidList.clear()
        tradplusWaitList.clear()
        loadJob = null
        toponPrice = 0.0
        maxPrice = -1.0
    }

    /**
     * Loads only the first waterfall ad, with the default price -1.0.
     */
    suspend fun loadC4Waterfall() {
        c4WaterfallAds.firstOrNull()?.let { loadAd(it) }
    }

    /**
     * Suspends until the created ad reports success (true) or failure (false); with checkFull set
     * and a full cache, it returns false without creating an ad. Nothing here stops the load when
     * the wait is cancelled. If the listener is called later, the base class still enqueues the
     * ad.
     */
    suspend fun loadAd(
        inner: OMAdInfoInner,
        price: Double = -1.0,
        checkFull: Boolean = false
    ): Boolean =
        suspendCancellableCoroutine { continuation ->
            val resumed = AtomicBoolean(false)
            if (checkFull && isCacheFull()) {
                // 缓存已满，直接结束加载
                continuation.resume(false)
            } else {
                val listener = object : LoaderListener(this@AdLoaderWorker) {
                    override fun onLoadSuccess(ad: AdHolder, info: OMAdInfoInner) {
                        super.onLoadSuccess(ad, info)
                        // The flag ensures the continuation resumes only once, even if several
                        // callbacks arrive.
                        if (resumed.compareAndSet(false, true)) {
                            continuation.resume(true)
                        }
                    }

                    override fun onLoadFailed(ad: AdHolder, info: OMAdInfoInner, code: Int, message: String) {
                        super.onLoadFailed(ad, info, code, message)
                        if (resumed.compareAndSet(false, true)) {
                            continuation.resume(false)
                        }
                    }
                }
                loader.createAd(inner, price, listener).initPlatform()
            }
        }

    /**
     * Only adType 2 keeps offers; calls for any other type do nothing.
     */
    fun recordOffer(price: Double, requestID: String, token: String) {
        if (placement.adType == 2) {
            EmptyAdapter2.INSTANCE.addRecord(requestID, placementId, token, placement.adType, price, false)
        }
    }

    /**
     * The key is built with price 0.0 and the given token, and it is removed while holding the
     * record cache's monitor.
     */
    fun removeOffer(requestID: String, token: String) {
        if (placement.adType == 2) {
            val cache = EmptyAdapter2.INSTANCE
            val poolKey = placementId
            val adType = placement.adType
            synchronized(cache) {
                val offerKey = PlacementEcpmRecord(adType, requestID, poolKey, 0.0, token)
                cache.records.remove(offerKey)
            }
        }
    }

    /**
     * Drops loader pending ads older than MAX_DURATION. For each one it removes, adType 2 offers
     * are dropped with a source-hash token and the source is told it lost. Example: an entry
     * stamped 1,000,000 ms is dropped at 1,600,001 ms but not at 1,600,000 ms.
     */
    fun removeExpiredAds() {
        val cache = loader
        val tmp = cache.pendingAds.filter {
            System.currentTimeMillis() - it.first > MAX_DURATION
        }
        tmp.forEach {
            // Checking the remove result skips entries that another path, such as onLoaded's
            // removeIf, removed after the filter ran.
            if (cache.pendingAds.remove(it)) {
                if (placement.adType == 2) {
                    val info = it.second
                    removeOffer(info.requestId, info.source?.hashCode().toString())
                }

                val info = it.second
                info.source?.let { result -> result.callback.onBidLoss(info, null, null) }
            }
        }
        scheduleExpireCheck()
    }

    /**
     * Replaces any running expiry timer with one that first fires when the oldest pending ad
     * reaches ten minutes, or sets none when nothing is pending. Example: an ad stamped 590,000 ms
     * ago gives a delay of 10,000 ms, and an overdue one gives 0.
     */
    fun scheduleExpireCheck() {
        val cache = loader
        // stop timer
        cache.expireTimer?.cancel()
        cache.expireTimer = null
        val minValue: Long? = cache.pendingAds.iterator().let {
            if (it.hasNext()) {
                var minTime = it.next().first
                while (it.hasNext()) {
                    val next = it.next().first
                    if (minTime > next) {
                        minTime = next
                    }
                }
                minTime
            } else null
        }

        if (minValue != null) {
            val delay = (minValue + MAX_DURATION - System.currentTimeMillis()).coerceAtLeast(0L)
            // The task calls removeExpiredAds, which cancels this timer and starts a new one aimed
            // at the next oldest entry.
            cache.expireTimer = timer(initialDelay = delay, period = CHECK_STATUS_DELAY) {
                removeExpiredAds()
            }
        }
    }

    /**
     * A CompletableDeferred with a request id and its own completed flag. The flag is separate
     * from the deferred's completion: the adType 5 poll reads the flag, while the bid round awaits
     * the deferred.
     */
    class JobDelegate<T>(
        val requestId: String
    ) : CompletableDeferred<T> by CompletableDeferred() {
        var completed = false

        /** The unit the job was made for: bid jobs are created with the unit id as their id. */
        val unitId: String get() = requestId
    }
}
