/*
 * Sets spacing for rows of a RecyclerView fed by SubSleepMainFragment.RvAdapter by looking up each
 * child's adapter position and view type. SIDE_MARGIN and BOTTOM_MARGIN are applied as given in
 * pixels, while fixed gaps are converted from dp with SizeUtils. Sides left unassigned stay zero,
 * since RecyclerView clears the rect before each call.
 */
package com.health.sleeptracker

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.health.sleeptracker.ui.sleep.subsleepmain.SubSleepMainFragment

class SleepItemDecoration(
    val adapter: SubSleepMainFragment.RvAdapter,
    val SIDE_MARGIN: Int,
    val BOTTOM_MARGIN: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        val pos = parent.getChildAdapterPosition(view)
        // A view with no adapter position gets no offsets, since getItemViewType needs a valid
        // index.
        if (pos < 0) return
        val type = adapter.getItemViewType(pos)
        // 取值对应 SubSleepMainFragment.HomeDataType 与 BaseDataAdapter.DataType 的 viewType
        when (type) {
            // Type 6 is inset on both sides and gets BOTTOM_MARGIN above and below, so two
            // adjacent type 6 rows end up twice BOTTOM_MARGIN apart.
            6 -> {
                outRect.left = SIDE_MARGIN
                outRect.right = SIDE_MARGIN
                outRect.top = BOTTOM_MARGIN
                outRect.bottom = BOTTOM_MARGIN
            }

            2 -> {
                outRect.top = SizeUtils.dp2px(0f)
            }

            1 -> {
                outRect.top = SizeUtils.dp2px(8f)
            }

            8 -> {
                outRect.left = SIDE_MARGIN
                outRect.right = SIDE_MARGIN
                outRect.top = SizeUtils.dp2px(8f)
            }

            10010 -> {
                outRect.left = SIDE_MARGIN
                outRect.right = SIDE_MARGIN
                outRect.top = SizeUtils.dp2px(16f)
            }

            510 -> {
                outRect.top = SizeUtils.dp2px(0f)
            }

            else -> {
                // Any type not listed gets 16 dp on top. At density 2.0, SizeUtils computes 16 * 2
                // + 0.5 and truncates it to 32 px.
                outRect.top = SizeUtils.dp2px(16f)
            }
        }


    }
}
