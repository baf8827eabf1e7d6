/*
 * A header view that shows a spinning disc while something is playing, and hides itself otherwise.
 * updatePlayState checks the music player first, showing the current cover art with ivNext hidden.
 * Failing that, it checks the multiple-players (stories) controller, showing a padded stock icon
 * with ivNext visible. If neither is playing, it hides the view and stops the rotation. The
 * private CoroutineScope extensions, once run in a scope, call updatePlayState on each emission
 * from the player flows.
 */
package com.health.sleeptracker.ui.sleep.music.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.kunminx.player.PlayerController
import com.health.sleeptracker.R
import com.health.sleeptracker.business.animal.widget.WidgetNavigationHandler
import com.health.sleeptracker.databinding.LayoutMusicPlayControlSingleViewBinding
import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.player.multiple.MultiplePlayersManager
import com.health.sleeptracker.ui.sleep.OpenFrom
import com.health.sleeptracker.utils.DisplayUtil
import com.health.sleeptracker.utils.logDebug
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MusicPlayControlSingleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflated with attachToParent true, so the layout's children become children of this view at
     * construction.
     */
    val binding = LayoutMusicPlayControlSingleViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    var originOpenFrom: OpenFrom = OpenFrom.Home_Bar
    /**
     * Takes originOpenFrom's value once at construction; later changes to originOpenFrom do not
     * carry over.
     */
    var openFrom: OpenFrom = originOpenFrom

    companion object {
        /**
         * Each call returns a new animation, pivoting on the view's own centre at a steady 36
         * degrees per second and repeating forever.
         */
        fun createRotateAnimation(): RotateAnimation {
            return RotateAnimation(
                0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                duration = 10000 // 10 seconds for one revolution
                interpolator = LinearInterpolator()
                repeatCount = Animation.INFINITE
            }

        }
    }

    init {
        // Clicks anywhere on the root are debounced and handed to WidgetNavigationHandler.
        binding.root.setDebouncedClickListener(WidgetNavigationHandler(context, 6))
    }

    fun updatePlayState() {
        binding.apply {

            // Music is checked before stories, and the return below skips the stories branch, so
            // music wins when both are playing.
            MusicPlayerManager.playerController.apply {
                //检查正在播放音乐
                val isPlayPage = PlayerController.isPlaying2()
                if (isPlayPage) {
                    this@MusicPlayControlSingleView.visibility = VISIBLE
                    ivNext.visibility = GONE
                    ivMusicPlay.apply {
                        // Each branch sets its own padding: none here so the cover fills the view,
                        // and 8dp in the stories branch.
                        setPadding(0, 0, 0, 0)
                        // A null current item gives Glide a null model.
                        Glide.with(ivNext)
                            .load(MusicPlayerManager.getCurrentItem()?.coverImg)
                            .into(this)
                        // startAnimation replaces any running animation, so every update restarts
                        // the spin from 0 degrees.
                        startAnimation(createRotateAnimation())
                    }
                    return
                }
            }

            //检查正在播放stories
            val result = MultiplePlayersManager.controller.isAnyPlaying()
            if (result) {
                this@MusicPlayControlSingleView.visibility = VISIBLE
                ivNext.visibility = VISIBLE
                val padding = DisplayUtil.dpToPx(8f)
                ivMusicPlay.apply {
                    setPadding(padding, padding, padding, padding)
                    setImageResource(R.drawable.user_ic_stories_play)
                    startAnimation(createRotateAnimation())
                }
            } else {
                this@MusicPlayControlSingleView.visibility = GONE
                // The infinite rotation must be cleared explicitly, or it keeps running on the
                // hidden view.
                ivMusicPlay.clearAnimation()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears the infinite rotation when the view leaves the window.
        this@MusicPlayControlSingleView.binding.ivMusicPlay.clearAnimation()
    }


    /**
     * collect suspends until its flow ends, so each flow gets its own coroutine. All of them are
     * cancelled together with the receiving scope.
     */
    private fun CoroutineScope.attachCollectors() {

        launch {
            MusicPlayerManager.playerController.pauseFlow.collect {
                logDebug("attach======================pauseResult")
                updatePlayState()
            }
        }

        launch {
            MusicPlayerManager.playerController.clearFlow.collect {
                logDebug("attach======================stopMusicResult")
                updatePlayState()
            }
        }

        launch {
            // Progress emissions are only logged and never refresh the view.
            MusicPlayerManager.playerController.progressFlow.collect {
                logDebug("attach======================playingMusicResult")
            }
        }

        launch {
            MultiplePlayersManager.getControllerFlow().collect {
                logDebug("attach======================stopFlow")
                updatePlayState()
            }
        }

        launch {
            MultiplePlayersManager.getControllerStateFlow().collect {
                logDebug("attach======================pauseFlow")
                updatePlayState()
            }
        }


    }

    /**
     * A narrower variant that refreshes only when the music player's clearFlow emits.
     */
    private fun CoroutineScope.attachStopMusicCollector() {

        launch {
            MusicPlayerManager.playerController.clearFlow.collect {
                logDebug("attach======================stopMusicResult")
                updatePlayState()
            }
        }
    }

}
