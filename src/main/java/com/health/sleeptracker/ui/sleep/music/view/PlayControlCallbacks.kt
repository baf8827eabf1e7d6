/*
 * Maps an integer mode, fixed when the object is built, to one reaction on the shared
 * MusicPlayControlViewNew whenever it is invoked with an optional argument. Modes 0 and 1 skip
 * tracks, 2 to 5 refresh the my-music list after noise players change, 6 and 7 drive the timer
 * progress bar, 8 toggles playback, 9 to 12 forward to buttons or view actions, and any other
 * value toggles the expanded card. MultiplePlayersManager.playingCount decides whether the
 * single-track player or the noise player group is acted on, and the static
 * MusicPlayControlViewNew.playType selects the list being refreshed.
 */
package com.health.sleeptracker.ui.sleep.music.view

import android.view.View
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.player.multiple.MultiplePlayersManager
import com.health.sleeptracker.ui.main.MainActivity
import com.health.sleeptracker.ui.sleep.music.dialog.MusicTimerType
import com.health.sleeptracker.ui.sleep.mymusic.MyMusicRepository
import com.health.sleeptracker.utils.logDebug
import com.ui.basers.util.AnimUtils

class PlayControlCallbacks(
    private val playControl: MusicPlayControlViewNew,
    private val mode: Int,
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                playControl.resetCollapseTimer()
                AnimUtils.scaleAnimationBySpring(playControl.binding.nextButton, .5f, .5f, 1f)
                // Skipping is left to the single-track player only while no noise player is
                // counted as playing, so with mixed noise running the press still animates and
                // restarts the collapse timer but changes nothing.
                if (MultiplePlayersManager.playingCount <= 0) {
                    MusicPlayerManager.playNext()
                }
            }

            1 -> {
                playControl.resetCollapseTimer()
                AnimUtils.scaleAnimationBySpring(playControl.binding.previousButton, .5f, .5f, 1f)
                if (MultiplePlayersManager.playingCount <= 0) {
                    MusicPlayerManager.playPrevious()
                }
            }

            2 -> {
                if (playControl.context is MainActivity) {
                    logDebug("PlayControlViewNew=======================MultiplePlayersManager_playerItemAdd")
                }
                // Collect and history records are updated before the view is refreshed, so the
                // my-music list read by refreshMyMusic reflects the newly added noise player.
                MyMusicRepository.updateNoiseCollect()
                MyMusicRepository.addNoiseHistory()
                val currentPlayType = MusicPlayControlViewNew.playType
                // Only in white-noise mode is the control rebuilt for the group: progress and time
                // text are reset, previous and next are hidden, and the play icon mirrors the
                // group's current playing state.
                if (currentPlayType == MusicPlayControlViewNew.PLAY_TYPE_WHITE_NOISE) {
                    playControl.switchPlayType(currentPlayType)
                    playControl.updateProgress(0, 100)
                    playControl.updateTimeText("00:00", "00:00", true)
                    playControl.setNoiseMode(true)
                    playControl.refreshMyMusic(currentPlayType)
                    playControl.binding.previousButton.visibility = View.GONE
                    playControl.binding.nextButton.visibility = View.GONE
                    val value = MultiplePlayersManager.playerGroup.isPlaying()
                    if (value) {
                        playControl.updatePlayState(MusicPlayControlViewNew.PlayState.PLAY)
                    } else {
                        playControl.updatePlayState(MusicPlayControlViewNew.PlayState.PAUSE)
                    }
                }
            }
            3 -> {
                if (playControl.context is MainActivity) {
                    logDebug("PlayControlViewNew=======================MultiplePlayersManager_playerItemRemove")
                }
                // Mirrors mode 2 for a removed noise player, refreshing the list without
                // rebuilding the control's layout.
                MyMusicRepository.updateNoiseCollect()
                MyMusicRepository.addNoiseHistory()
                playControl.refreshMyMusic(MusicPlayControlViewNew.playType)
            }
            //muiltpler更新音乐
            4 -> {
                if (playControl.context is MainActivity) {
                    logDebug("PlayControlViewNew=======================MultiplePlayersManager_updateMyMusic")
                }
                playControl.refreshMyMusic(MusicPlayControlViewNew.playType)
            }
            //更改收藏
            5 -> {
                if (playControl.context is MainActivity) {
                    logDebug("PlayControlViewNew=======================MultiplePlayersManager_UpdateMyMusicCollect")
                }
                playControl.refreshMyMusic(MusicPlayControlViewNew.playType)
            }

            6 -> {
                // The argument must be a Long here; any other value makes this cast throw.
                val l = arg as Long
                val isMainActivity = playControl.context is MainActivity

                // timer length in milliseconds, chosen by the timer type's ordinal
                val time = when (MusicTimerType.valueOf(CacheControl.noiseTimerType).ordinal) {
                    1 -> 15
                    2 -> 30
                    3 -> 60
                    else -> 0
                } * 60000

                // The second argument is the timer length and the first is that length minus the
                // passed value; for example, ordinal 2 gives 30 × 60000 = 1,800,000 ms, and a
                // value of 600,000 gives progress 1,200,000 of 1,800,000.
                playControl.updateProgress((time - l).toInt(), if (time > 0) time else 0)
            }
            7 -> {
                playControl.updateProgress(0, 100)
            }

            8 -> {
                AnimUtils.scaleAnimationBySpring(playControl.binding.playButton, .5f, .5f, 1f)
                playControl.resetCollapseTimer()
                // With noise players counted, a group that is playing is released and a paused one
                // is reset; otherwise the single player toggles, but only when its controller is
                // not stopped.
                val playingCount = MultiplePlayersManager.playingCount
                if (playingCount > 0) {
                    if (MultiplePlayersManager.playerGroup.isPlaying()) {
                        MultiplePlayersManager.release()
                    } else {
                        MultiplePlayersManager.resetAll()
                    }
                } else {
                    if (!MusicPlayerManager.playerController.stopped) MusicPlayerManager.togglePlay()
                }
            }

            9 -> {
                // Forwards to the play button's click only while collapsed, so the same event does
                // nothing on an expanded card.
                if (!playControl.isExpanded) {
                    playControl.binding.playButton.performClick()
                }
            }

            10 -> {
                AnimUtils.scaleAnimationBySpring(playControl.binding.stopIcon, .5f, .5f, 1f)
                playControl.binding.stopButton.performClick()
            }

            11 -> {
                playControl.switchPlayMode()
            }

            12 -> {
                playControl.switchSpeed()
            }


            else -> {
                // Fallback toggle: an expanded card cancels its pending auto-collapse and
                // collapses at once.
                if (playControl.isExpanded) {
                    playControl.cancelCollapseTimer()
                    playControl.collapse()
                } else {
                    if (!playControl.isAnimating && !playControl.isExpanded) {
                        // Both flags are set before posting, so a second invocation during the
                        // animation fails the guard and cannot post another expand.
                        playControl.isAnimating = true
                        playControl.isExpanded = true
                        playControl.rotationAnimator?.cancel()
                        // Rotation is stopped and reset to zero so the expand animation starts
                        // from an upright view.
                        playControl.binding.rotatingView.rotation = 0f
                        // The expand runs as CardAnimationRunnable mode 2 posted on the card
                        // layout, so it executes on a later pass of the UI thread's queue.
                        playControl.binding.cardLayout.post(CardAnimationRunnable(playControl, 2))
                    }
                }
            }
        }
    }
}
