package com.health.sleeptracker.pay.ui

import com.health.sleeptracker.pay.PayUtil

class GoodsLoadJob(private val activity: SubscribeActivity) {
    suspend fun run() {
        // Results arrive through DialogKeyListener rather than a return value.
        PayUtil.getGoods2(false, DialogKeyListener(activity, 2))
    }
}
