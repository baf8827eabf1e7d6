/*
 * A clickable text span that forwards taps to an optional listener and draws its text in one fixed
 * color with no underline.
 */
package com.health.sleeptracker.ui.widget.ellipsis

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ShowExpandSpan(val context: Context, val color: Int, val listener: OnAllSpanClickListener?) : ClickableSpan() {
    interface OnAllSpanClickListener {
        fun onClick()
    }

    override fun onClick(widget: View) {
        listener?.onClick()
    }

    /**
     * Replaces the default link look of link color plus underline.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
