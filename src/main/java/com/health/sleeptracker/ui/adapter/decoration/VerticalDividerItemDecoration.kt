/*
 * Adds a gap of space pixels below every row except the last and, with a non-zero colour or a
 * drawable, paints that gap in onDraw. getItemOffsets reserves the room and onDraw fills the same
 * rectangle, so both skip the same rows.
 */
package com.health.sleeptracker.ui.adapter.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gap of [space] px between the rows of a vertical list (none after the last row). With a
 * [color] (non-zero) or a [drawable] the gap is painted as a divider across the row's width.
 */
open class VerticalDividerItemDecoration @JvmOverloads constructor(
    context: Context,
    private val space: Int,
    private val color: Int? = null,
    private val drawable: Drawable? = null
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color?.let { this.color = it } }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // With 5 items, positions 0 to 3 get the gap and position 4 gets none; a child with no
        // adapter position gets none either.
        if (position != RecyclerView.NO_POSITION && position < count - 1) {
            outRect.bottom = space
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val paintColor = color ?: 0
        // A colour of 0 counts as no colour, so nothing is drawn unless a drawable is given.
        if (paintColor == 0 && drawable == null) return
        val count = parent.adapter?.itemCount ?: 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= count - 1) continue
            // The divider starts below the child's bottom margin, where the gap reserved by
            // getItemOffsets begins.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            val left = child.left
            val right = child.right
            // When both are given, the drawable is used and the colour is ignored.
            if (drawable != null) {
                drawable.setBounds(left, top, right, top + space)
                drawable.draw(c)
            } else {
                c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), (top + space).toFloat(), paint)
            }
        }
    }
}
