/*
 * Four behaviours of the breathing session screen, chosen by action. Action 0 returns the vibrator
 * service. Action 1 clears the pause after the retain prompt is cancelled and may open the finish
 * screen. Action 2 pauses playback and then runs an action-3 instance, either at once or through
 * an interstitial. Any other value stops audio and closes the screen.
 */
package com.health.sleeptracker.business.breath.ui

import android.os.Vibrator
import callback.BreathListBackHandler
import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.player.multiple.MultiplePlayersManager
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.utils.SimpleMediaPlayer

internal class BreatheGoAction(val activity: BreatheGoActivity, val action: Int) : () -> Any {
    override fun invoke(): Any {
        when (action) {
            // Only this branch returns a real value; every other branch returns Unit, so callers
            // must cast the result to Vibrator.
            0 -> return activity.getSystemService("vibrator") as Vibrator
            1 -> {
                activity.isPaused = false
                EventReport.reportEventToAll("Breathe_Retain_Cancel")
                // The finish screen opens only if a finish was already pending, and it gets the
                // type and both playback flags.
                if (activity.isFinishPending) {
                    BreatheOverActivity.start(
                        activity,
                        activity.breatherType,
                        activity.isMusicPlaying,
                        activity.isMultiPlayerPlaying
                    )
                }
            }

            2 -> {
                EventReport.reportEventToAll("Breathe_Retain_Quit_Click")
                // Action 3 falls into the else branch, which stops audio and closes the screen.
                val continueAction = BreatheGoAction(activity,3)
                activity.isPaused = false

                (activity.player as SimpleMediaPlayer).apply {
                    progressTask?.let { handler.removeCallbacks(it) }
                    mediaPlayer.pause()
                }
                activity.isStopped = true
                if (BreatheReadyActivity.isShowBreathInters()) {
                    val current = "Breath_Back"
                    val back = BreathListBackHandler(continueAction, 12)
                    activity.showInterstitial(current, back )
                } else {
                    continueAction.invoke()
                }

            }
            else -> {
                // Only one source is stopped: if both flags are set, MusicPlayerManager wins and
                // the multiple players keep running.
                if (activity.isMusicPlaying) {
                    MusicPlayerManager.stop()
                } else if (activity.isMultiPlayerPlaying) {
                    MultiplePlayersManager.resetAll()
                }
                activity.finish()
            }
        }
        return Unit
    }
}
