/*
 * Wraps a TPMediaVideo and turns its MediaVideoListener callbacks into the base class's report
 * calls. The placements set of the TradPlusAdapter registered under 22 works as a load guard. A
 * load is rejected when its mix id is already in the set. Otherwise the adapter's placementId is
 * added, and it is removed again when the video starts or fails. The ecpm field is shared state:
 * updateEcpm writes it on load and on start, and onAdVideoStart builds the reported price from it.
 */
package com.mitavio.sdk

import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.open.mediavideo.MediaVideoAdListener
import com.tradplus.ads.open.mediavideo.TPMediaVideo
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MediaVideoAdapter(listener: AdEventListener) : MediaAdBase(listener) {

    @JvmField var mediaVideo: TPMediaVideo? = null
    @JvmField var adConfig: MediaAdConfig? = null
    /**
     * Last eCPM read by updateEcpm; stays 0.0 until a callback with non-null info succeeds.
     */
    @JvmField var ecpm = 0.0
    /**
     * Key added to and removed from the TradPlusAdapter placements set; it stays empty unless
     * assigned from outside.
     */
    @JvmField var placementId: String = ""


    class BiddingStartListener : LoadLogListener() {
        override fun onBiddingStart(adInfo: TPAdInfo?) {
        }
    }

    /**
     * Does nothing when the registry entry for 22 is not a TradPlusAdapter.
     */
    fun removePlacement() {
        val registered = AdapterRegistry.INSTANCE.getAdapter(22)
        if (registered is TradPlusAdapter) {
            registered.placements.remove(placementId)
        }
    }

    fun destroyVideo() {
        mediaVideo?.onDestroy()
    }

    class MediaVideoListener(private val mixId: String, private val adapter: MediaVideoAdapter) : MediaVideoAdListener {
        override fun onAdLoaded(adInfo: TPAdInfo?) {
            val registered = AdapterRegistry.INSTANCE.getAdapter(22)
            // A mix id already in the set makes this load an error, and it returns before ecpm,
            // network code or show are reported.
            if (registered is TradPlusAdapter && registered.placements.contains(mixId)) {
                adapter.reportError(-10009, "ERROR_LOAD_TWICE_ERROR")
                return
            }
            val tradPlusAdapter = AdapterRegistry.INSTANCE.getAdapter(22)
            if (tradPlusAdapter is TradPlusAdapter) {
                tradPlusAdapter.placements.add(adapter.placementId)
            }
            updateEcpm(adapter, adInfo)
            val code = AdEcpmUtils.getNetworkType(adInfo?.adNetworkId ?: "")
            adapter.reportCode(code)
            // reportShow runs in a GlobalScope coroutine, so it is not tied to any lifecycle and
            // does not run inline in the callback.
            GlobalScope.launch {
                adapter.reportShow()
            }
        }

        override fun onAdFailed(error: TPAdError?) {
            // A null error is reported with code 0 and a null message, and the video is destroyed
            // after the report.
            val mediaVideoCode = error?.errorCode ?: 0
            adapter.reportError(mediaVideoCode, error?.errorMsg)
            adapter.destroyVideo()
        }

        override fun onAdVideoStart(adInfo: TPAdInfo?) {
            // Releases the placement key before reporting, then refreshes ecpm so the price info
            // built below uses the value read at start.
            adapter.removePlacement()
            updateEcpm(adapter, adInfo)
            adapter.reportAdShown()
            val adPrice = AdEcpmUtils.createAdPrice(adapter.ecpm, adInfo)
            adapter.reportAdInfo(adPrice)
        }

        override fun onAdTapped(adInfo: TPAdInfo?) {
        }

        override fun onAdClicked(adInfo: TPAdInfo?) {
            adapter.reportClick()
        }

        override fun onAdVideoError(adInfo: TPAdInfo?, error: TPAdError?) {
            adapter.removePlacement()
            adapter.reportFailure(error?.errorCode ?: 0, error?.errorMsg)
        }

        override fun onAdVideoEnd(adInfo: TPAdInfo?) {
            // End and skip are handled the same way: the ad is reported closed and then destroyed.
            adapter.reportClosed()
            adapter.destroyVideo()
        }

        override fun onAdSkiped(adInfo: TPAdInfo?) {
            adapter.reportClosed()
            adapter.destroyVideo()
        }

        override fun onAdProgress(adInfo: TPAdInfo?, progress: Float, time: Double) {

        }

        override fun onAdPause(adInfo: TPAdInfo?) {

        }

        override fun onAdResume(adInfo: TPAdInfo?) {

        }

    }

    companion object {
        /**
         * Null info changes nothing; if getAdEcpm throws, ecpm keeps its old value, reportPrice is
         * skipped and the exception is only printed.
         */
        private fun updateEcpm(adapter: MediaVideoAdapter, adInfo: TPAdInfo?) {
            adInfo?.let {
                try {
                    adapter.ecpm = AdEcpmUtils.getAdEcpm(adInfo)
                    adapter.reportPrice(adapter.ecpm)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }

}
