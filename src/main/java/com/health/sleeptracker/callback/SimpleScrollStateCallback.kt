package com.health.sleeptracker.callback

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Tells [listener] which adapter positions of [recyclerView] are visible: when scrolling stops
 * (userScrolling = true) and whenever [notifyVisibleItems] is called; and each scroll step with
 * the list's top offset. The scroll listener that
 * drives it is [getScrollListener] (the same object from [toScrollListener] and
 * [newScrollCallback]); the caller adds it to the list. Nothing is reported while [isEnabled] is
 * false.
 */
class SimpleScrollStateCallback(
    private val recyclerView: RecyclerView,
    private val listener: SimpleVisibleItemsListener
) {

    var isEnabled: Boolean = true

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) notifyVisibleItems(true)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // The offset is 0 at the top and negative once the list is scrolled up.
            if (!isEnabled) return
            listener.onVisibleRangeChanged(dy, -recyclerView.computeVerticalScrollOffset())
        }
    }

    fun getScrollListener(): RecyclerView.OnScrollListener = scrollListener

    fun toScrollListener(): RecyclerView.OnScrollListener = scrollListener

    fun newScrollCallback(): RecyclerView.OnScrollListener? = scrollListener

    /** Reports the positions visible now; [userScrolling] is passed on as is. */
    fun notifyVisibleItems(userScrolling: Boolean) {
        if (!isEnabled) return
        val (first, last) = visibleRange() ?: return
        val items = ArrayList<Int>()
        for (i in first..last) items.add(i)
        listener.onVisibleItemsChanged(items, userScrolling)
    }

    private fun visibleRange(): Pair<Int, Int>? {
        val first: Int
        val last: Int
        when (val lm = recyclerView.layoutManager) {
            is LinearLayoutManager -> {
                first = lm.findFirstVisibleItemPosition()
                last = lm.findLastVisibleItemPosition()
            }
            is StaggeredGridLayoutManager -> {
                first = lm.findFirstVisibleItemPositions(null).minOrNull() ?: RecyclerView.NO_POSITION
                last = lm.findLastVisibleItemPositions(null).maxOrNull() ?: RecyclerView.NO_POSITION
            }
            else -> return null
        }
        if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION || last < first) return null
        return first to last
    }

    /** Receiver of the visible positions; both hooks do nothing unless overridden. */
    open class SimpleVisibleItemsListener {
        open fun onVisibleItemsChanged(visibleItems: ArrayList<Int>, userScrolling: Boolean) {}

        /** Each scroll step: [dy] scrolled, [offset] the list's top offset (0 at the top, negative below). */
        open fun onVisibleRangeChanged(dy: Int, offset: Int) {}
    }
}
