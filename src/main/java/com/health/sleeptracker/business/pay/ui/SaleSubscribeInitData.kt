/*
 * Requests goods through PayUtil.getGoods2, passing true and a SaleSubscribeDispatcher built on
 * this activity.
 */
package com.health.sleeptracker.business.pay.ui

import com.health.sleeptracker.pay.PayUtil

internal suspend fun SaleSubscribeActivity.loadGoodsForInit() {
    PayUtil.getGoods2(
        true,
        SaleSubscribeDispatcher(this, 1)
    )
}
