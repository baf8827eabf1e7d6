/*
 * Drives repeated ad loading for one placement. A load request marks the loader ready and
 * dispatches loadAsync on the IO dispatcher, which lets only one run go ahead at a time, builds or
 * rebuilds a strategy from the placement's strategyType and hands it the placement's ad infos.
 * finishLoad releases the run, reports to the listener on Main, and while bidding and ready
 * schedules an AdTimerTask after timeoutMs. start() clears ready and cancels that timer. The cache
 * queue can also restart loading through the LoadRetryListener registered in init, and subclasses
 * supply createAd.
 */
package com.mitavio.sdk

import com.mitavio.sdk.api.bean.OMAdError
import com.mitavio.sdk.api.bean.OMAdInfoInner
import com.mitavio.sdk.api.bean.OMStatus
import com.mitavio.sdk.api.listener.OMAdLoadListener
import com.mitavio.sdk.api.toponCustom.ToponNotify
import com.mitavio.sdk.api.toponCustom.ToponStrategy1Notify
import com.mitavio.sdk.api.tradplusCustom.TradplusBidNotify
import java.util.ArrayList
import java.util.Timer
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

abstract class AbstractAdLoader<T : BaseAdInstance>(placementId: String, manager: AdCacheQueue<*>) : BiddingAd {

    val placementId: String
    val manager: AdCacheQueue<*>
    var listener: OMAdLoadListener? = null
    /**
     * Delay in milliseconds, 30 s, before the AdTimerTask that finishLoad schedules while bidding.
     */
    private val timeoutMs = 30000
    /**
     * Set by load() and returned by isReady(); it also gates the timer in finishLoad, the restart
     * in filterAndSelect and LoadRetryListener.
     */
    var isBidding: Boolean = false
    /**
     * Slot for one run: loadAsync takes it with compareAndSet and finishLoad releases it, so
     * concurrent dispatches never run two loads at once.
     */
    val loading = AtomicBoolean(false)
    /**
     * Cleared when a run starts and set in finishLoad; isLoading() returns it.
     */
    val completed = AtomicBoolean(false)

    /**
     * Set by setPaused and cleared by start(); while false loadAsync returns at once and
     * finishLoad schedules no timer. isBidding2() returns it.
     */
    @Volatile
    var ready = false

    /**
     * Cleared at the start of each run; when true, finishLoad reports a status change instead of a
     * no-fill error, and filterAndSelect may start another run.
     */
    @Volatile
    var pendingLoad = false

    /**
     * Guards ready and timeoutTimer in start() and setPaused().
     */
    val lock = Any()
    var timeoutTimer: Timer? = null

    @Volatile
    var strategy: AdStrategy? = null
    val candidates = ArrayList<OMAdInfoInner>()
    var retryTimer: Timer? = null

    /** Bid winners waiting to be loaded, each with the time it was added (they expire after 10 minutes). */
    val pendingAds = ArrayList<Pair<Long, OMAdInfoInner>>()

    /** Fires when the oldest entry of [pendingAds] expires. */
    var expireTimer: Timer? = null

    /**
     * Registers the retry hook in manager.adTypeFilters under placementId, so an existing entry
     * for the same placement is replaced.
     */
    init {
        this.placementId = placementId
        this.manager = manager
        manager.adTypeFilters[placementId] = LoadRetryListener(this)
    }

    override fun isReady(): Boolean {
        return isBidding
    }

    override fun isBidding2(): Boolean {
        return ready
    }

    override fun isLoading(): Boolean {
        return completed.get()
    }

    /**
     * setPaused(false) passes isTimeout false, so if a run is already in progress the listener
     * gets ERROR_LOAD_IS_LOADING.
     */
    override fun load(isBidding: Boolean, listener: OMAdLoadListener) {
        this.isBidding = isBidding
        this.listener = listener
        setPaused(false)
    }

    /**
     * Does nothing until loadAsync has built a strategy.
     */
    override fun setBidNotify(notify: TradplusBidNotify) {
        strategy?.registerTradplusNotify(notify)
    }

    /**
     * With ready cleared, later dispatches return without loading and finishLoad schedules no new
     * timer.
     */
    override fun start() {
        synchronized(lock) {
            if (ready) {
                ready = false
            }
            timeoutTimer?.cancel()
            timeoutTimer = null
        }
    }

    override fun setStrategyNotify(notify: ToponStrategy1Notify) {
        strategy?.registerToponNotify(notify)
    }

    override fun setToponNotify(notify: ToponNotify) {
        strategy?.ignoreToponNotify(notify)
    }

    /**
     * isTimeout is passed through to loadAsync, where true makes a call that finds a run in
     * progress return silently.
     */
    override fun setPaused(isTimeout: Boolean) {
        synchronized(lock) {
            if (!ready) {
                ready = true
            }
            dispatchLoad(isTimeout)
        }
    }

    /**
     * BestBidCollector calls this with price -1.0 and a bid listener, then calls loadAd on the
     * result.
     */
    abstract fun createAd(adInfo: OMAdInfoInner, price: Double, eventListener: AdInstanceEventListener): BaseAdInstance

