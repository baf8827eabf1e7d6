/*
 * Sets the spacing around each row of the home list. It looks up the row's view type through the
 * fragment's adapter and fills the offset rect for that type. Horizontal and vertical spacing come
 * from the constructor. Other gaps are fixed dp values converted to pixels. Rows whose adapter
 * position is unknown get no offsets.
 */
package com.health.sleeptracker.ui.main.home

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

class HomeItemDecoration(
    private val fragment: HomeFragment,
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // A detached or not yet laid out view reports NO_POSITION (-1), so such views keep an
        // empty rect.
        if (position < 0) {
            return
        }

        // Raw view type ids of the home list rows and the data cards
        when (fragment.getRvAdapter().getItemViewType(position)) {
            7,
            12 -> {
                outRect.left = horizontalSpacing
                outRect.right = horizontalSpacing
                outRect.top = verticalSpacing
                // Bottom mirrors top, so two stacked rows of these types end up twice
                // verticalSpacing apart.
                outRect.bottom = outRect.top
            }

            // Zero top on purpose, so this type skips the 16dp default of the else branch.
            2 -> {
                outRect.top = SizeUtils.dp2px(0f)
            }

            3 -> {
                outRect.left = horizontalSpacing
                outRect.right = horizontalSpacing
            }

            1 -> {
                outRect.top = SizeUtils.dp2px(24f)
            }

            9 -> {
                outRect.left = horizontalSpacing
                outRect.right = horizontalSpacing
                outRect.top = SizeUtils.dp2px(8f)
            }

            10010 -> {
                outRect.left = horizontalSpacing
                outRect.right = horizontalSpacing
                outRect.top = SizeUtils.dp2px(16f)
            }

            10121 -> {
                outRect.left = horizontalSpacing
                outRect.right = horizontalSpacing
                outRect.top = SizeUtils.dp2px(16f)
            }

            20005 -> {
                outRect.top = SizeUtils.dp2px(16f)
                outRect.left = horizontalSpacing
                outRect.right = horizontalSpacing
            }

            else -> {
                outRect.top = SizeUtils.dp2px(16f)
            }
        }
    }
}
