/*
 * Bridges TradPlus reward-ad events to a RewardAdapter2. On load it rejects a placement already
 * recorded by the TradPlusAdapter, records the placement, and reports the eCPM. It then sets the
 * network type, starts onLoaded and sends a launch report. Later events map onto the adapter's
 * notify methods.
 */
package com.mitavio.sdk

import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.open.reward.RewardAdListener
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RewardAdCallback(
    val placementId: String,
    val adCallback: RewardAdapter2
) : RewardAdListener {

    override fun onAdLoaded(adInfo: TPAdInfo?) {
        //该广告位已被记录过，则直接回调加载失败
        val currentAdapter = AdapterRegistry.INSTANCE.getAdapter(22)
        if (currentAdapter is TradPlusAdapter) {
            val contains = currentAdapter.placements.contains(placementId)
            if (contains) {
                adCallback.notifyError(-10009, "ERROR_LOAD_TWICE_ERROR")
                return
            }
        }
        // The check above and this insert only apply when the adapter under key 22 is a
        // TradPlusAdapter.
        val currentAdapter1 = AdapterRegistry.INSTANCE.getAdapter(22)
        if (currentAdapter1 is TradPlusAdapter) {
            currentAdapter1.placements.add(adCallback.placementId)
        }
        if (adInfo != null) {
            // A failure while reading or reporting the eCPM is only printed, and the load still
            // completes.
            try {
                val ecpm = AdEcpmUtils.getAdEcpm(adInfo)
                adCallback.price = ecpm

                adCallback.reportLoaded(ecpm)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        val networkType = AdEcpmUtils.getNetworkType(adInfo?.adNetworkId ?: "")
        adCallback.setNetworkType(networkType)
        // onLoaded runs on GlobalScope, so launchReport runs without waiting for it.
        GlobalScope.launch { adCallback.onLoaded() }
        GlobalAdLauncher.launchReport(
            placementId,
            AdEcpmUtils.getNetworkType(adInfo?.adNetworkId ?: ""),
            AdType.TYPE_REWARD,
            adCallback.adUnitId
        )
    }

    override fun onAdVideoStart(adInfo: TPAdInfo?) {

    }

    override fun onAdFailed(tpAdError: TPAdError?) {
        adCallback.notifyError(tpAdError?.errorCode ?: 0, tpAdError?.errorMsg)
    }

    override fun onAdClicked(adInfo: TPAdInfo?) {
        adCallback.notifyClicked()
    }

    override fun onAdImpression(adInfo: TPAdInfo?) {
        // The eCPM update uses the price stored during onAdLoaded.
        adCallback.removeCachedReward()
        adCallback.notifyShown()
        adCallback.updateEcpm(AdEcpmUtils.createAdPrice(adCallback.price, adInfo))
    }

    override fun onAdClosed(adInfo: TPAdInfo?) {
        adCallback.notifyClosed()
    }

    override fun onAdVideoError(adInfo: TPAdInfo?, tpAdError: TPAdError?) {
        adCallback.removeCachedReward()
        adCallback.notifyVideoError(tpAdError?.errorCode ?: 0, tpAdError?.errorMsg)
    }

    override fun onAdReward(adInfo: TPAdInfo?) {
        // The reward amount is always 1, and nothing happens without a listener.
        adCallback.listener?.onRewarded(1)
    }

    override fun onAdVideoEnd(adInfo: TPAdInfo?) {

    }
}
