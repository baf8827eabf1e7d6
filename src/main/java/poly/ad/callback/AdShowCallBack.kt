package poly.ad.callback

import poly.ad.core.ADType
import poly.ad.model.Platform

interface AdShowCallBack {

    fun onPlatformReady(platform: Platform)

    fun onShowStart()

    /**
     * isBidding defaults to true and type to null when callers omit them.
     */
    fun onShown(
        platform: Platform,
        tId: String,
        price: Double,
        isBidding: Boolean = true,
        type: ADType? = null
    )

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

}
