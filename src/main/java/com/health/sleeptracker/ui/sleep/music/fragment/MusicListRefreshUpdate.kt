/*
 * Applies a built row list to the fragment by swapping the empty state and the list view, handing
 * the rows to the adapter, and scrolling once to the playing item.
 */
package com.health.sleeptracker.ui.sleep.music.fragment

import android.view.View
import kotlin.jvm.internal.Ref

internal class MusicListRefreshUpdate(private val fragment: MusicListFragment, private val list: ArrayList<MusicListFragment.ListData>, private val selectedIndex: Int) {
    fun update() {
        val isEmpty = list.isEmpty()
        fragment.mViewBind.emptyState.root.visibility = if (isEmpty) View.VISIBLE else View.GONE
        fragment.mViewBind.musicList.visibility = if (isEmpty) View.GONE else View.VISIBLE
        // Only the first update that has a playing item scrolls, because needScroller stays true
        // afterwards.
        if (selectedIndex != -1 && !fragment.needScroller) {
            fragment.adapter?.reloadAll = false
            fragment.adapter?.setList(list)
            fragment.needScroller = true
            // Posting delays the scroll until after the new list has been set.
            fragment.mViewBind.musicList.post(ScrollToPositionRunnable(fragment, Ref.IntRef().apply { element = selectedIndex }))
        } else {
            fragment.adapter?.setList(list)
        }
    }
}
