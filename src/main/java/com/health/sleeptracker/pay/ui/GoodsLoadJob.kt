/*
 * Requests goods through PayUtil.getGoods2 with false, passing a SubscribeClickHandler for this
 * activity as the result callback.
 */
package com.health.sleeptracker.pay.ui

import com.health.sleeptracker.pay.PayUtil

class GoodsLoadJob(private val activity: SubscribeActivity) {
    suspend fun run() {
        PayUtil.getGoods2(false, SubscribeClickHandler(activity, 2) as (Any?) -> Any?)
    }
}
