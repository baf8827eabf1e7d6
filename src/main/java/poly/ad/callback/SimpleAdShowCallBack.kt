/*
 * Gives AdShowCallBack's own callbacks empty bodies and makes isAutoClose answer true, so a
 * subclass overrides only the events it needs.
 */
package poly.ad.callback

import poly.ad.core.ADType
import poly.ad.model.Platform

open class SimpleAdShowCallBack : AdShowCallBack {
    override fun onPlatformReady(platform: Platform) {}

    override fun onShowStart() {}

    override fun onReward() {}

    override fun onUserEarnedReward() {}

    override fun onRevenue(platform: Platform, tId: String, price: Double, isBidding: Boolean) {}

    override fun onClose() {}

    override fun isAutoClose(): Boolean {
        return true
    }

    override fun onResult(isOk: Boolean) {}
}
