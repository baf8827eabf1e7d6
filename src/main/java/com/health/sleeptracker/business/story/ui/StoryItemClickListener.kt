/*
 * Routes list taps by kind: 0 handles a story row in StoryFragment's list, any other value a
 * chapter row on the details screen. The meaning of owner and target swaps between kinds: kind 0
 * takes the story adapter and the fragment, the other kind the details activity and its adapter.
 */
package com.health.sleeptracker.business.story.ui

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.model.LockType
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.dialog.AdUnlockDialog
import com.health.sleeptracker.ui.sleep.OpenFrom

class StoryItemClickListener(val owner: Any, val target: Any, val kind: Int) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            0 -> {
                val listData = (owner as StoryFragment.RvAdapter).data[position] as StoryFragment.ListData
                // Rows without a story are ignored. Otherwise the lock type decides: AD opens an
                // unlock dialog whose completion runs StoryUnlockCallback kind 0 for this
                // position, VIP opens the VIP page, and an unlocked story opens its details screen
                // by id.
                listData.story?.let {
                    EventReport.reportEvent(arrayOf("StoryID" to it.id.toString()), "Story_Home_Book_Click", false)
                    val fragment = target as StoryFragment
                    if (it.lock() == LockType.AD) {
                        AdUnlockDialog.newInstance("Story", false,
                            onComplete = { StoryUnlockCallback(it, owner as BaseQuickAdapter<*, *>, position, target, 0).invoke() },
                            openFrom = OpenFrom.StoryDetails).showIfNotAdded(
                            fragment.requireAppActivity().supportFragmentManager
                        )
                    } else if (it.lock() == LockType.VIP) {
                        CustomApp.flavor.openVipPage((owner as StoryFragment.RvAdapter).context, OpenFrom.StoryDetails)
                    } else {
                        StoryDetailsActivity.start(fragment.requireContext(), it.id)
                    }
                }
            }
            else -> {
                // The tap is reported before the chapter is handed to the activity.
                EventReport.reportEventToAll("Story_Home_Book_Music_Click")
                val adapter1 = target as StoryDetailsActivity.RvAdapter
                (owner as StoryDetailsActivity).onChapterClick(adapter1, position)
            }
        }
    }
}
