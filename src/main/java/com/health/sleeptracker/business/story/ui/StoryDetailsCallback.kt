/*
 * Supplies three no-argument actions for the story details screen, picked by kind: 0 looks up the
 * story whose id came in the launch intent, 1 closes the screen, and any other value builds the
 * chapter list adapter. Kind 1 is the callback handed to the back-press interstitial in
 * StoryDetailsEventHandler.
 */
package com.health.sleeptracker.business.story.ui

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.health.sleeptracker.business.story.StoryRepository
import com.health.sleeptracker.utils.DisplayUtil

class StoryDetailsCallback(val activity: StoryDetailsActivity, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            StoryRepository.findStoryById(activity.intent?.getIntExtra("key_story_id", 0))
        }
        1 -> {
            activity.finish()
        }
        else -> {
            val adapter = activity.RvAdapter()
            activity.mViewBind.recyclerView.setAdapter(adapter)
            // Spacer at the end of the list
            val topView = View(activity)
            // The 90dp height leaves room below the last chapter.
            topView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtil.dpToPx(90.0f))
            adapter.addFooterView(topView, -1, LinearLayout.VERTICAL)
            // Listener kind 1 takes the activity as owner and this adapter as target, and sends
            // each chapter tap to activity.onChapterClick.
            adapter.setOnItemClickListener(StoryItemClickListener(activity, adapter, 1))
            adapter
        }
    }
}
