/*
 * Sorts a placement's candidate ad units into per-format lists, then refills the placement's
 * shared ad cache in one round. updateAds must run before isCacheFull, because cacheNum is a
 * Delegates.notNull property and reading it unset throws IllegalStateException. resetAds starts
 * loads for each list, waits on the deferred lists that load callbacks complete, then clears every
 * list and tells each still-registered Topon and TradPlus notify that it is unready.
 * AdEventListener puts loaded instances into the shared AdCacheQueue and keeps price records in
 * EmptyAdapter2.INSTANCE. queryPrice chooses its price calculators by bid type and by whether
 * secondary loads are still running.
 */
package com.mitavio.sdk

import com.mitavio.sdk.ConditionalRunKt.runIfFalse
import com.mitavio.sdk.ConditionalRunKt.runIfTrue
import com.mitavio.sdk.api.OMAdSdk
import com.mitavio.sdk.api.bean.OMAdConfig
import com.mitavio.sdk.api.bean.OMAdError
import com.mitavio.sdk.api.bean.OMAdInfoInner
import com.mitavio.sdk.api.bean.OMStatus
import com.mitavio.sdk.api.toponCustom.ToponNotify
import com.mitavio.sdk.api.toponCustom.ToponStrategy1Notify
import com.mitavio.sdk.api.tradplusCustom.TradplusBidNotify
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlin.properties.Delegates
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

/**
 * The strategy type comes from the placement, and the placement id and cache queue come from
 * loadContext, so this worker and the loader share one cache.
 */
class CachedAdWorker<T: BaseAdInstance>(val placement: OMAdConfig.OMAdPlacement, val loadContext: AbstractAdLoader<*>) : AdStrategy(placement.strategyType) {
    val placementId: String = loadContext.placementId
    /**
     * The cast is unchecked in its generic part, so the queue's element type is not verified here.
     */
    @Suppress("UNCHECKED_CAST")
    val strategyManager: AdCacheQueue<BaseAdInstance> = loadContext.manager as AdCacheQueue<BaseAdInstance>

    /**
     * updateAds replaces these lists by format on each call, and resetAds empties them after a
     * round, so they must be refilled before the next reset.
     */
    val bidReadyAds = mutableListOf<OMAdInfoInner>()
    val bidPendingAds = mutableListOf<OMAdInfoInner>()
    val hybridAds = mutableListOf<OMAdInfoInner>()
    val pendingAds = mutableListOf<OMAdInfoInner>()
    val readyAds = mutableListOf<OMAdInfoInner>()
    val fallbackAds = mutableListOf<OMAdInfoInner>()
    val secondaryAds = mutableListOf<OMAdInfoInner>()

    /**
     * Both maps are keyed by request id and keep insertion order; a notify with an empty id is
     * never stored.
     */
    val toponNotifies = LinkedHashMap<String, ToponStrategy1Notify>()
    val tradplusNotifies = LinkedHashMap<String, TradplusBidNotify>()

    /**
     * Each wrapper delegates to its own fresh CompletableDeferred; resetAds tags it with the unit
     * id rather than the generated request id.
     */
    class DeferredWrapper<T>(val requestId: String) : CompletableDeferred<T> by CompletableDeferred()

    /**
     * resetAds waits on every entry in both lists, so each entry must be completed for a reset to
     * finish.
     */
    val loadJobs = mutableListOf<DeferredWrapper<Unit>>()
    val completionJobs  = mutableListOf<DeferredWrapper<Unit>>()
    val eventListeners = mutableListOf<Deferred<Unit>>()

    /** A load waiting for the instance of unit [id] to end, completed through [delegate]. */
    class Entry(val id: String, val delegate: CompletableDeferred<Unit>)

    val notifyJobs = mutableListOf<Entry>()
    /**
     * The delegates of these entries are awaited last in a reset's cache branch and are cleared
     * afterwards.
     */
    val finalJobs = mutableListOf<Entry>()

    /** Secondary (TradPlus) loads of this round still running. */
    val isTootoTasksActive: Boolean
        get() = eventListeners.any { it.isActive }
    /**
     * When this is non-null, the cache branch of resetAds awaits it before it starts
     * BidSelectTask.
     */
    var preloadJob : Deferred<*>? = null

