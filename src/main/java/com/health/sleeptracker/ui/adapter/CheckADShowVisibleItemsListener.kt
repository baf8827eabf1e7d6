/*
 * Forwards visible-range and visible-item updates to optional callbacks. When ads are enabled, it
 * asks the adapter to try an ad at each visible position.
 */
package com.health.sleeptracker.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.health.sleeptracker.callback.SimpleScrollStateCallback

internal class CheckADShowVisibleItemsListener(
    private val listCallback: ((ArrayList<Int>) -> Unit)?,
    private val adapter: BaseDataAdapter<*, *>,
    private val recyclerView: RecyclerView,
    private val scrollCallback: ((Int, Int) -> Unit)?
) : SimpleScrollStateCallback.SimpleVisibleItemsListener() {
    override fun onVisibleRangeChanged(dy: Int, offset: Int) {
        scrollCallback?.invoke(dy, offset)
    }

    override fun onVisibleItemsChanged(visibleItems: ArrayList<Int>, userScrolling: Boolean) {
        listCallback?.invoke(visibleItems)
        // With scrollAdEnabled on, ads wait here for user scrolling or forceAdShow; with it off,
        // every visible-items update tries them.
        if (userScrolling || adapter.forceAdShow || !adapter.scrollAdEnabled) {
            if (adapter.adEnabled) {
                val iterator = visibleItems.iterator()
                while (iterator.hasNext()) {
                    val p = (iterator.next() as Number).toInt()
                    adapter.tryShowAd(p, recyclerView, userScrolling)
                }
            }
        }
    }
}
