/*
 * Ad show callback for one row: hides avLoading once the ad shows, and on close clears vertical
 * padding and shows the item's first child.
 */
package com.health.sleeptracker.ui.recipe.widget

import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.R

import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.model.Platform

class RecipeViewShowAdCallback(val holder: BaseViewHolder) : SimpleAdShowCallBack() {
    override fun onShown(platform: Platform, placement: String, revenue: Double, preCache: Boolean, adType: ADType) {
        holder.getView<View>(R.id.avLoading).visibility = View.GONE
    }

    override fun onClose() {
        // Only top and bottom padding are zeroed; the cast on the next line assumes itemView is a
        // ViewGroup.
        holder.itemView.setPadding(holder.itemView.paddingLeft, 0, holder.itemView.paddingRight, 0)
        (holder.itemView as ViewGroup).getChildAt(0).visibility = View.VISIBLE
    }
}