    var cacheNum: Int by Delegates.notNull()


    /**
     * supervisorScope stops one failed branch from cancelling its siblings, but awaitAll still
     * rethrows the first failure, and then the clearing below does not run.
     */
    override suspend fun resetAds() {
        val sdkContext = OMAdSdk.getAppContext()
        supervisorScope {
            // loadAd suspends until its callback resumes the continuation, so this branch lasts as
            // long as that single load.
            val bidPendingJob = async {
                // 加载 bidPendingAds 中的第一个广告
                bidPendingAds.firstOrNull()?.let { bid ->
                    loadAd(bid, -1.0)
                }
                // Returning Unit keeps this a Deferred<Unit> like the other branches in the list
                // below.
                Unit
            }
            val cacheJob = async {
                // 没有 hybrid 广告时清空预加载任务
                val noHybrid = hybridAds.isEmpty()
                // Once preloadJob is cleared here, the prefetch step further down is skipped
                // unless something sets it again before that step.
                if (noHybrid) preloadJob = null
                runIfFalse(noHybrid, StrategyAction(this@CachedAdWorker, sdkContext, 0))
                // 获取缓存的广告列表
                var cachedAds = strategyManager.getAdQueue(placementId)
                for (cached in cachedAds) {}
                // 为缓存中还没有的 pendingAds 发起加载
                for (ad in pendingAds) {
                    // Units are matched by unitId, so a unit that already has a queued instance is
                    // not loaded twice; with A queued and pending A and B, only B starts.
                    val existing = cachedAds.firstOrNull { it.adInfo.unitId == ad.unitId }
                    if (existing == null) {
                        // Each load gets a fresh UUID for its timeout callback, while both
                        // wrappers added for it carry the unit id.
                        val requestId = UUID.randomUUID().toString()
                        completionJobs.add(DeferredWrapper(ad.unitId))
                        loadJobs.add(DeferredWrapper(ad.unitId))
                        @Suppress("UNCHECKED_CAST")
                        val callback = TimeoutLoadTask(this@CachedAdWorker as CachedAdWorker<BaseAdInstance>, ad, requestId)
                        // The load is started but not awaited here; its progress is tracked only
                        // through the two wrappers added above.
                        loadContext.createAd(ad, -1.0, callback).initPlatform()
                    }
                }
                // 重新获取缓存的广告列表，处理缓存中还没有的 secondaryAds
                cachedAds = strategyManager.getAdQueue(placementId)
                for (cached in cachedAds) {}
                for (ad in secondaryAds) {
                    val existing = cachedAds.firstOrNull { it.adInfo.unitId == ad.unitId }
                    // StrategyAction with mode 2 is handed to runIfFalse, with the presence of a
                    // cached instance for the unit as the condition.
                    runIfFalse(existing != null, StrategyAction(this@CachedAdWorker, ad, 2))
                }
                // 预加载任务完成后在 IO 线程启动后续任务
                var prefetchWrapper : Deferred<Unit>? = null
                val preload = preloadJob
                if (preload != null){
                    preload.await()
                    // This coroutine runs in its own IO scope rather than as a child of
                    // supervisorScope, so it is awaited explicitly further down.
                    prefetchWrapper = CoroutineScope(Dispatchers.IO).async { BidSelectTask(this@CachedAdWorker).run() }
                }
                // 等待所有任务
                completionJobs.awaitAll()
                // After this wait isTootoTasksActive reads false until new entries are added,
                // which queryPrice takes into account.
                eventListeners.awaitAll()
                // Bidding starts only after every completion job and secondary load has finished,
                // and it runs in this branch's scope.
                val prepareJob = this@CachedAdWorker.launchBidding(this)
                prefetchWrapper?.await()
                prepareJob.await() // 等待预备工作

                // Load wrappers are awaited only after bidding and prefetch, so a load that
                // completes late holds up the end of the reset.
                loadJobs.awaitAll()
                finalJobs.map { it.delegate }.awaitAll()
                Unit
            }
            listOf(
                bidPendingJob,
                async{
                // 缓存中没有 isCache 广告时加载第一个 readyAds
                readyAds.firstOrNull()?.let{cache ->
                    val cachedAds = strategyManager.getAdQueue(placementId)
                    // Example: three queued instances, none with isCache, gives a count of 0, so
                    // readyAds[0] is loaded.
                    if (cachedAds.count { it.adInfo.isCache } ==0) loadAd(cache, -1.0)
                }
            },async {
                // 缓存中没有 format 为 6 的广告时加载第一个 fallbackAds
                fallbackAds.firstOrNull()?.let { fallback ->
                    val cachedAds = strategyManager.getAdQueue(placementId)
                    if (cachedAds.count { it.adInfo.format == 6 } == 0) loadAd(fallback, -1.0)
                }
            },
                cacheJob
            ).awaitAll()
        }

        // Clearing runs only after all four branches have returned.
        bidReadyAds.clear()
        bidPendingAds.clear()
        hybridAds.clear()
        pendingAds.clear()
        readyAds.clear()
        fallbackAds.clear()
        secondaryAds.clear()

        // Each notify still registered for this round gets an unready call before the map is
        // emptied.
        for (notify in toponNotifies.values) {
            notify.onToponCustomUnReady()
        }
        toponNotifies.clear()
        loadJobs.clear()
        completionJobs.clear()

        for (notify in tradplusNotifies.values) {
            notify.onCustomUnReady()
        }
        tradplusNotifies.clear()
        finalJobs.clear()
        eventListeners.clear()
    }


