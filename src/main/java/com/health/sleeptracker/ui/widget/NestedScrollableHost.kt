/*
 * Hosts one scrollable child inside a ViewPager2, sending drags along the pager's axis to the
 * child while it can still scroll that way, and to the pager once it cannot. On each intercept
 * pass it claims the gesture from all ancestors on down. On moves past touch slop it keeps or
 * releases that claim based on the gesture's dominant axis and the child's scroll ability. It
 * never intercepts events itself and always returns the FrameLayout default.
 */
package com.health.sleeptracker.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

class NestedScrollableHost @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var touchSlop = 0
    private var downX = 0f
    private var downY = 0f

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    fun canChildScroll(delta: Float, orientation: Int): Boolean {
        // A positive finger delta (dragging right or down) means scrolling toward the start, so
        // the sign is negated: delta 12f checks direction -1.
        val direction = -delta.sign.toInt()
        return when (orientation) {
            // Orientations 0 and 1 match ViewPager2's ORIENTATION_HORIZONTAL and
            // ORIENTATION_VERTICAL.
            0 -> if (child != null) child!!.canScrollHorizontally(direction) else false
            1 -> if (child != null) child!!.canScrollVertically(direction) else false
            else -> throw IllegalArgumentException()
        }
    }

    private fun handleInterceptTouchEvent(ev: MotionEvent) {
        // Outside any ViewPager2 there is nothing to coordinate, so the event passes untouched.
        val orientation = parentViewPager?.orientation ?: return

        // Early return if child can't scroll in same direction as parent
        if (!canChildScroll(-1f, orientation) && !canChildScroll(1f, orientation)) {
            return
        }

        if (ev.action == MotionEvent.ACTION_DOWN) {
            downX = ev.x
            downY = ev.y
            // Claiming the gesture on down keeps the pager from taking it before the drag
            // direction is known.
            parent.requestDisallowInterceptTouchEvent(true)
            return
        }

        if (ev.action == MotionEvent.ACTION_MOVE) {
            val dx = ev.x - downX
            val dy = ev.y - downY
            val isVpHorizontal = orientation == 0

            // Movement along the pager's axis counts half
            val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
            val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f

            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                // For example, with a horizontal pager and touchSlop 8, dx 30 and dy 12 give
                // scaledDx 15 and scaledDy 12. Since 15 exceeds 8 and the vertical part is not
                // dominant, the parallel branch runs.
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    // Gesture is perpendicular, allow all parents to intercept
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    // Gesture is parallel, query child if movement in that direction is possible
                    if (canChildScroll(if (isVpHorizontal) dx else dy, orientation)) {
                        // Child can scroll, disallow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        // Child cannot scroll, allow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        handleInterceptTouchEvent(ev)
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Only the first child is consulted; any further children are ignored.
     */
    private val child: View? get() = if (childCount > 0) getChildAt(0) else null
    
    private val parentViewPager: ViewPager2? get() {
        // Find first ViewPager2 in the parent views
        var v: View? = if (parent is View) parent as View else null
        // The walk stops at the first ViewPager2, or when a parent is not a View, such as the view
        // root.
        while (v != null && v !is ViewPager2) {
            v = if (v.parent is View) v.parent as View else null
        }
        return if (v is ViewPager2) v else null
    }
}
