/*
 * Plays the noise mix stored in the fragment's view model after a 500 ms wait, according to its
 * lock type. The mix is marked as played before the lock check. An AD lock shows AdUnlockDialog
 * with a plain show() under the tag "CommonAdUnlockDialog", and a VIP lock opens the VIP page. Any
 * other lock type calls the FuncResultHandler directly, which is the same handler the AD dialog
 * receives.
 */
package com.health.sleeptracker.ui.exit

import androidx.appcompat.app.AppCompatActivity
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.model.LockType
import com.health.sleeptracker.ui.dialog.AdUnlockDialog
import com.health.sleeptracker.ui.sleep.OpenFrom
import com.health.sleeptracker.ui.sleep.noise.NoiseRepository
import kotlinx.coroutines.delay

internal class WhiteNoisePlayTask(private val fragment: FuncAidsFragment) {

    suspend fun run() {
        delay(500)
        val act = CtxActivityManger.getTopActivity() ?: fragment.requireActivity()
        val activity = act  as AppCompatActivity
        // The activity is resolved before this check, so with no stored mix requireActivity can
        // still throw before the task returns.
        val mixed = fragment.viewModel.noise ?: return
        // Marking happens for every lock type, so a VIP-locked mix that opens only the VIP page is
        // still recorded.
        NoiseRepository.markMixNoisePlayed(mixed)
        val callback = FuncResultHandler(mixed, fragment, 0)
        when (mixed.lock()) {
            LockType.AD -> {
                AdUnlockDialog
                    .newInstance(
                        "WhiteNoise",
                        false,
                        AdUnlockAction(mixed, callback, 2),
                        openFrom = OpenFrom.WhiteNoise
                    )
                    .show(activity.supportFragmentManager, "CommonAdUnlockDialog")
            }

            LockType.VIP -> {
                CustomApp.flavor.openVipPage(activity, OpenFrom.WhiteNoise)
            }

            else -> {
                // A free mix skips the dialog, and the handler is invoked directly with false.
                callback.invoke(false)
            }
        }
    }
}
