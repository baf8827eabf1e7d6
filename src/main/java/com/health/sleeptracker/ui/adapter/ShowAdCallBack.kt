/*
 * Ad show callback bound to one list item. It logs successful shows and hides a view, looked up by
 * a fixed resource id in the item's holder, when the ad is shown or closed. Auto-close is allowed
 * only while the hosting activity is neither finishing nor destroyed.
 */
package com.health.sleeptracker.ui.adapter

import android.app.Activity
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.utils.logDebug
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.model.Platform

internal class ShowAdCallBack(
    private val adName: String,
    private val viewHolder: BaseViewHolder,
    private val adapter: BaseDataAdapter<*, *>
) : SimpleAdShowCallBack() {
    override fun isAutoClose(): Boolean {
        // Assumes adapter.context is an Activity; otherwise the cast throws.
        return !(adapter.context as Activity).isFinishing && !(adapter.context as Activity).isDestroyed
    }

    override fun onShown(
        adPlat: Platform, adId: String, cpm: Double, showSuccess: Boolean,
        adType: ADType
    ) {
        "Adapter show success:$adName".logDebug()
        viewHolder.getView<View>(2131429919).setVisibility(View.INVISIBLE)
    }

    override fun onClose() {
        viewHolder.getView<View>(2131429919).setVisibility(View.INVISIBLE)
    }
}
