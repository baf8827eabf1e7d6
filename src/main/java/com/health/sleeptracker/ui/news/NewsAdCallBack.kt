/*
 * Ad show callback tied to one list row: it hides the row's close button once an ad is shown and,
 * on close, clears the row's top and bottom padding and makes its first child visible.
 */
package com.health.sleeptracker.ui.news

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.R
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.model.Platform

private class NewsAdCallBack(private val holder: BaseViewHolder) : SimpleAdShowCallBack() {
    override fun onShown(
        platform: Platform,
        adId: String,
        ecpmValue: Double,
        ecpmPreEnable: Boolean,
        adType: ADType
    ) {
        holder.getView<View>(R.id.message_ad_close).visibility = View.GONE
    }

    override fun onClose() {
        holder.itemView.apply {
            setPadding(paddingLeft, 0, paddingRight, 0)
        }
        (holder.itemView as ViewGroup).getChildAt(0).apply {
            visibility = View.VISIBLE
        }
    }
}
