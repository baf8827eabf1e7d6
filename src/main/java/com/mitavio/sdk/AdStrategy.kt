package com.mitavio.sdk

import com.mitavio.sdk.api.bean.OMAdInfoInner
import com.mitavio.sdk.api.toponCustom.ToponNotify
import com.mitavio.sdk.api.toponCustom.ToponStrategy1Notify
import com.mitavio.sdk.api.tradplusCustom.TradplusBidNotify

/**
 * How one placement loads its ads (AdWorker, AdLoaderWorker, CachedAdWorker or
 * AdPlacementLoader, picked by the placement's [placementType]).
 *
 * AbstractAdLoader calls the first method of each group. The strategies name their handlers
 * differently (CachedAdWorker's updateAds, AdLoaderWorker's updateAdList and AdPlacementLoader's
 * refreshReadyAds all take the new unit list), so each called method goes on by default to every
 * handler name; a strategy overrides one of them.
 */
abstract class AdStrategy(val placementType: Int) {

    /** Runs one load round over the units last given. */
    open suspend fun resetAds() {
        clearState()
        loadNext()
    }

    open suspend fun clearState() {}

    open suspend fun loadNext() {}

    /** The placement's units, fresh from the config. */
    open fun refreshReadyAds(list: java.util.ArrayList<OMAdInfoInner>) {
        updateAds(list)
        updateAdList(list)
    }

    open fun updateAds(list: ArrayList<OMAdInfoInner>) {}

    open fun updateAdList(list: ArrayList<OMAdInfoInner>) {}

    /** Whether the placement already holds as many ready ads as it keeps. */
    open fun isFull(): Boolean = isCacheFull()

    open fun isCacheFull(): Boolean = false

    /** A TopOn custom adapter (strategy 0) waits for this placement's bid. */
    open fun ignoreToponNotify(notify: ToponNotify) {
        addToponNotify(notify)
        onToponNotify(notify)
    }

    open fun addToponNotify(notify: ToponNotify) {}

    open fun onToponNotify(notify: ToponNotify?) {}

    /** A TopOn custom adapter (strategy 1) waits for this placement's bid. */
    open fun registerToponNotify(notify: ToponStrategy1Notify) {
        addToponStrategy1Notify(notify)
        onToponStrategyNotify(notify)
    }

    open fun addToponStrategy1Notify(notify: ToponStrategy1Notify) {}

    open fun onToponStrategyNotify(notify: ToponStrategy1Notify?) {}

    /** A TradPlus custom adapter waits for this placement's bid. */
    open fun registerTradplusNotify(notify: TradplusBidNotify) {
        addTradplusBidNotify(notify)
        onTradplusBid(notify)
    }

    open fun addTradplusBidNotify(notify: TradplusBidNotify) {}

    open fun onTradplusBid(notify: TradplusBidNotify?) {}
}
