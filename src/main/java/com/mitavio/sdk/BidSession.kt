package com.mitavio.sdk

import com.mitavio.sdk.api.bean.OMAdInfoInner

/**
 * One bid request of [BestBidCollector]: the ad asked for a bid and when the request started.
 * The listener answers only for instances of this ad.
 */
class BidSession(val adInfo: OMAdInfoInner) {
    val startedAt: Long = System.currentTimeMillis()

    fun isFor(instance: BaseAdInstance): Boolean = instance.adInfo.unitId == adInfo.unitId
}
