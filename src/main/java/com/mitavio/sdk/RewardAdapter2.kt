/*
 * Loads and shows rewarded ads through one TPReward per adapter. loadAd may first read a bundled
 * asset config on a background coroutine, then continue on the main thread. loadAdInternal creates
 * the TPReward once, with that config and its listeners, and then starts a load. Whenever the
 * reward is found not ready, this placement is removed from the placements of the TradPlusAdapter
 * registered under 22. destroyAd detaches the listener and drops the TPReward, so the next load
 * builds a new one.
 */
package com.mitavio.sdk

import android.app.Activity

import com.mitavio.sdk.api.OMAdSdk
import com.tradplus.ads.open.reward.TPReward

import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Reward-format slot adapter backed by a [TPReward] that forwards
 * lifecycle events to mediation.
 */
class RewardAdapter2(listener: AdEventListener?) : RewardedAdapter(listener) {

    var reward: TPReward? = null
    var placementId: String? = null
    var adUnitId: String? = null
    var price: Double = 0.0

    override fun loadAd(placementId: String, payload: HashMap<String, Any>) {
        // With no app context the load is dropped silently, and no error callback is sent.
        val ctx = OMAdSdk.getAppContext() ?: return
        // Only in this case is the asset read, off the main thread; the method returns before
        // loading begins, and loadAdInternal later runs on Dispatchers.Main.
        if (AdEcpmUtils.isAssetUnused(placementId)) {
            GlobalScope.launch {
                val usedAssets = AdEcpmUtils.usedAssetNames
                val asset = AdEcpmUtils.readAssetFile(ctx, placementId)
                withContext(Dispatchers.Main) {
                    loadAdInternal(placementId, payload, asset)
                }
            }
            return
        }
        loadAdInternal(placementId, payload, null)
    }

    override fun showAd(activity: Activity): Boolean {
        if (reward != null && reward!!.isReady) {
            reward?.showAd(activity, null)
            return true
        }
        return false
    }

    override fun destroyAd() {
        reward?.setAdListener(null)
        reward?.onDestroy()
        reward = null
    }

    override fun isNotReady(): Boolean {
        // Checking readiness has a side effect: it clears the registry entry when a reward exists
        // but isn't ready.
        if (reward != null && !reward!!.isReady) {
            removeCachedReward()
        }
        return reward == null || !reward!!.isReady
    }

    override fun resetState() {
        removeCachedReward()
    }

    fun loadAdInternal(
        placementId: String,
        payload: HashMap<String, Any>,
        assetConfig: String?,
    ) {
        TradPlusAdapter.SegmentHelper.applyNoMeta(placementId)
        this.placementId = placementId
        // A missing request_id is stored as an empty string.
        adUnitId = payload["request_id"]?.toString() ?: ""

        val ctx = OMAdSdk.getAppContext() ?: run {
            onAdErrorCode(-10008, "ERROR_LOAD_NULL")
            return
        }
        if (reward == null) {
            reward = TPReward(ctx, placementId)
            // Null or blank asset content leaves the TPReward without a default config.
            if (assetConfig != null && assetConfig.isNotBlank()) {
                reward?.setDefaultConfig(assetConfig)
            }
            // The check runs right after creation, so a new, unloaded reward also clears the
            // registry entry.
            if (reward != null && !reward!!.isReady) {
                removeCachedReward()
            }
            reward?.setAutoLoadCallback(true)
            reward?.setAdListener(RewardAdCallback(placementId, this))
            reward?.setAllAdLoadListener(BiddingLogListener())
        } else if (!reward!!.isReady) {
            removeCachedReward()
        }

        val target = reward
        if (target == null) {
            onAdErrorCode(-10008, "ERROR_LOAD_NULL")
            return
        }
        target.loadAd()
    }

    fun removeCachedReward() {
        val cached = AdapterRegistry.INSTANCE.getAdapter(22)
        if (cached is TradPlusAdapter) {
            // The key is the placementId from the last loadAdInternal call, and it is null before
            // any load.
            cached.placements.remove(placementId)
        }
    }
}
