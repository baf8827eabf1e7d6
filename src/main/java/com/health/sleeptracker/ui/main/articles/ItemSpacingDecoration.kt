/*
 * Adds spacing around items in the activity's recycler view, based on each item's view type. Items
 * get horizontal spacing on left and right and vertical spacing on top and bottom. View type 10060
 * is left without horizontal offsets and type 525 without vertical ones. Holders that aren't
 * BaseViewHolder get no offsets.
 */
package com.health.sleeptracker.ui.main.articles

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ItemSpacingDecoration(
    private val activity: ArticleDetailsActivity,
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        with(activity) {
            with(binding.recyclerView) {
                // The holder is looked up on the activity's recycler view, not on parent; if none
                // is found, outRect keeps the zeros RecyclerView passes in.
                findContainingViewHolder(view)?.let {
                    // View type 10060 gets no horizontal spacing
                    when (it) {
                        is BaseViewHolder -> when (it.itemViewType) {
                            10060 -> Unit
                            else -> {
                                outRect.left = horizontalSpacing
                                // Both sides are set, so neighbouring columns sit twice the
                                // spacing apart.
                                outRect.right = horizontalSpacing
                            }
                        }
                        else -> Unit
                    }
                    // View type 525 gets no vertical spacing
                    when (it) {
                        is BaseViewHolder -> when (it.itemViewType) {
                            525 -> Unit
                            else -> {
                                outRect.bottom = verticalSpacing
                                // Top and bottom both get the spacing, so two stacked items are
                                // 2×verticalSpacing apart, e.g. 8 becomes 16.
                                outRect.top = verticalSpacing
                            }
                        }
                        else -> Unit
                    }
                }
            }
        }
    }
}
