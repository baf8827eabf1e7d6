/*
 * On every scroll, tells the hosting MainActivity to reset its music view. While
 * CacheControl.sleepHomeGuideShow is set, it also checks whether the visible list has reached its
 * final position. If so, it asks the activity to show the sleep home guide. This check needs a
 * LinearLayoutManager.
 */
package com.health.sleeptracker.ui.main.home

import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.ui.main.MainActivity

class HomeScrollListener(private val fragment: HomeFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (fragment.activity is MainActivity) {
            (fragment.activity as MainActivity).resetMusicView()
        }
        if (!CacheControl.sleepHomeGuideShow) return
        val visible = recyclerView.getGlobalVisibleRect(Rect())
        if (!visible) return
        val layoutManager = recyclerView.layoutManager
        val lastVisibleItemPosition = if (layoutManager is LinearLayoutManager) {
            layoutManager.findLastVisibleItemPosition()
        } else {
            RecyclerView.NO_POSITION
        }
        // Matches only when one extra row sits beside the data, e.g. a header plus 5 items gives
        // positions 0–5, and 5 equals data.size.
        if (lastVisibleItemPosition == (recyclerView.adapter as BaseQuickAdapter<*, *>).data.size) {
            (fragment.requireActivity() as MainActivity).showSleepHomeGuide()
        }
    }
}
