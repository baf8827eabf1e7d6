/*
 * Handles the story details screen's events, one case per kind, each casting its argument to the
 * type that kind expects, so a mismatched pairing throws ClassCastException. VIP and music-bar
 * events redraw the chapter list, the back press may show an interstitial first, a collect update
 * refreshes the favourite state, and a view tap replays the current chapter.
 */
package com.health.sleeptracker.business.story.ui

import android.view.View
import androidx.activity.OnBackPressedCallback
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.event.CloseMusicBarEvent
import com.health.sleeptracker.event.UpdateMyMusicCollect
import com.health.sleeptracker.event.VipChangeEvent
import com.health.sleeptracker.track.EventReport

class StoryDetailsEventHandler(val activity: StoryDetailsActivity, val kind: Int) :
    Function1<Any?, Any?> {

    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                it as VipChangeEvent
                activity.adapter.notifyDataSetChanged()
            }
            1 -> {
                it as CloseMusicBarEvent
                activity.adapter.notifyDataSetChanged()
            }
            2 -> {
                it as OnBackPressedCallback
                EventReport.reportEventToAll("Story_Home_Book_Back_Click")
                // The interstitial is shown only while this show count is 0, and it is given
                // StoryDetailsCallback kind 1, which finishes the activity; with any other count
                // the screen finishes at once.
                if (AdControl.getShowCount("StoryShow_Back") == 0) {
                    activity.showInterstitial("StoryDetails_Back", StoryDetailsCallback(activity, 1))
                } else {
                    activity.finish()
                }
            }
            3 -> {
                it as UpdateMyMusicCollect
                // Requires the story to be loaded, since the non-null assertion throws otherwise.
                activity.updateCollectState(activity.story!!.id)
            }
            else -> {
                it as View
                if (activity.adapter.data.isNotEmpty()) {
                    activity.onChapterClick(activity.adapter, activity.playingIndex)
                }
            }
        }
    }
}
