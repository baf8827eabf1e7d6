/*
 * Handles taps on story list rows by reporting an analytics event, then either showing an
 * ad-unlock dialog whose callback runs StoryUnlockAction for that row or opening
 * StoryDetailsActivity with the story's id.
 */
package com.health.sleeptracker.business.story.view

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.business.story.ui.StoryDetailsActivity
import com.health.sleeptracker.model.LockType
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.dialog.AdUnlockDialog
import com.health.sleeptracker.ui.sleep.OpenFrom

class StoryItemClickListener(private val adapter: StoryAssemblyViewHor.RvAdapter, private val context: Context) : OnItemClickListener {

    /**
     * Rows are read from the constructor's adapter, not the one passed in.
     */
    override fun onItemClick(_adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reported before any lookup, so taps on rows without a story still count.
        EventReport.reportEventToAll("Home_StoryList_Click")

        val stories = adapter.data.filter { it.story != null }.map { it.story!! }

        // getOrNull turns an out-of-range position into null, and the tap then does nothing.
        val storyEntity = adapter.data.getOrNull(position)
        val story = storyEntity?.story

        story?.let {
            if (it.lock() == LockType.AD) {
                // The context must be an AppCompatActivity because its fragment manager hosts the
                // dialog; any other Context type throws ClassCastException.
                AdUnlockDialog.newInstance(
                    "Story",
                    false,
                    { StoryUnlockAction(it, adapter, position, context).invoke() },
                    openFrom = OpenFrom.StoryDetails
                ).showIfNotAdded((context as AppCompatActivity).supportFragmentManager)
            } else if (it.lock() == LockType.AD) {
                CustomApp.flavor.openPremium(context, OpenFrom.StoryDetails)
            } else {
                StoryDetailsActivity.start(context, it.id)
            }
        }
    }
}
