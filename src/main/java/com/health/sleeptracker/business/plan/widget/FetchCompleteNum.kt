/*
 * Asks PayUtil to refresh the goods, with a PlanEnterEventHandler bound to this view to receive
 * the result.
 */
package com.health.sleeptracker.business.plan.widget

import com.health.sleeptracker.pay.PayUtil

internal suspend fun PlanEnterView.fetchCompleteNum() {
    PayUtil.refreshGoods(PlanEnterEventHandler(this, 8))
}
