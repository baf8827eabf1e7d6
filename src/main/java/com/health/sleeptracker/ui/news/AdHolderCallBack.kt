/*
 * Drives one list row through an ad's lifecycle: showing the ad hides the row's progress bar, and
 * closing the ad drops the row's vertical padding and reveals its first child.
 */
package com.health.sleeptracker.ui.news

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.R
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.model.Platform

class AdHolderCallBack(private val holder: BaseViewHolder) : SimpleAdShowCallBack() {
    // 清除上下 padding 并显示第一个子视图
    override fun onClose() {
        val view = holder.itemView
        view.setPadding(
            view.paddingLeft,
            0,
            view.paddingRight,
            0
        )
        // The cast fails unless itemView is a ViewGroup, and a row with no children yields null
        // here, which then throws.
        val childView = (holder.itemView as ViewGroup).getChildAt(0)
        childView.visibility = View.VISIBLE
    }

    // 隐藏 progressBar
    override fun onShown(
        platform: Platform,
        id: String,
        showTime: Double,
        isSleeping: Boolean,
        adType: ADType
    ) {
        holder.getView<View>(R.id.progressBar).visibility = View.GONE
    }
}
