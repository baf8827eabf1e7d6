package poly.ad.callback

import poly.ad.core.ADType
import poly.ad.model.Platform

interface AdShowCallBack : OnAdShownCallBack {

    fun onPlatformReady(platform: Platform)

    fun onShowStart()

    // onShown(platform, tId, price, isBidding[, type]) comes from OnAdShownCallBack: type is null
    // when callers omit it.

    fun onRevenue(platform: Platform, tId: String, price: Double, isBidding: Boolean)

    fun onClose()

    /**
     *
     * @return Boolean 是否自动关闭
     */
    fun isAutoClose(): Boolean

    fun onResult(isOk: Boolean)

    /**
     * These are two separate reward hooks, and each needs its own override.
     */
    fun onReward()
    fun onUserEarnedReward()

    /**
     * Close of a format that reports it with a flag (interstitials close with false); by default
     * the same as [onResult].
     */
    fun onClose(isOk: Boolean) {
        onResult(isOk)
    }

    /** Whether a native ad may be rendered again into its container when the SDK refreshes it. */
    fun canReshow(): Boolean = true

    /** A native ad was shown and paid; forwarded as [onShown] with type NATIVE. */
    fun notifyShown(platform: Platform, tId: String, price: Double, isBidding: Boolean) {
        onShown(platform, tId, price, isBidding, ADType.NATIVE)
    }

    /** Outcome of a rewarded show given as a flag: the same as [onResult]. */
    fun onAdResult(isOk: Boolean) {
        onResult(isOk)
    }

    /** A rewarded show that could not happen: the same as [onShowStart] (no ad). */
    fun onAdFailed() {
        onShowStart()
    }

}