    /**
     * The notify is not stored, so it gets no unready call from resetAds.
     */
    override fun ignoreToponNotify(notify: ToponNotify) {}

    override fun registerToponNotify(notify: ToponStrategy1Notify) {
        val reqId = notify.getRequestId()
        // An empty request id fails the notify at once instead of storing it; a repeated id
        // replaces the earlier notify.
        if (reqId.isEmpty()) notify.onC2SFailed()
        else toponNotifies[reqId] = notify
    }

    override fun registerTradplusNotify(notify: TradplusBidNotify) {
        val reqId = notify.getRequestId()
        if (reqId.isEmpty()) notify.onC2SFailed()
        else tradplusNotifies[reqId] = notify
    }

    @Synchronized
    override fun updateAds(list: ArrayList<OMAdInfoInner>) {
        bidReadyAds.clear()
        // Formats 4 and 26 are each split by a flag; an ad of any format not filtered here lands
        // in no list.
        bidReadyAds.addAll(list.filter { it.format == 4 && it.isBidding })
        bidPendingAds.clear()
        bidPendingAds.addAll(list.filter { it.format == 4 && !it.isBidding })
        hybridAds.clear()
        // Hybrid ads are kept only while AdapterRegistry allows ads, which in turn decides whether
        // resetAds clears preloadJob.
        if (AdapterRegistry.isAdsAllowed()) hybridAds.addAll(list.filter { it.format == 11 })
        pendingAds.clear()
        pendingAds.addAll(list.filter { it.format == 26 && !it.isCache })
        readyAds.clear()
        readyAds.addAll(list.filter { it.format == 26 && it.isCache })
        secondaryAds.clear()
        secondaryAds.addAll(list.filter { it.format == 22 })
        fallbackAds.clear()
        fallbackAds.addAll(list.filter { it.format == 6 })

        // Example: two format-4 ads, one hybrid, three pending, one secondary and cacheSize 4 give
        // 5+5+3+1=14, capped at 5; readyAds and fallbackAds never count.
        val baseCount = (bidPendingAds.size + bidReadyAds.size).let { if (it >= 1) 5 else 0 }
        val hybridCount = if (hybridAds.isEmpty()) 0 else 5
        val pendingCountRaw = pendingAds.size
        val pendingCount = pendingCountRaw
        val secondaryCount = secondaryAds.size
        val combinedCount = baseCount + hybridCount + pendingCount + secondaryCount
        val pendingCapacity = placement.cacheSize + 1
        val maxCacheCount = minOf(combinedCount, pendingCapacity)

        cacheNum =  maxCacheCount
    }

    /**
     * With cacheNum 5 and five queued instances that are neither isCache nor format 6, this
     * returns true; a cacheNum of 0 makes any queue count as full.
     */
    override fun isCacheFull(): Boolean {
        val cachedAds = strategyManager.getAdQueue(placementId)
        return cachedAds.count {!it.adInfo.isCache && it.adInfo.format != 6 } >= cacheNum
    }


