package com.health.sleeptracker.business.plan.widget

import com.health.sleeptracker.network.entity.resp.ProductGoods
import com.health.sleeptracker.pay.PayUtil

/**
 * Callbacks bound to the plan card. Kind 8 receives the refreshed goods list and keeps the
 * subscription offered to unlock the plan early.
 */
class PlanEnterEventHandler(
    private val view: PlanEnterView,
    private val kind: Int,
) : (List<ProductGoods>?) -> Unit {

    override fun invoke(goods: List<ProductGoods>?) {
        if (kind == 8) {
            view.unlockGoods = goods?.firstOrNull { it.productType == PayUtil.PRODUCT_TYPE_SUBS }
        }
    }
}
