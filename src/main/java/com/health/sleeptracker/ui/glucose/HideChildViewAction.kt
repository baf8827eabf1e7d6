/*
 * Hides the first child of a view holder's item view when invoked. Every selector value, including
 * those outside 0 to 5, runs the same statement, so the selector does not affect the result. The
 * item view must be a ViewGroup with at least one child; otherwise the cast throws, or getChildAt
 * returns null and setting visibility throws.
 */
package com.health.sleeptracker.ui.glucose

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HideChildViewAction(private val holder: BaseViewHolder,private val selector: Int): () -> Any {
    override fun invoke(): Any {
        when (selector) {
            0 -> (holder.itemView as ViewGroup).getChildAt(0).visibility =
                View.GONE

            1 -> (holder.itemView as ViewGroup).getChildAt(0).visibility =
                View.GONE

            2 -> (holder.itemView as ViewGroup).getChildAt(0).visibility =
                View.GONE

            3 -> (holder.itemView as ViewGroup).getChildAt(0).visibility =
                View.GONE

            4 -> (holder.itemView as ViewGroup).getChildAt(0).visibility =
                View.GONE

            5 -> (holder.itemView as ViewGroup).getChildAt(0).visibility =
                View.GONE

            else -> (holder.itemView as ViewGroup).getChildAt(0).visibility =
                View.GONE
        }
        // Returns Unit to match the function type's Any return.
        return Unit
    }
}