    /**
     * An empty list ends the run with a no-fill report; otherwise the run ends and may be
     * restarted straight away.
     */
    suspend fun filterAndSelect(list: ArrayList<OMAdInfoInner>) {
        if (list.isEmpty()) {
            finishLoad(true, false)
            return
        }
        strategy?.resetAds()

        // Snapshots are taken before finishLoad clears the loading slot and releases the run.
        val strategy = strategy
        val pendingLoad = pendingLoad
        // A load requested while this one was running is started again once it ends
        val setPause =
                pendingLoad && isBidding && strategy != null && !strategy.isFull()
        finishLoad(true, false)
        if (setPause) {
            dispatchLoad(true)
        }
    }

    /**
     * Callers reach this through dispatchLoad; ready is checked before the slot, so a stopped
     * loader never takes it.
     */
    suspend fun loadAsync(isTimeout: Boolean) {
        if (!ready) return
        // Only the first of several concurrent callers gets true; timer- and queue-triggered
        // callers, passing true, fail silently.
        val onAcquired = loading.compareAndSet(false, true)
        if (!onAcquired) {
            if (!isTimeout) {
                GlobalScope.launch(Dispatchers.Main) { listener?.onAdLoadFailed(OMStatus.OM_FAILED, null, OMAdError(-10006, "ERROR_LOAD_IS_LOADING")) }
            }
            return
        }
        // A run is starting now, so a scheduled restart is no longer needed.
        timeoutTimer?.cancel()
        timeoutTimer = null
        completed.set(false)
        pendingLoad = false
        GlobalScope.launch(Dispatchers.Main) { listener?.onAdLoadStatusChanged(OMStatus.OM_SUCCESS, null, null) }
        try {
            val placement = SdkState.getPlacement(placementId)
            if (placement == null) {
                finishLoad(true, false)
                return
            }
            var strategy = strategy
            // The strategy is rebuilt whenever the placement asks for another type
            if (strategy == null || strategy.placementType != placement.strategyType) {
                // Values 0 to 3 pick a strategy class; any other value falls back to AdWorker like
                // 0.
                strategy = when (placement.strategyType) {
                    0 -> AdWorker(placement, this@AbstractAdLoader)
                    1 -> AdLoaderWorker<BaseAdInstance>(placement, this@AbstractAdLoader)
                    2 -> CachedAdWorker<BaseAdInstance>(placement, this@AbstractAdLoader)
                    3 -> AdPlacementLoader<BaseAdInstance>(placement, this@AbstractAdLoader)
                    else -> AdWorker(placement, this@AbstractAdLoader)
                }
                this.strategy = strategy
            }
            manager.clearExpired()
            // A null adInfos gives an empty list, which filterAndSelect turns into a no-fill end.
            val adsToRefresh = placement.adInfos?.let { ArrayList(it.map { info -> info.clone() }) } ?: ArrayList()
            strategy!!.refreshReadyAds(adsToRefresh)
            // A full strategy ends with isWarmup true, so a non-timeout run reports a status
            // change and a timeout run reports nothing.
            if (!strategy!!.isFull()) {
                filterAndSelect(adsToRefresh)
            } else {
                finishLoad(!isTimeout, true)
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            finishLoad(true, false)
        }
    }

    /**
     * Launched in GlobalScope, so the run is not cancelled with any caller's scope.
     */
    fun dispatchLoad(isTimeout: Boolean) {
        GlobalScope.launch(Dispatchers.IO) { loadAsync(isTimeout) }
    }

    /**
     * Example: pendingLoad false, isWarmup false, notify true gives onAdLoadFailed with -10001;
     * either flag true gives onAdLoadStatusChanged OM_FAILED instead.
     */
    fun finishLoad(notify: Boolean, isWarmup: Boolean) {
        try {
            val isRetry = pendingLoad || isWarmup
            loading.set(false)
            completed.set(true)
            if (notify) {
                GlobalScope.launch(Dispatchers.Main) {
                    if (isRetry) listener?.onAdLoadStatusChanged(OMStatus.OM_FAILED, null, null)
                    else listener?.onAdLoadFailed(OMStatus.OM_FAILED, null, OMAdError(-10001, "ERROR_LOAD_NO_FILL"))
                }
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            // If the notify step throws, no timer is scheduled.
            return
        }
        try {
            // The old timer is cancelled before a new one is made, so at most one AdTimerTask is
            // pending.
            if (ready) {
                timeoutTimer?.cancel()
                timeoutTimer = null
                // While bidding, loading is triggered again after the timeout
                if (isBidding) {
                    timeoutTimer = Timer().also { it.schedule(AdTimerTask(this@AbstractAdLoader), timeoutMs.toLong()) }
                }
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * check returns true and triggers a silent load only while bidding and ready and when event is
     * not 22; otherwise false.
     */
    class LoadRetryListener(val loader: AbstractAdLoader<*>) : AdCacheQueue.AdTypeChecker {
        override fun check(event: Int): Boolean {
            return if (loader.isBidding && loader.ready && event != 22) {
                // Main is only a hop here, since dispatchLoad moves the run to IO.
                GlobalScope.launch(Dispatchers.Main) { loader.dispatchLoad(true) }
                true
            } else false
        }
    }

    companion object {
    }
}
