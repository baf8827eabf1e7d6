/*
 * Implements the goods adapter's item-click interface, supplying the activity through its
 * overridden activity property.
 */
package com.health.sleeptracker.pay.ui

class GoodsItemClickListener(override val activity: SubscribeActivity) : SubscribeActivity.GoodsAdapter.OnItemClickListener {

}
