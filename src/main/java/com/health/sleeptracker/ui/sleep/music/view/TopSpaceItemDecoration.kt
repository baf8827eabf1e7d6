/*
 * Gives every RecyclerView item the same top inset of offset pixels, setting only the top of the
 * rect.
 */
package com.health.sleeptracker.ui.sleep.music.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Description: 实现recyclerview顶部间距
 */
class TopSpaceItemDecoration(val offset: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = offset
    }
}
