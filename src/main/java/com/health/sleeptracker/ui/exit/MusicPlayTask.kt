/*
 * Starts a music track according to its lock type after a 500 ms wait. An AD lock shows
 * AdUnlockDialog with an AdUnlockAction that wraps the track and onDone, and a VIP lock opens the
 * VIP page. Any other lock type calls onDone at once. The host activity is found as in the other
 * play tasks and must be an AppCompatActivity.
 */
package com.health.sleeptracker.ui.exit

import androidx.appcompat.app.AppCompatActivity
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.model.LockType
import com.health.sleeptracker.network.entity.resp.MusicData
import com.health.sleeptracker.ui.dialog.AdUnlockDialog
import com.health.sleeptracker.ui.sleep.OpenFrom
import kotlinx.coroutines.delay

internal class MusicPlayTask(
    private val fragment: FuncAidsFragment,
    private val music: MusicData,
    private val onDone: PlayAction
) {

    suspend fun run() {
        delay(500)
        val act = CtxActivityManger.getTopActivity() ?: fragment.requireActivity()
        val activity = act as AppCompatActivity
        when (music.lock()) {
            LockType.AD -> {
                AdUnlockDialog.newInstance(
                    "Aids",
                    false,
                    AdUnlockAction(music, onDone, 0),
                    openFrom = OpenFrom.HealingMuisc
                )
                    .showIfNotAdded(activity.supportFragmentManager)
            }

            LockType.VIP -> {
                CustomApp.flavor.openVipPage(activity, OpenFrom.HealingMusic)
            }

            else -> {
                // Free tracks skip any dialog and go straight to onDone.
                onDone.invoke()
            }
        }
    }
}
