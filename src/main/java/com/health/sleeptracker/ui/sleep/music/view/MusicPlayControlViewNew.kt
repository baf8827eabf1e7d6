package com.health.sleeptracker.ui.sleep.music.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.health.sleeptracker.R
import com.health.sleeptracker.business.meditation.widget.ObserverDispatcher
import com.health.sleeptracker.databinding.LayoutMusicPlayControlViewNewBinding
import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.player.multiple.MultiplePlayersManager
import com.health.sleeptracker.ui.sleep.OpenFrom
import com.health.sleeptracker.ui.sleep.mymusic.MyMusicRepository
import com.kunminx.player.PlayerController
import com.kunminx.player.PlayingInfoManager
import com.kunminx.player.contract.ILockCallback
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The floating play bar shown over the main, music and story/meditation screens: it follows the
 * music player and the white-noise player, toggles, skips and stops them, and expands into a
 * card with the play mode and more controls. It collapses again after five seconds without use.
 */
class MusicPlayControlViewNew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    enum class PlayState { PLAY, PAUSE, STOP, LOADING }

    val binding: LayoutMusicPlayControlViewNewBinding =
        LayoutMusicPlayControlViewNewBinding.inflate(LayoutInflater.from(context), this, true)

    /** Height of the collapsed card, measured on first use. */
    var collapsedHeight = 0
    var cardHeight = 0
    var isAnimating = false
    var isTransitioning = false
    var isExpanded = false
    var heightAnimator: ValueAnimator? = null
    var rotationAnimator: ObjectAnimator? = null

    /** What the player page is opened as when the bar is tapped. */
    var initialOpenFrom: OpenFrom = OpenFrom.Home_Bar
    var openFrom: OpenFrom = initialOpenFrom

    var lifecycleOwner: LifecycleOwner? = null
    var lifecycleJob: Job? = null
    private var flowsJob: Job? = null
    private var collapseJob: Job? = null
    private var hostObserver: MusicPlayControlLifecycleObserver? = null

    /** The player's track changes: the played track goes into history and the bar shows it. */
    private val changeMusicObserver = ObserverDispatcher(this, 22)

    /** The lock callback that was in place when the host paused. */
    val lockCallback: ILockCallback?
        get() = MusicPlayerManager.playerController.lockCallback

    private var playState = PlayState.STOP

    /** Run by the host when the bar turns visible (e.g. MainActivity hides its mini player). */
    private var showMusicView: (() -> Unit)? = null

    fun setShowMusicView(action: (() -> Unit)?) {
        showMusicView = action
    }

    /** Attaches the bar to [activity]: tapping it opens the player as [from]. */
    fun bind(activity: AppCompatActivity, from: OpenFrom) {
        initialOpenFrom = from
        openFrom = from
        if (lifecycleOwner == null) lifecycleOwner = activity
        refreshPlayState()
    }

    /** The global playing bar of a page; same as [bind]. */
    fun initMainGlobalView(activity: AppCompatActivity, from: OpenFrom) = bind(activity, from)

    fun refresh() = refreshPlayState()

    /** Folds the card back and shows the players' state again. */
    fun reset() {
        cancelCollapseTimer()
        isExpanded = false
        updateCardState()
        refreshPlayState()
    }

    /** Lays the bar out again after its host moved (e.g. a collapsing header scrolled). */
    fun updateViewPosition() {
        requestLayout()
        invalidate()
    }

    init {
        binding.playButton.setDebouncedClickListener { PlayControlCallbacks(this, 8).invoke(it) }
        binding.nextButton.setDebouncedClickListener { PlayControlCallbacks(this, 0).invoke(it) }
        binding.previousButton.setDebouncedClickListener { PlayControlCallbacks(this, 1).invoke(it) }
        binding.stopIcon.setDebouncedClickListener { PlayControlCallbacks(this, 10).invoke(it) }
        binding.stopButton.setDebouncedClickListener { PlayControlClickAction(this, context, 1).invoke(it) }
        binding.coverImage.setDebouncedClickListener { PlayControlCallbacks(this, 9).invoke(it) }
        binding.cardLayout.setDebouncedClickListener { PlayControlClickAction(this, context, 0).invoke(it) }
        binding.imgExpandDown.setDebouncedClickListener { PlayControlCallbacks(this, 13).invoke(it) }
        binding.playModeButton.setDebouncedClickListener { PlayControlCallbacks(this, 11).invoke(it) }
        binding.speedButton.setDebouncedClickListener { PlayControlCallbacks(this, 12).invoke(it) }
        refreshPlayType(playType)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val owner = findViewTreeLifecycleOwner() ?: return
        lifecycleOwner = owner
        hostObserver = MusicPlayControlLifecycleObserver(this, context).also { owner.lifecycle.addObserver(it) }
        flowsJob?.cancel()
        flowsJob = owner.lifecycleScope.launch { attachFlows(this@MusicPlayControlViewNew) }
        MusicPlayerManager.player.getChangeMusicLiveData().observe(owner, changeMusicObserver)
        refreshPlayState()
    }

    override fun onDetachedFromWindow() {
        flowsJob?.cancel()
        flowsJob = null
        MusicPlayerManager.player.getChangeMusicLiveData().removeObserver(changeMusicObserver)
        hostObserver?.let { lifecycleOwner?.lifecycle?.removeObserver(it) }
        hostObserver = null
        collapseJob?.cancel()
        rotationAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    /** Runs the resume-time lock check in the host's scope (see onResumeLockCheck). */
    fun onHostResumed() {
        val owner = lifecycleOwner ?: return
        lifecycleJob?.cancel()
        lifecycleJob = owner.lifecycleScope.launch { onResumeLockCheck(context) }
    }

    /** Stops the resume-time work and puts the default lock check back. */
    fun onHostPaused() {
        lifecycleJob?.cancel()
        lifecycleJob = null
        MusicPlayerManager.setDefaultLockCallback()
    }

    fun setPlayState(state: PlayState) {
        playState = state
        val icon = when (state) {
            PlayState.PLAY -> R.drawable.img_music_play_control_pause
            PlayState.LOADING -> R.drawable.img_music_play_control_loading
            else -> R.drawable.img_music_play_control_play
        }
        binding.playButton.setImageResource(icon)
        if (state == PlayState.PLAY) startRotation() else stopRotation()
        // The bar follows the player that has something loaded (hidden when none has).
        refreshPlayType(resolvePlayType())
    }

    fun updatePlayState(state: PlayState) = setPlayState(state)

    /** Re-reads both players and shows what they do. */
    fun refreshPlayState() {
        val type = resolvePlayType()
        refreshPlayType(type)
        when (type) {
            PLAY_TYPE_MUSIC -> setPlayState(
                when {
                    PlayerController.isPlaying2() -> PlayState.PLAY
                    MusicPlayerManager.playerController.paused -> PlayState.PAUSE
                    else -> PlayState.STOP
                }
            )
            PLAY_TYPE_NONE -> setPlayState(PlayState.STOP)
            else -> setPlayState(if (MultiplePlayersManager.controller.isPlaying()) PlayState.PLAY else PlayState.PAUSE)
        }
    }

    /** The player that has something loaded: white noise first, then music. */
    fun resolvePlayType(): Int = when {
        MultiplePlayersManager.playingCount > 1 -> PLAY_TYPE_MULTIPLE
        MultiplePlayersManager.playingCount == 1 -> PLAY_TYPE_WHITE_NOISE
        !MusicPlayerManager.playerController.stopped -> PLAY_TYPE_MUSIC
        else -> PLAY_TYPE_NONE
    }

    /** Shows the bar for [type] (hidden for PLAY_TYPE_NONE) and remembers it as the play type. */
    fun refreshPlayType(type: Int) {
        playType = type
        if (type != PLAY_TYPE_NONE) playTypeExistPlaying = type
        val wasVisible = visibility == View.VISIBLE
        visibility = if (type == PLAY_TYPE_NONE) View.GONE else View.VISIBLE
        if (!wasVisible && type != PLAY_TYPE_NONE) showMusicView?.invoke()
        updatePlayTypeView(type)
    }

    fun updatePlayTypeView(type: Int) {
        val music = type == PLAY_TYPE_MUSIC
        binding.previousButton.visibility = if (music) View.VISIBLE else View.GONE
        binding.nextButton.visibility = if (music) View.VISIBLE else View.GONE
        if (music) {
            val current = MusicPlayerManager.getCurrentMusic()
            binding.titleText.text = current?.title ?: ""
            loadCover(current?.coverImg)
        } else if (type != PLAY_TYPE_NONE) {
            binding.titleText.text = MultiplePlayersManager.getPlayingNames()
            loadCover(MultiplePlayersManager.getCurrentIconUrl())
        }
        setNoiseMode(!music && type != PLAY_TYPE_NONE)
    }

    /** Shows the cover at [url]; not while the host is being destroyed (Glide refuses it). */
    private fun loadCover(url: String?) {
        if (url == null || (context as? android.app.Activity)?.isDestroyed == true) return
        Glide.with(this).load(url).into(binding.coverImage)
    }

    fun switchPlayType(type: Int) = refreshPlayType(type)

    fun updateForPlayType(type: Int) {
        refreshPlayType(type)
        refreshPlayState()
    }

    fun setNoiseMode(noise: Boolean) {
        binding.playModeButton.visibility = if (noise) View.GONE else View.VISIBLE
    }

    /** The favourite mark of the current music or mix. */
    fun refreshMyMusic(type: Int) {
        val collected = MyMusicRepository.findCurrentCollect(type != PLAY_TYPE_MUSIC) != null
        binding.collectButton.isSelected = collected
    }

    fun clearPlaying() {
        setPlayState(PlayState.STOP)
    }

    fun updateProgress(progress: Int, max: Int) {
        binding.sbPlayProgress.max = if (max > 0) max else 100
        binding.sbPlayProgress.progress = progress.coerceAtLeast(0)
    }

    /** The play position and length (mm:ss); when [noise] the remaining timer is shown instead. */
    fun updateTimeText(now: String?, all: String?, noise: Boolean) {
        binding.tvPlayTime.text = if (noise) now ?: "" else "${now ?: "00:00"} / ${all ?: "00:00"}"
    }

    fun updateMusicInfo(now: String?, all: String?, noise: Boolean) {
        updateTimeText(now, all, noise)
        binding.tvSongName.text = MusicPlayerManager.getCurrentMusic()?.title ?: ""
    }

    /** Cycles list → single → random. */
    fun switchPlayMode() {
        resetCollapseTimer()
        val next = when (MusicPlayerManager.repeatMode) {
            PlayingInfoManager.RepeatMode.LIST_CYCLE -> PlayingInfoManager.RepeatMode.SINGLE_CYCLE
            PlayingInfoManager.RepeatMode.SINGLE_CYCLE -> PlayingInfoManager.RepeatMode.RANDOM
            PlayingInfoManager.RepeatMode.RANDOM -> PlayingInfoManager.RepeatMode.LIST_CYCLE
        }
        MusicPlayerManager.setRepeatMode(next)
        binding.playModeButton.setImageResource(
            when (next) {
                PlayingInfoManager.RepeatMode.SINGLE_CYCLE -> R.drawable.ic_play_mode_single
                PlayingInfoManager.RepeatMode.RANDOM -> R.drawable.ic_play_mode_random
                else -> R.drawable.ic_play_mode_list
            }
        )
    }

    /** Cycles the playback speed 1.0 → 1.25 → 1.5 → 0.75 of the music player. */
    fun switchSpeed() {
        resetCollapseTimer()
        val player = com.kunminx.player.helper.MediaPlayerHelper.getInstance().mediaPlayer
        val speeds = floatArrayOf(1f, 1.25f, 1.5f, 0.75f)
        val next = (speedIndex + 1) % speeds.size
        runCatching { player.playbackParams = player.playbackParams.setSpeed(speeds[next]) }
            .onSuccess {
                speedIndex = next
                binding.speedButton.text = "${speeds[speedIndex]}x"
            }
    }

    private var speedIndex = 0

    /** Shows the card state matching isExpanded. */
    fun updateCardState() {
        binding.layoutExpanded.visibility = if (isExpanded) View.VISIBLE else View.GONE
        isTransitioning = false
        if (isExpanded) resetCollapseTimer()
    }

    fun collapse() {
        if (!isExpanded || isAnimating) return
        isAnimating = true
        isExpanded = false
        binding.cardLayout.post(CardAnimationRunnable(this, 0))
    }

    /** (Re)starts the five-second countdown after which the card collapses. */
    fun resetCollapseTimer() {
        cancelCollapseTimer()
        val owner = lifecycleOwner ?: return
        if (!isExpanded) return
        collapseJob = owner.lifecycleScope.launch { runCountdownDelay() }
    }

    fun cancelCollapseTimer() {
        collapseJob?.cancel()
        collapseJob = null
    }

    fun onCountdownFinished() {
        collapseJob = null
        if (lifecycleOwner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true) collapse()
    }

    private fun startRotation() {
        val animator = rotationAnimator ?: ObjectAnimator.ofFloat(binding.rotatingView, View.ROTATION, 0f, 360f).apply {
            duration = 10000
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            rotationAnimator = this
        }
        if (animator.isPaused) animator.resume() else if (!animator.isRunning) animator.start()
    }

    private fun stopRotation() {
        rotationAnimator?.pause()
    }

    companion object {
        const val PLAY_TYPE_NONE = 0
        const val PLAY_TYPE_MUSIC = 1
        const val PLAY_TYPE_WHITE_NOISE = 2
        const val PLAY_TYPE_MULTIPLE = 3

        /** The player the bars show now. */
        @JvmStatic
        var playType: Int = PLAY_TYPE_NONE

        /** The last player that had something to play (PLAY_TYPE_NONE before any). */
        @JvmStatic
        var playTypeExistPlaying: Int = PLAY_TYPE_NONE

        /** Shows [view] as playing or stopped after its players were started or stopped. */
        @JvmStatic
        fun setPlaying(view: MusicPlayControlViewNew, playing: Boolean) {
            if (playing) view.refreshPlayState() else view.clearPlaying()
        }
    }
}
