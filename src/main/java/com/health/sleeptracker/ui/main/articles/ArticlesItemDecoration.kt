/*
 * Adds equal spacing, vertical on top and bottom and horizontal on left and right, around article
 * list items whose view type is 500, so headers or other rows stay flush.
 */
package com.health.sleeptracker.ui.main.articles

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ArticlesItemDecoration(
    private val fragment: CommonArticlesFragment,
    private val verticalSpacing: Int,
    private val horizontalSpacing: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // Looks up the holder through the fragment's bound RecyclerView, not the parent argument;
        // if the binding is null, no offsets are set at all.
        fragment.binding?.recyclerView?.apply {
            val holder = findContainingViewHolder(view)
            // 500 is the view type of data items
            if (holder != null && holder.itemViewType == 500) {
                outRect.top = verticalSpacing
                outRect.bottom = verticalSpacing
                outRect.left = horizontalSpacing
                outRect.right = horizontalSpacing
            }
        }
    }

}
