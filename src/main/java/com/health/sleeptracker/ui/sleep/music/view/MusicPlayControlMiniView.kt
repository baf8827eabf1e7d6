/*
 * Mini playback bar that mirrors either single-track music or the mixed multi-player state,
 * choosing icons, cover art and spin animations from the current play type. updateForPlayType is
 * the single render path: it reads the player managers' state, sets the button image, starts or
 * stops animations and shows or hides the bar, posting a state event whenever it sets visibility.
 * The button spins either through a property animator held in rotationAnimator or through view
 * Animations, and the two kinds are stopped by different calls. While attached to a window the bar
 * re-renders from flow observers started in onAttachedToWindow and cancelled in
 * onDetachedFromWindow.
 */
package com.health.sleeptracker.ui.sleep.music.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.R
import com.health.sleeptracker.business.animal.widget.WidgetNavigationHandler
import com.health.sleeptracker.databinding.LayoutMusicPlayControlMiniViewBinding
import com.health.sleeptracker.event.MusicPlayControlState
import com.health.sleeptracker.ext.getColor
import com.health.sleeptracker.ext.getDrawable
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.player.multiple.MultiplePlayersManager
import com.health.sleeptracker.ui.sleep.OpenFrom
import com.kunminx.player.PlayerController
import com.ui.basers.setDebouncedClickListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 迷你音乐播放控制条（可控制音乐和混音的播放）
 */