    /**
     * The overrides marked final cannot be changed by subclasses; the hooks with empty bodies do
     * nothing unless a subclass overrides them.
     */
    open class AdEventListener(private val owner: CachedAdWorker<*>) : AdInstanceEventListener {

        final override fun onAdInfo(adInfo: OMAdInfoInner) {

        }

        final override fun onAdRemoved(adInfo: OMAdInfoInner) {

        }

        override fun onBidFailed(responseTime: Double, errorCode: Int) {

        }

        final override fun onBidPrice(price: Double) {

        }

        override fun onBidResult(result: Double, currency: String) {

        }

        override fun onBiddingState(enabled: Boolean) {

        }

        override fun onReadyState(ready: Boolean) {

        }

        override fun onPlacementEvent(placement: String, event: String) {

        }

        final override fun onRequestEvent(requestId: String) {

        }

        override fun onRetry(retryLeft: Int) {

        }

        override fun onStatusChanged(status: Int) {

        }

        /**
         * A null id, or an id with no registered notify, is ignored.
         */
        final override fun onToponUnReady(requestId: String?) {
            if (requestId != null) {
                val notify = owner.toponNotifies[requestId]
                notify?.onToponCustomUnReady()
            }
        }

        final override fun onTradplusUnReady(requestId: String?) {
            if (requestId != null) {
                val notify = owner.tradplusNotifies[requestId]
                notify?.onCustomUnReady()
            }
        }

        /**
         * The instance is enqueued under the owner's placement id without any load-result
         * reporting.
         */
        final override fun onStrategyReady(strategy: BaseAdInstance) {
            owner.strategyManager.enqueueAd(owner.placementId, strategy)
        }

        override fun onAdClosed( strategy: BaseAdInstance, adInfo: OMAdInfoInner) {
            // 移除该广告记录的价格
            val source = strategy.adInfo
            // The extra key is built as in onLoadSuccess, so one instance yields the same string;
            // a null hybrid source gives the text "null".
            val extra = when (source.format) {
                4 -> strategy.hashCode().toString()
                11 -> {
                    val sourceList = source.source
                    sourceList?.hashCode().toString()
                }
                else -> ""
            }
            val tracker = EmptyAdapter2.INSTANCE
            synchronized(tracker) {
                // Removal happens while holding the tracker's lock, using the same bid type, unit
                // id and placement id fields.
                tracker.records.remove(PlacementEcpmRecord(owner.placement.bidType, source.unitId, owner.placementId, 0.0, extra))
            }

        }
        override fun onLoadError(strategy: BaseAdInstance, adInfo: OMAdInfoInner, errorCode : Int, error : String) {
            // 在主线程通知加载失败，清除过期的缓存并移除该广告记录的价格
            GlobalScope.launch(Dispatchers.Main){ owner.loadContext.listener?.onAdLoadFailed(OMStatus.OM_FAILED,strategy.publicInfo,OMAdError(errorCode,error)) }
            owner.strategyManager.clearExpired()
            val source = strategy.adInfo
            val extra = when (source.format) {
                4 -> strategy.hashCode().toString()
                6 -> ""
                11 -> {
                    val sourceList = source.source
                    sourceList?.hashCode().toString()
                }
                22 -> ""
                else -> ""
            }
            val tracker = EmptyAdapter2.INSTANCE
            synchronized(tracker) {
                tracker.records.remove(PlacementEcpmRecord(owner.placement.bidType, source.unitId, owner.placementId, 0.0, extra))
            }
        }
        override fun onLoadSuccess(strategy: BaseAdInstance, adInfo: OMAdInfoInner) {
            // 添加广告到缓存列表中
            owner.strategyManager.enqueueAd(owner.placementId, strategy)
            GlobalScope.launch(Dispatchers.Main){
                owner.loadContext.listener?.onAdLoadFailed(OMStatus.OM_SUCCESS,strategy.publicInfo,null)
            }
            // The listener call reports OM_SUCCESS with a null error, and the loader's pendingLoad
            // flag is set.
            owner.loadContext.pendingLoad  = true

            // 清除过期的缓存
            owner.strategyManager.clearExpired()
            val source = strategy.adInfo
            val extra = when (source.format) {
                4 -> strategy.hashCode().toString()
                6 -> ""
                11 -> {
                    val sourceList = source.source
                    sourceList?.hashCode().toString()
                }
                22 -> ""
                else -> ""
            }
            val unitId = source.unitId
            val price = source.price
            val mode = owner.placement.bidType
            // Only bid types 2 and 5 record a price; the last argument is true here and false in
            // reportLoadResult.
            if(mode == 2 || mode == 5 ){
                EmptyAdapter2.INSTANCE.addRecord(unitId, owner.placementId, extra, mode, price, true)
            }

        }

    }


