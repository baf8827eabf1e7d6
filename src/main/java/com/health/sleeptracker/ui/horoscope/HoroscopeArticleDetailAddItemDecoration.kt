package com.health.sleeptracker.ui.horoscope

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Side padding on every row of the article reader, and [bottomSpace] under each one. */
class HoroscopeArticleDetailAddItemDecoration(
    private val activity: HoroscopeArticleDetailActivity,
    private val horizontalSpace: Int,
    private val bottomSpace: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = horizontalSpace
        outRect.right = horizontalSpace
        outRect.bottom = bottomSpace
    }
}
