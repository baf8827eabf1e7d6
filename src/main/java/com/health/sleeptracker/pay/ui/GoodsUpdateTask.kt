/*
 * Applies a goods result to the screen: it hides loading, marks data as loaded, replaces the
 * adapter's items, then refreshes the empty state.
 */
package com.health.sleeptracker.pay.ui

class GoodsUpdateTask(private val activity: SubscribeActivity, private val goods: List<com.health.sleeptracker.network.entity.resp.ProductGoods>?) {
    fun run() {
        activity.dismissLoading()
        activity.dataLoaded = true
        // A null list leaves the current items as they are, while updateEmptyState still receives
        // the null.
        goods?.let {
            val adapter = activity.goodsAdapter.value
            adapter.items.clear()
            adapter.items.addAll(it)
            adapter.notifyDataSetChanged()
        }
        activity.updateEmptyState(goods)
    }
}
