/*
 * NestedScrollView that reports scroll start and stop through onScrollState. Each scroll change
 * reports true once, then reschedules a 300 ms callback. If no further change arrives within that
 * time, the callback reports false, so the listener sees one true and one false per scroll.
 */
package com.health.sleeptracker.ui.widget

import android.content.Context
import android.util.AttributeSet

import androidx.core.widget.NestedScrollView

class CheckNestedScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    private var scrolling = false
    var onScrollState: ((Boolean) -> Unit)? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Without a listener, nothing is tracked or scheduled.
        onScrollState?.apply {
            val scrolling = true
            if (scrolling != this@CheckNestedScrollView.scrolling) {
                this@CheckNestedScrollView.scrolling = scrolling
                invoke(scrolling)
            }
            this@CheckNestedScrollView.removeCallbacks(scrollEndCallback)
            this@CheckNestedScrollView.postDelayed(scrollEndCallback, 300)
        }
    }

    private val scrollEndCallback = Runnable {
        if (scrolling) {
            scrolling = false
            onScrollState?.invoke(false)
        }
    }
}
