/*
 * Shows a compact now-playing bar for either single-track music or a white-noise mix, picked once
 * from MusicPlayControlViewNew.playType when the view is constructed. The init block reads the
 * player managers and sets icons, cover, titles and the loading state. It then publishes the bar's
 * visibility over the application-scope event bus and wires the click handlers. Two animators
 * share the view: rotationAnimator spins the play button while loading, and coverAnimator spins
 * the cover while playing. resetRotation and cancel stop them, including on detach. The favourite
 * and playlist buttons both branch on whether the music controller is stopped, which the code
 * treats as white-noise mode.
 */
package com.health.sleeptracker.ui.sleep.music.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.LayoutMusicPlayControlViewBinding
import com.health.sleeptracker.event.MusicPlayControlState
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.player.multiple.MultiplePlayersManager
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.sleep.OpenFrom
import com.health.sleeptracker.ui.sleep.monitor.SleepMonitorEventCallback
import com.health.sleeptracker.ui.sleep.music.dialog.MusicPlaylistBottomDialog
import com.health.sleeptracker.ui.sleep.mymusic.MyMusicRepository
import com.health.sleeptracker.ui.sleep.noise.dialog.WhiteNoiseDialog
import com.health.sleeptracker.ui.sleep.noise.dialog.WhiteNoiseInputNameDialog
import com.health.sleeptracker.utils.AnimationUtil
import com.kunminx.player.PlayerController
import com.ui.basers.setDebouncedClickListener

/**
 * Player state is read once, in init; after that, only the public helpers such as resetRotation,
 * updateCollectIcon and setVisibleAndPublish change what the bar shows.
 */
class MusicPlayControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The binding is inflated and attached to this layout during construction, and property
     * initializers run before the init block, so binding is ready when init touches its views.
     */
    val binding = LayoutMusicPlayControlViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    var originOpenFrom = OpenFrom.Home_Bar
    var openFrom = OpenFrom.Home_Bar

    // 添加一个动画引用变量
    var coverAnimator: ObjectAnimator? = null

    // 添加一个独立的旋转动画
    private lateinit var rotationAnimator: ObjectAnimator

    // 获取当前Activity的方法
    private fun getCurrentActivity(): AppCompatActivity? {
        // Returns the top activity only when it is an AppCompatActivity, since the dialogs below
        // need its supportFragmentManager; otherwise it returns null.
        val topActivity = CtxActivityManger.getTopActivity()
        return if (topActivity != null && CtxActivityManger.getTopActivity() is AppCompatActivity) {
            CtxActivityManger.getTopActivity() as? AppCompatActivity
        } else {
            null
        }
    }

    /**
     * Optional hook, called at the start of both playing branches in init.
     */
    var showMusicView: (() -> Unit)? = null

    /**
     * Posts on every call, whether showing or hiding, with a freshly built MusicPlayControlState
     * keyed by its class name; GONE rather than INVISIBLE frees the bar's layout space when
     * hidden.
     */
    fun setVisibleAndPublish(isVisibility: Boolean) {
        visibility = if (isVisibility) VISIBLE else GONE
        val state = MusicPlayControlState()
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
            .postEvent(state, MusicPlayControlState::class.java.name)
    }

    init {
        // The label lets the loading branch leave the whole state update early with
        // return@updateState, while still going on to the click-listener setup below.
        run updateState@{
            when (MusicPlayControlViewNew.playType) {
                MusicPlayControlViewNew.PLAY_TYPE_MUSIC -> {
                    // 单音乐播放模式
                    showMusicView?.invoke()
                    // changingMusic is checked before isPlaying2, so a track switch shows the
                    // loading spinner even if playback is also reported as running.
                    val interrupted = MusicPlayerManager.getPlayerController().changingMusic
                    val isPlaying = PlayerController.isPlaying2()

                    // 停止之前的动画
                    coverAnimator?.cancel()

                    if (interrupted) {
                        // 旋转动画已在运行时，不再刷新界面
                        if (::rotationAnimator.isInitialized && rotationAnimator.isRunning) {
                            return@updateState
                        }
                        binding.imageView5.setImageResource(R.drawable.img_music_play_control_loading)
                        coverAnimator?.cancel()
                        // 初始化旋转动画（如果尚未初始化）
                        initRotationAnimator()
                        // Checking isRunning avoids restarting a spin that is already active back
                        // from 0 degrees.
                        if (!rotationAnimator.isRunning) {
                            rotationAnimator.start()
                        }
                        binding.textView1.visibility = VISIBLE
                        // INVISIBLE rather than GONE keeps the container's layout space while
                        // textView1 is shown during loading.
                        binding.container.visibility = INVISIBLE
                    } else if (isPlaying) {
                        // 播放中状态
                        binding.imageView5.setImageResource(R.drawable.img_music_play_control_pause)
                        coverAnimator?.cancel()
                        // Replaces the previous cover animator so only one spin runs on
                        // imageView3, and keeps the reference so later cancel calls can stop it.
                        coverAnimator = AnimationUtil.rotateContinuously(binding.imageView3, 4000)
                        // Stops the loading spin and returns the play button to 0 degrees so the
                        // pause icon is not left tilted.
                        resetRotation()
                        binding.textView1.visibility = GONE
                        binding.container.visibility = VISIBLE
                    } else {
                        // 暂停状态
                        resetRotation()
                        coverAnimator?.cancel()
                        binding.imageView5.setImageResource(R.drawable.img_music_play_control_play)
                        binding.textView1.visibility = GONE
                        binding.container.visibility = VISIBLE
                    }
                    // false selects the music collection when checking whether the current item is
                    // a favourite.
                    updateCollectIcon(false)
                    setVisibleAndPublish(true)

                    // 更新UI
                    val music = MusicPlayerManager.currentMusicItem()
                    // Glide is given a null coverImg when there is no current item, and the title
                    // falls back to empty text when playingMusic has none.
                    Glide.with(binding.imageView3).load(music?.coverImg).into(binding.imageView3)
                    binding.textView2.text = MusicPlayerManager.getPlayerController().playingMusic.title ?: ""

                    // textView3 holds the mix's track names, so it is hidden in single-music mode.
                    binding.textView3.visibility = GONE
                }

                MusicPlayControlViewNew.PLAY_TYPE_MULTIPLE -> {
                    // 白噪音混合模式
                    showMusicView?.invoke()
                    coverAnimator?.cancel()
                    binding.imageView3.setImageResource(R.drawable.music_player_control_white_noise)

                    // The branches are tested in order, so the controller's isPlaying is only
                    // consulted while the mix is not loading.
                    when {
                        // Loading mirrors the music branch: the container is hidden but keeps its
                        // space, and the spinner is started on the play button.
                        MultiplePlayersManager.controller.isLoading() -> {
                            binding.container.visibility = INVISIBLE
                            binding.textView1.visibility = VISIBLE
                            binding.imageView5.setImageResource(R.drawable.img_music_play_control_loading)
                            // 初始化旋转动画（如果尚未初始化）
                            initRotationAnimator()
                            if (!rotationAnimator.isRunning) {
                                rotationAnimator.start()
                            }

                        }

                        // Playing state: the loading spin is reset before the cover starts its
                        // continuous rotation.
                        MultiplePlayersManager.controller.isPlaying() -> {
                            binding.imageView5.setImageResource(R.drawable.img_music_play_control_pause)
                            resetRotation()
                            binding.textView1.visibility = GONE
                            binding.container.visibility = VISIBLE
                            // 启动持续旋转
                            coverAnimator = AnimationUtil.rotateContinuously(binding.imageView3, 4000)
                        }

                        else -> {
                            // 暂停状态
                            binding.imageView5.setImageResource(R.drawable.img_music_play_control_play)
                            resetRotation()
                            coverAnimator?.cancel()
                            binding.textView1.visibility = GONE
                            binding.container.visibility = VISIBLE
                        }
                    }
                    // true selects the white-noise collection for the favourite check.
                    updateCollectIcon(true)
                    setVisibleAndPublish(true)
                    // The cover drawable is set again after the state branches. clearAnimation
                    // only removes view Animation objects, so a coverAnimator started above keeps
                    // running.
                    binding.imageView3.setImageResource(R.drawable.music_player_control_white_noise)
                    binding.imageView3.clearAnimation()
                    val whiteNoise =
                        MyMusicRepository.findCurrentCollect(true)
                    // A saved white-noise favourite supplies its own name as the title; otherwise
                    // the title is built from the current mix.
                    whiteNoise?.let {
                        binding.textView2.text = whiteNoise.name
                    } ?: run {
                        binding.textView2.text =
                            MultiplePlayersManager.buildMixNames()
                    }
                    binding.textView3.visibility = VISIBLE
                    binding.textView3.text = MultiplePlayersManager.getPlayingNames()
                }

                else -> {
                    // Any other play type hides the bar, clears the cover bitmap and stops both
                    // animations.
                    setVisibleAndPublish(false)
                    binding.imageView3.setImageBitmap(null)
                    coverAnimator?.cancel()
                    resetRotation()
                }
            }
        }

        // 设置点击监听器
        binding.controlsLayout.setDebouncedClickListener(
            MusicPlayControlClickListener(
                this,
                context
            )
        )
        // 添加点击事件
        binding.imageView2.setDebouncedClickListener { onCollectClick() }
        binding.imageView3.setDebouncedClickListener(SleepMonitorEventCallback(9))
        // The two MusicPlayControlClickListener registrations pass the view and the context in
        // opposite order, so they go through different constructors of that class.
        binding.imageView1.setDebouncedClickListener(
            MusicPlayControlClickListener(
                context,
                this
            )
        )
        binding.imageView4.setDebouncedClickListener { openPlaylistDialog() }
    }

    /**
     * Builds a linear 0 to 360 degree spin of imageView5 lasting 3000 ms per turn that restarts
     * endlessly; a second call does nothing, so every caller shares one animator.
     */
    fun initRotationAnimator() {
        if (!::rotationAnimator.isInitialized) {
            rotationAnimator = ObjectAnimator.ofFloat(
                binding.imageView5,
                View.ROTATION,
                0f, 360f
            ).apply {
                duration = 3000
                interpolator = LinearInterpolator()
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.RESTART
            }
        }
    }

    /**
     * Can be called before initRotationAnimator, because the isInitialized check keeps the
     * lateinit field from being read; the angle is reset to 0 either way.
     */
    fun resetRotation() {
        // 停止动画
        if (::rotationAnimator.isInitialized && rotationAnimator.isRunning) {
            rotationAnimator.cancel()
        }
        // 重置旋转角度
        binding.imageView5.rotation = 0f
    }

    fun updateCollectIcon(isWhiteNose: Boolean) {
        // A non-null result means the current item is already a favourite, which selects the
        // filled icon.
        if (MyMusicRepository.findCurrentCollect(isWhiteNose) != null) {
            binding.imageView2.setImageResource(R.drawable.music_player_favorited)
        } else {
            binding.imageView2.setImageResource(R.drawable.music_player_favorite)
        }
    }

    //添加或者删除集合
    fun onCollectClick() {
        // When the music controller is stopped, this method treats the current item as white noise
        // for both the lookup and the saving.
        val isWhiteNoise = MusicPlayerManager.getPlayerController().stopped
        val currentMyMusic = MyMusicRepository.findCurrentCollect(isWhiteNoise)
        // An existing favourite is removed straight away, with no dialog and no analytics event.
        if (currentMyMusic != null) {
            MyMusicRepository.removeCollect(currentMyMusic)
            updateCollectIcon(isWhiteNoise)
        } else {
            if (isWhiteNoise) {
                EventReport.reportEvent(
                    arrayOf("From" to "WhiteNoise"),
                    "Collect_Click",
                    false
                )
            } else {
                // Music types other than 1, 2 or 3 send no analytics event but still go on to be
                // saved below.
                when (MyMusicRepository.getCurrentMusicType()) {
                    1 -> {
                        EventReport.reportEvent(
                            arrayOf("From" to "HealingMusic"),
                            "Collect_Click",
                            false
                        )
                    }

                    2 -> {
                        EventReport.reportEvent(
                            arrayOf("From" to "Meditation"),
                            "Collect_Click",
                            false
                        )
                    }

                    3 -> {
                        EventReport.reportEvent(
                            arrayOf("From" to "SleepStories"),
                            "Collect_Click",
                            false
                        )
                    }

                    else -> {}
                }

            }
            // With no AppCompatActivity on top, the click is still reported but nothing is saved
            // and the icon is not changed.
            if (getCurrentActivity() !== null) {
                if (isWhiteNoise) {
                    // White noise is saved through a naming dialog, so the icon refreshes only
                    // from onConfirm; dismissing the dialog leaves the icon as it was.
                    WhiteNoiseInputNameDialog().apply {
                        confirmListener = object : WhiteNoiseInputNameDialog.OnConfirmListener {
                            override fun onConfirm() {
                                updateCollectIcon(isWhiteNoise)
                            }

                            override fun onDismiss() {

                            }
                        }
                    }.show(getCurrentActivity()!!.supportFragmentManager, "WhiteNoiseInputNameDialog")
                } else {
                    // Music is saved without a dialog, and the icon is refreshed right after the
                    // toggle.
                    MyMusicRepository.toggleCollect(false)
                    updateCollectIcon(false)
                }
            }
        }
    }

    fun openPlaylistDialog() {
        // Both dialogs need a fragment manager, so nothing opens without an AppCompatActivity on
        // top.
        if (getCurrentActivity() == null) return
        // Uses the same stopped check as onCollectClick: a running music player opens its
        // playlist, and a stopped one opens the white-noise list.
        if (!MusicPlayerManager.getPlayerController().stopped) {
            val musicList = MusicPlayerManager.playlist()
            val empty = musicList.isEmpty()
            // An empty playlist shows only a toast and opens no dialog.
            if (empty) {
                ToastUtils.showShort(R.string.music_no_data)
            }
            if (!empty) {
                MusicPlaylistBottomDialog().apply {
                    dismissListener = object : MusicPlaylistBottomDialog.OnClickListener {
                        override fun onDismiss() {

                        }
                    }
                }.show(getCurrentActivity()!!.supportFragmentManager, "")
            }
        } else {
            // 打开白噪音列表
            if (getCurrentActivity() !== null) {
                WhiteNoiseDialog(null).show(
                    getCurrentActivity()!!.supportFragmentManager,
                    ""
                )
            }
        }
    }

    /**
     * Both animators can repeat endlessly, so they are stopped here to keep them from running
     * after the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 确保在视图被移除时停止动画
        resetRotation()
        coverAnimator?.cancel()
    }
}
