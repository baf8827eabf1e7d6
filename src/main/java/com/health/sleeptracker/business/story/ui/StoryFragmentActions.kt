/*
 * Supplies no-argument actions chosen by kind: 0 builds the story list adapter for a
 * StoryFragment, and 1, 2 and any other value record an unlock time on a MusicData, ChapterEntity
 * or MeditationBarEntity target respectively. The target is cast per kind, so passing the wrong
 * type throws ClassCastException.
 */
package com.health.sleeptracker.business.story.ui

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.health.sleeptracker.network.entity.resp.ChapterEntity
import com.health.sleeptracker.network.entity.resp.MeditationBarEntity
import com.health.sleeptracker.network.entity.resp.MusicData
import com.health.sleeptracker.utils.DisplayUtil

class StoryFragmentActions(val target: Any, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            target as StoryFragment
            val adapter = target.RvAdapter()
            // Spacer at the end of the list
            val heads = View(target.requireContext())
            heads.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtil.dpToPx(100.0f))
            adapter.addFooterView(heads, -1, LinearLayout.VERTICAL)
            adapter.bindRecyclerView(target.mViewBind.recyclerView,
                StoryFragmentMainBarHandler(target))
            // Listener kind 0 expects the adapter as owner and the fragment as target, so the two
            // are passed in that order.
            adapter.setOnItemClickListener(StoryItemClickListener(adapter, target, 0))
            adapter
        }
        1 -> {
            (target as MusicData).saveUnlockTime()
        }
        2 -> {
            (target as ChapterEntity).saveUnlockTime()
        }
        else -> {
            (target as MeditationBarEntity).saveUnlockTime()
        }
    }
}