    /** Best price the placement already knows, used as the floor of a new bid. */
    fun queryBidPrice(): Double = queryPrice(sortMode = "")

    /**
     * Calculators write into result, whose element starts at 0.0, so the return is 0.0 if none
     * writes to it.
     */
    fun queryPrice(
        currency: String? = null,
        s2c: String? = null,
        sortMode: String
    ): Double {
        val result = Ref.DoubleRef()
        val tasksActive = isTootoTasksActive
        val taskFlag = !tasksActive
        // Filtered calculators are used only when both strings are given; reportC2S passes the
        // unit id and the placement name in these positions.
        val hasParams = currency != null && s2c != null
        if (hasParams) {
            // useFirst is true only when no secondary load is active and the bid type is 2;
            // otherwise the calculator is built with taskFlag.
            val useFirst = !tasksActive && placement.bidType == 2
            runIfTrue(
                useFirst,
                FilteredEcpmCalculator(result, currency!!, s2c!!, sortMode, this) )
            runIfFalse(
                useFirst,
                FilteredEcpmCalculator(result, currency, s2c, sortMode, this, taskFlag) )
        }
        if (!hasParams) {
            val useFirst = !tasksActive && placement.bidType == 2
            runIfTrue(
                useFirst,
                MaxEcpmCalculator(result, this))
            runIfFalse(
                useFirst,
                MaxEcpmCalculator(result, this, taskFlag) )
        }
        return result.element
    }


    /**
     * The caller stays suspended until LoadCallback resumes the continuation; the AtomicBoolean is
     * shared with that callback for this one load.
     */
    suspend fun loadAd(strategy: OMAdInfoInner, price: Double) {
        suspendCoroutine<Unit> { continuation ->
            val hasLoadSuccess = AtomicBoolean(false)
            @Suppress("UNCHECKED_CAST")
            val callback = LoadCallback(this as CachedAdWorker<BaseAdInstance>, hasLoadSuccess, continuation)
            loadContext.createAd(strategy, price, callback).initPlatform()
        }
    }


    /**
     * An ad with no source is skipped; otherwise its callback gets a loss with no winning ad.
     */
    fun notifyInner(source: OMAdInfoInner, reason: LossReason?) {
        val adSource = source.source
        if (adSource != null) {
            adSource.callback.onBidLoss(source, null, reason)
        }
    }


    companion object {
        /**
         * A best price above 0.0 reports success with that price, and anything else reports
         * failure; an unknown request id does nothing.
         */
        fun reportC2S(strategy: CachedAdWorker<*>, adInfo: OMAdInfoInner, requestId: String) {
            val place = strategy.placement.placementName
            val bestPrice = strategy.queryPrice(adInfo.unitId, place, "")
            val notify  = strategy.toponNotifies[requestId]
            if (notify != null) {
                if (bestPrice > 0.0) {
                    notify.onC2SSuccess(bestPrice)
                } else {
                    notify.onC2SFailed()
                }
            }
        }

        /**
         * A null result is stored as an empty string, and a record is added only for bid types 2
         * and 5.
         */
        fun reportLoadResult(strategy: CachedAdWorker<*>,
                  unitId: String,
                  result: String? = "",
                  price: Double,
                  code: Int = 0) {
            val mode = strategy.placement.bidType
            if (mode == 2 || mode == 5){
                EmptyAdapter2.INSTANCE.addRecord(unitId, strategy.placementId, result ?: "", mode, price, false)
            }
        }
    }

}
