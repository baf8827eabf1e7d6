package com.health.sleeptracker.ui.main.me

import android.view.View

/**
 * Fades the Me screen's title bar in while the header panel scrolls away: the bar's alpha follows
 * the scrolled share of the header's height, and it is shown only once the scroll has begun.
 */
object ScrollFadeAnimator {
    /** [lastChange] values: the title bar is hidden. */
    const val STATE_HIDDEN = 0

    /** [lastChange] values: the title bar is shown. */
    const val STATE_SHOWN = 1

    /**
     * Applies [scrollY] to [titleBar]. [lastChange] is the state applied last time; when the state
     * changes, the visibility is switched and [onChange] receives the new state to keep.
     */
    fun handleScroll(
        scrollY: Int,
        header: View,
        titleBar: View,
        lastChange: Int,
        onChange: (Int) -> Unit
    ) {
        val range = header.height.coerceAtLeast(1)
        val fraction = (scrollY.toFloat() / range).coerceIn(0f, 1f)
        titleBar.alpha = fraction
        val state = if (fraction > 0f) STATE_SHOWN else STATE_HIDDEN
        if (state != lastChange) {
            titleBar.visibility = if (state == STATE_SHOWN) View.VISIBLE else View.INVISIBLE
            onChange(state)
        }
    }
}
