package com.mitavio.sdk

import com.mitavio.sdk.api.bean.OMAdConfig
import com.mitavio.sdk.api.bean.OMAdInfoInner
import com.mitavio.sdk.api.toponCustom.ToponStrategy1Notify
import com.mitavio.sdk.api.tradplusCustom.TradplusBidNotify
import java.util.Timer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Strategy 0, a waterfall: one load round tries the placement's units one after the other,
 * highest price first, until one loads (it goes to the cache) or none is left. Each instance
 * reports back through a [WorkerEventListener]. Custom-adapter bids waiting on this placement are
 * answered with the best price seen when the round ends (no price: no bid). A round that has not
 * ended after [ROUND_TIMEOUT_MS] is ended by [TimeoutTimerTask].
 */
class AdWorker(
    val placement: OMAdConfig.OMAdPlacement,
    val loader: AbstractAdLoader<*>
) : AdStrategy(placement.strategyType) {

    val placementId: String = loader.placementId

    @Suppress("UNCHECKED_CAST")
    val cache: AdCacheQueue<BaseAdInstance> = loader.manager as AdCacheQueue<BaseAdInstance>

    /** The loader whose app listener hears this round's results. */
    val loadRequest: AbstractAdLoader<*>
        get() = loader

    /** Best price seen in the round; -1 until the round has one. */
    @Volatile
    var maxPrice: Double = -1.0

    /** Loaded instances whose bids get a win or loss notice when one of them is shown. */
    val bidders: MutableList<BaseAdInstance> = ArrayList()

    /** A TopOn custom adapter waiting for this placement's bid. */
    @Volatile
    var toponNotify: ToponStrategy1Notify? = null

    private val tradplusNotifies = LinkedHashMap<String, TradplusBidNotify>()
    private var candidates: List<OMAdInfoInner> = emptyList()
    private val roundOver = AtomicBoolean(true)
    private var timer: Timer? = null

    override fun updateAds(list: ArrayList<OMAdInfoInner>) {
        candidates = ArrayList(list)
    }

    override fun isCacheFull(): Boolean = cache.countValidAds(placementId) > placement.cacheSize

    override suspend fun resetAds() {
        val round: MutableList<Any> = ArrayList(candidates.sortedByDescending { it.price })
        if (round.isEmpty()) return
        maxPrice = -1.0
        roundOver.set(false)
        timer?.cancel()
        timer = Timer().also { it.schedule(TimeoutTimerTask(this), ROUND_TIMEOUT_MS) }
        dispatch(this, round, 0.0, false, 0)
    }

    override fun addToponStrategy1Notify(notify: ToponStrategy1Notify) {
        toponNotify = notify
        if (roundOver.get()) checkBids(this)
    }

    override fun addTradplusBidNotify(notify: TradplusBidNotify) {
        val requestId = notify.getRequestId()
        if (requestId.isEmpty()) {
            notify.onC2SFailed()
            return
        }
        synchronized(tradplusNotifies) { tradplusNotifies[requestId] = notify }
        if (roundOver.get()) checkBids(this)
    }

    /** The best price changed: a round that is already over answers the waiting bids again. */
    fun refresh() {
        if (roundOver.get()) checkBids(this)
    }

    /** Ends the round: answers the waiting bids and stops the timeout. */
    fun finish() {
        timer?.cancel()
        timer = null
        if (roundOver.compareAndSet(false, true)) {
            checkBids(this)
        }
    }

    companion object {
        const val ROUND_TIMEOUT_MS = 30_000L

        /** Answers every waiting custom-adapter bid with the best price (none: no bid). */
        @JvmStatic
        fun checkBids(worker: AdWorker) {
            val price = worker.maxPrice
            worker.toponNotify?.let { notify ->
                if (price > 0.0) notify.onC2SSuccess(price) else notify.onC2SFailed()
                worker.toponNotify = null
            }
            val waiting = synchronized(worker.tradplusNotifies) {
                ArrayList(worker.tradplusNotifies.values).also { worker.tradplusNotifies.clear() }
            }
            for (notify in waiting) {
                if (price > 0.0) notify.onC2SSuccess(price) else notify.onC2SFailed()
            }
        }

        /**
         * Loads the next unit of [remaining] (the units not yet tried); ends the round when none
         * is left. [floor] is the bid floor of the load (0: the unit's own price); [force] and
         * [reason] tell in the log what asked for the load.
         */
        @JvmStatic
        fun dispatch(worker: AdWorker, remaining: MutableList<Any>, floor: Double, force: Boolean, reason: Int) {
            val next = synchronized(remaining) { remaining.firstOrNull() as? OMAdInfoInner }
            if (next == null) {
                worker.finish()
                return
            }
            val price = if (floor > 0.0) floor else next.price
            worker.loader.createAd(next, price, WorkerEventListener(worker, remaining)).initPlatform()
        }

        /** The round took too long: it ends with what it has. */
        @JvmStatic
        fun onTimeout(worker: AdWorker) {
            worker.finish()
        }
    }
}
