/*
 * Item decoration for the dream detail list that gives every item horizontal spacing and gives
 * vertical spacing to all but two view types.
 */
package com.health.sleeptracker.ui.dream

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DreamDetailItemDecoration(
    val activity: DreamDetailActivity,
    val horizontalSpacing: Int,
    val verticalSpacing: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val recyclerView = activity.mViewBind.recyclerView
        // 获取当前 ViewHolder
        val holder = recyclerView.findContainingViewHolder(view)
        if (holder != null && holder is BaseViewHolder) {
            // 设置左右间距
            outRect.left = horizontalSpacing
            outRect.right = horizontalSpacing
            // 类型 525、500 以外的 item 设置上下边距
            if (holder.itemViewType != 525 && holder.itemViewType != 500) {
                outRect.top = verticalSpacing
                outRect.bottom = verticalSpacing
            }
        }
    }

}
