/*
 * NestedScrollView whose scrolling can be switched off at runtime. When disabled, it reports that
 * it cannot scroll vertically and never intercepts touches from its children. It also declines the
 * DOWN event, so the rest of that gesture is not delivered to it.
 */
package com.health.sleeptracker.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.core.widget.NestedScrollView

class CustomNestedScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    private var isScrollEnabled = true

    override fun canScrollVertically(direction: Int): Boolean {
        return isScrollEnabled && super.canScrollVertically(direction)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return isScrollEnabled && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                isScrollEnabled && super.onTouchEvent(ev)
            }
            else -> {
                // Events after DOWN go straight to super, so a gesture that started while enabled
                // keeps scrolling even if scrolling is disabled midway.
                super.onTouchEvent(ev)
            }
        }

    }

    fun setScrollingEnabled(enabled: Boolean) {
        isScrollEnabled = enabled
    }

    /**
     * Same effect as setScrollingEnabled.
     */
    fun setScrollEnabled(enabled: Boolean) {
        isScrollEnabled = enabled
    }
}
