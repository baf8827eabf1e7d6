/*
 * Opens a story according to its lock type after a 500 ms wait. An AD lock shows AdUnlockDialog
 * with an AdUnlockAction built from the story and the fragment, and a VIP lock opens the VIP page
 * from story details. Any other lock type starts StoryDetailsActivity with the story's id. The
 * host is the top activity or the fragment's activity, and it must be an AppCompatActivity.
 */
package com.health.sleeptracker.ui.exit

import androidx.appcompat.app.AppCompatActivity
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.business.story.ui.StoryDetailsActivity
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.model.LockType
import com.health.sleeptracker.network.entity.resp.StoryEntity
import com.health.sleeptracker.ui.dialog.AdUnlockDialog
import com.health.sleeptracker.ui.sleep.OpenFrom
import kotlinx.coroutines.delay

internal class StoryPlayTask(
    private val fragment: FuncAidsFragment,
    private val story: StoryEntity
) {

    suspend fun run() {
        // Because the lookup follows the wait, the dialog or page opens over whichever activity is
        // on top 500 ms after the tap.
        delay(500)
        val act = CtxActivityManger.getTopActivity() ?: fragment.requireActivity()
        val activity = act as AppCompatActivity
        when (story.lock()) {
            LockType.AD -> AdUnlockDialog.newInstance(
                "Story",
                false,
                AdUnlockAction(
                    story,
                    fragment,
                    1
                ),
                openFrom = OpenFrom.StoryDetails
            ).showIfNotAdded(activity.supportFragmentManager)

            LockType.VIP ->
                CustomApp.flavor.openVipPage(activity, OpenFrom.StoryDetails)

            else ->
                StoryDetailsActivity.start(activity, story.id)
        }
    }
}
