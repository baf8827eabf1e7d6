/*
 * Opens a meditation according to its lock type after a 500 ms wait. An AD lock shows
 * AdUnlockDialog carrying a PlayAction for this meditation and category, and a VIP lock opens the
 * flavor's VIP page. Any other lock type goes straight to MeditationDetailsActivity, marked as
 * opened from Aids. The host is the current top activity, or the fragment's own activity when
 * there is none, and it must be an AppCompatActivity.
 */
package com.health.sleeptracker.ui.exit

import androidx.appcompat.app.AppCompatActivity
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.business.meditation.MeditationRepository
import com.health.sleeptracker.business.meditation.ui.MeditationDetailsActivity
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.model.LockType
import com.health.sleeptracker.network.entity.resp.MeditationEntity
import com.health.sleeptracker.ui.dialog.AdUnlockDialog
import com.health.sleeptracker.ui.sleep.OpenFrom
import kotlinx.coroutines.delay

internal class MeditationPlayTask(
    private val fragment: FuncAidsFragment,
    private val meditation: MeditationEntity,
    private val category: MeditationRepository.MeditationCategory,
) {

    suspend fun run() {
        // The activity is looked up after the wait, so it is whichever activity is on top once the
        // wait ends.
        delay(500)
        // requireActivity throws IllegalStateException if there is no top activity and the
        // fragment is detached.
        val act = CtxActivityManger.getTopActivity() ?: fragment.requireActivity()
        val activity = act as AppCompatActivity
        when (meditation.lock()) {
            LockType.AD -> AdUnlockDialog.newInstance(
                "Meditation", false,
                PlayAction(meditation, activity, category, 1),
                openFrom = OpenFrom.Meditation,
            ).showIfNotAdded(activity.supportFragmentManager)

            LockType.VIP ->
                CustomApp.flavor.openVipPage(activity, OpenFrom.Meditation)

            else -> MeditationDetailsActivity.start(
                activity, category, meditation.id, OpenFrom.Aids
            )
        }
    }
}
