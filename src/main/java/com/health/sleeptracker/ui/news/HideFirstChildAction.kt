/*
 * Hides the first child of a list row's item view when invoked, so it can be passed wherever a
 * no-argument callback is expected. The item view must be a ViewGroup with at least one child, or
 * the cast or the call on the missing child fails.
 */
package com.health.sleeptracker.ui.news

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HideFirstChildAction(
    private val holder: BaseViewHolder,
    private val caseIndex: Int
) : Function0<Unit> {
    override fun invoke() {
        // Every branch runs the same hiding statement, so the visible effect is the same for 0, 1,
        // 2, 3 and any other value; caseIndex only changes which companion object is referenced.
        when (caseIndex) {
            0 -> {
                val companion = NewsDetailsActivity.Companion
                (holder.itemView as ViewGroup).getChildAt(0).visibility = View.GONE
            }
            1 -> {
                val companion = NewsDetailsActivity2.Companion
                (holder.itemView as ViewGroup).getChildAt(0).visibility = View.GONE
            }
            2 -> {
                val companion = NewsDetailsActivityCopy.Companion
                (holder.itemView as ViewGroup).getChildAt(0).visibility = View.GONE
            }
            3 -> {
                val companion = NewsFragment.Companion
                (holder.itemView as ViewGroup).getChildAt(0).visibility = View.GONE
            }
            else -> {
                val companion = NewsReadActivity.Companion
                (holder.itemView as ViewGroup).getChildAt(0).visibility = View.GONE
            }
        }
    }
}
