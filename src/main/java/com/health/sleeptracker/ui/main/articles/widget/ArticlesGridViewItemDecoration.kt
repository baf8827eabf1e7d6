/*
 * Spaces the cells of a two-column grid by adapter position. The two first-row cells get 6dp on
 * top and all others 18dp. Even positions sit in the left column with 12dp outside and 4dp inside,
 * and odd positions are mirrored, so columns are 8dp apart.
 */
package com.health.sleeptracker.ui.main.articles.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.health.sleeptracker.utils.DisplayUtil

class ArticlesGridViewItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (position == 0 || position == 1) {
            outRect.top = DisplayUtil.dpToPx(6f)
        } else {
            outRect.top = DisplayUtil.dpToPx(18f)
        }
        // A detached view reports position -1, and since -1 % 2 is -1 in Kotlin, it takes the
        // odd-column branch.
        if (position % 2 == 0) {
            outRect.left = DisplayUtil.dpToPx(12f)
            outRect.right = DisplayUtil.dpToPx(4f)
        } else {
            outRect.right = DisplayUtil.dpToPx(12f)
            outRect.left = DisplayUtil.dpToPx(4f)
        }
    }
}