class MusicPlayControlMiniView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Factories used by the render branches; each call returns a new object, so views never share
     * one running animation or one tinted drawable.
     */
    companion object {
        fun createRotateAnimation(): RotateAnimation {
            // One full turn about the view's centre every 10 seconds, repeated forever; as a view
            // Animation it is stopped by clearAnimation, not by stopRotation.
            return RotateAnimation(
                0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                duration = 10000
                interpolator = LinearInterpolator()
                repeatCount = RotateAnimation.INFINITE
            }
        }

        fun createTintedDrawable(): Drawable? {
            // mutate() gives this drawable its own state, so the yellow SRC_IN tint does not
            // spread to other uses of ic_mini_play.
            return R.drawable.ic_mini_play.getDrawable()?.mutate()?.apply {
                setColorFilter(R.color.pa_color_FFC727.getColor(), PorterDuff.Mode.SRC_IN)
            }
        }
    }

    /**
     * Property animator on imageView4's rotation, created lazily by ensureRotationAnimator and
     * reused; null until the first playing render.
     */
    var rotationAnimator: ObjectAnimator? = null

    val binding: LayoutMusicPlayControlMiniViewBinding =
        LayoutMusicPlayControlMiniViewBinding.inflate(LayoutInflater.from(context), this, true)
    var originOpenFrom: OpenFrom = OpenFrom.Home_Bar

    /**
     * Copies originOpenFrom once at construction; later assignments to originOpenFrom do not
     * change openFrom.
     */
    var openFrom: OpenFrom = originOpenFrom

    /**
     * Yields the top activity only when it is an AppCompatActivity, otherwise null.
     */
    private val currentActivity: AppCompatActivity?
        get() {
            return if (CtxActivityManger.getTopActivity() != null && CtxActivityManger.getTopActivity() is AppCompatActivity) {
                CtxActivityManger.getTopActivity() as? AppCompatActivity
            } else null
        }

    /**
     * GONE rather than INVISIBLE, so a hidden bar takes no layout space; a fresh
     * MusicPlayControlState is posted on the app-scoped bus, keyed by its class name, on every
     * call even when visibility is unchanged.
     */
    fun updateVisibility(visible: Boolean) {
        this.isGone = !visible
        val state = MusicPlayControlState()
        (ApplicationScopeViewModelProvider.getEventBusCore() as EventBusCore)
            .postEvent(state, MusicPlayControlState::class.java.name)
    }

    /**
     * Builds the animator at most once: one turn of imageView4 every 3 seconds, restarting from 0
     * without end.
     */
    fun ensureRotationAnimator() {
        if (rotationAnimator == null) {
            rotationAnimator = ObjectAnimator.ofFloat(binding.imageView4, View.ROTATION, 0f, 360f).apply {
                    duration = 3000
                    interpolator = LinearInterpolator()
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.RESTART
                }
        }
    }

    fun updateForPlayType(playType: Int) {
        when (playType) {
            MusicPlayControlViewNew.PLAY_TYPE_MUSIC -> {
                // A paused state wins even if isPlaying2() also reports true.
                val paused = MusicPlayerManager.isPaused()
                val playing = PlayerController.isPlaying2()
                // Three music states: playing shows a spinning pause icon; playing but paused
                // shows the tinted play icon while the cover turns; not playing shows the tinted
                // play icon with everything still.
                if (playing && !paused) {
                    // A running spinner means the playing form is already drawn, so this returns
                    // early and also skips updateVisibility and the cover reload on repeated
                    // progress ticks.
                    if (rotationAnimator?.isRunning == true) return
                    binding.imageView4.setImageResource(R.drawable.ic_mini_pause)
                    // View Animations left from the paused or loading forms are cleared before the
                    // property spin starts.
                    binding.imageView4.clearAnimation()
                    binding.imageView2.clearAnimation()
                    binding.imageView3.isGone = true
                    ensureRotationAnimator()
                    if (!rotationAnimator!!.isRunning) {
                        rotationAnimator!!.start()
                    }
                } else if (playing) {
                    binding.imageView3.visibility = View.VISIBLE
                    binding.imageView4.setImageDrawable(createTintedDrawable())
                    binding.imageView4.clearAnimation()
                    // While paused the cover keeps turning on the slow 10-second animation, and
                    // the button's property spin is reset to 0.
                    binding.imageView2.startAnimation(createRotateAnimation())
                    stopRotation()
                } else {
                    binding.imageView3.visibility = View.VISIBLE
                    stopRotation()
                    binding.imageView2.clearAnimation()
                    binding.imageView4.setImageDrawable(createTintedDrawable())
                    binding.imageView4.clearAnimation()
                }
                updateVisibility(true)
                // The cover is reloaded from the current music item on every music render that
                // gets past the early return.
                Glide
                    .with(binding.imageView2)
                    .load(MusicPlayerManager.getmCurrentIOMusicItem()?.coverImg)
                    .into(binding.imageView2)
            }

            MusicPlayControlViewNew.PLAY_TYPE_MULTIPLE -> {
                // Mixed playback: playing spins a pause icon, loading spins the tinted play icon,
                // otherwise it stays still; the overlay image is hidden in all three.
                if (MultiplePlayersManager.isPlaying2()) {
                    binding.imageView3.isGone = true
                    binding.imageView4.setImageResource(R.drawable.ic_mini_pause)
                    binding.imageView4.clearAnimation()
                    ensureRotationAnimator()
                    if (!rotationAnimator!!.isRunning) {
                        rotationAnimator!!.start()
                    }
                } else if (MultiplePlayersManager.controller.isLoading()) {
                    binding.imageView3.isGone = true
                    binding.imageView4.setImageDrawable(createTintedDrawable())
                    // The loading spin is a view Animation, so the stopRotation right after only
                    // resets the property spin and leaves this one turning.
                    binding.imageView4.startAnimation(createRotateAnimation())
                    stopRotation()
                } else {
                    binding.imageView3.isGone = true
                    binding.imageView4.setImageDrawable(createTintedDrawable())
                    binding.imageView4.clearAnimation()
                    stopRotation()
                }
                updateVisibility(true)
                // 混音不需要封面
                binding.imageView2.setImageBitmap(null)
                binding.imageView2.clearAnimation()
            }

            else -> {
                // Any other play type hides the bar and stops every animation on both images.
                binding.imageView3.isGone = true
                updateVisibility(false)
                binding.imageView2.setImageBitmap(null)
                binding.imageView2.clearAnimation()
                // 播放按钮停旋转
                binding.imageView4.clearAnimation()
                // 停止旋转动画
                stopRotation()
            }
        }
    }

    /**
     * cancel() leaves the rotation where it stopped, so it is reset to 0 and the next start begins
     * upright.
     */
    fun stopRotation() {
        rotationAnimator?.let {
            if (it.isRunning) it.cancel()
        }
        binding.imageView4.rotation = 0f
    }

    /** The play-state observers (observePlayState), live while the view is in a window. */
    private var playStateJob: Job? = null

    /**
     * Observers run in the view-tree owner's lifecycle scope; with no owner the job stays null and
     * the bar only changes when called directly. Each attach gets a new empty Ref, so the
     * remembered music id restarts.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        playStateJob = findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            observePlayState(this@MusicPlayControlMiniView, Ref.ObjectRef())
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling this parent job also cancels the five collectors launched inside
        // observePlayState.
        playStateJob?.cancel()
        binding.imageView2.clearAnimation()
        stopRotation()
    }

    /**
     * The init block follows the property declarations, so binding and rotationAnimator already
     * exist when the first render runs.
     */
    init {
        // 初始化时检查状态
        updateForPlayType(MusicPlayControlViewNew.playType)

        // 控制条区域点击
        binding.controlsLayout.setDebouncedClickListener(
            WidgetNavigationHandler(
                context, 5
            )
        )
        // 控制按钮点击
        binding.imageView1.setDebouncedClickListener(MusicBarActionHandler(context, this, 1))
    }
}
