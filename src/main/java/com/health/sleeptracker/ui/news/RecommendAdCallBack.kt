/*
 * Adjusts a recommendation row around its ad: showing the ad hides the row's ad description, and
 * closing the ad removes vertical padding and shows the row's first child again.
 */
package com.health.sleeptracker.ui.news

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.R
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.model.Platform

internal class RecommendAdCallBack(val holder: BaseViewHolder) : SimpleAdShowCallBack() {

    override fun onClose() {
        holder.itemView.apply {
            // Keeps the left and right padding and sets the top and bottom padding to zero.
            setPadding(paddingLeft, 0, paddingRight, 0)
            (this as ViewGroup).getChildAt(0).visibility = View.VISIBLE
        }
    }

    override fun onShown(
        platform: Platform,
        key: String,
        ecpm: Double,
        isBidding: Boolean,
        adType: ADType
    ) {
        holder.getView<View>(R.id.tv_recommend_ad_desc).visibility = View.GONE
    }
}
