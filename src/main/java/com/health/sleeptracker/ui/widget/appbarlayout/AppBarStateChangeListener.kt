package com.health.sleeptracker.ui.widget.appbarlayout

import com.google.android.material.appbar.AppBarLayout

/**
 * Reports how far an [AppBarLayout] is collapsed: the fraction verticalOffset / totalScrollRange,
 * from 0 (expanded) to -1 (collapsed), goes to both [onOffsetPercentChanged] and
 * [onOffsetChanged]; subclasses override the one they use.
 */
abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {

    final override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val range = appBarLayout.totalScrollRange
        val fraction = if (range == 0) 0f else verticalOffset.toFloat() / range
        onOffsetPercentChanged(appBarLayout, fraction)
        onOffsetChanged(appBarLayout, fraction)
    }

    open fun onOffsetPercentChanged(appBarLayout: AppBarLayout, state: Float?) {}

    open fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Float) {}
}
