/*
 * Adds equal vertical and horizontal spacing on all sides of article rows in an ArticlesView list,
 * while ad rows receive no offset.
 */
package com.health.sleeptracker.ui.main.articles.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ArticlesViewItemDecoration(
    private val view: ArticlesView,
    private val verticalSpace: Int,
    private val horizontalSpace: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        itemView: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // A view with no containing holder returns early with no offset set.
        val adapter = view.binding.articlesList.findContainingViewHolder(itemView)
            ?: return
        // Asks the view's own adapter for the ad check, so the decoration follows the same type
        // mapping used when filling ads.
        if (ArticlesView.getArticlesAdapterOf(view).isAdType(adapter.itemViewType)) {
            return
        }

        outRect.top = verticalSpace
        outRect.bottom = verticalSpace
        outRect.left = horizontalSpace
        outRect.right = horizontalSpace
    }
}
