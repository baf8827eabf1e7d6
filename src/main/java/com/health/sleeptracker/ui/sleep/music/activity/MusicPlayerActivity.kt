/*
 * Runs a full-screen audio player over the shared MusicPlayerManager player and reads launch
 * extras to decide between two paths: start a meditation album, or show whatever is already
 * loaded. After that, the player's change-music LiveData, its play-mode, pause, progress and
 * loading flows, the download flow and two event-bus events all feed refresh methods. Those
 * methods set the play icon, seek bar, time labels, covers, title, collect tint and download
 * button. A lock callback is installed on the player only between onResume and onPause, and back
 * navigation may show an interstitial ad before finishing. viewBinding is lateinit and set only in
 * createContentView, so that must run before initView, initData or createObserver.
 */
package com.health.sleeptracker.ui.sleep.music.activity

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withCreated
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.DataSource
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.R
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.business.meditation.MeditationRepository
import com.health.sleeptracker.business.meditation.ui.ChapterUnlockAction
import com.health.sleeptracker.business.meditation.ui.MeditationBarUnlockAction
import com.health.sleeptracker.business.meditation.ui.MeditationLockHandler
import com.health.sleeptracker.business.meditation.ui.MusicUnlockAction
import com.health.sleeptracker.business.meditation.widget.ObserverDispatcher
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.ActivityMusicPlayerBinding
import com.health.sleeptracker.event.MusicTimerChangeEvent
import com.health.sleeptracker.event.UpdateMyMusicCollect
import androidx.core.content.ContextCompat
import com.health.sleeptracker.ext.getScreenHeight
import com.health.sleeptracker.ext.getScreenWidth
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.model.LockType
import com.health.sleeptracker.network.entity.resp.ChapterEntity
import com.health.sleeptracker.network.entity.resp.MeditationBarEntity
import com.health.sleeptracker.network.entity.resp.MusicCategory
import com.health.sleeptracker.network.entity.resp.MusicData
import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.main.report.delegate.UiActionHandler
import com.health.sleeptracker.ui.sleep.OpenFrom
import com.health.sleeptracker.ui.sleep.monitor.SleepMonitorEventCallback
import com.health.sleeptracker.ui.sleep.music.MusicRepository
import com.health.sleeptracker.ui.sleep.mymusic.MyMusicRepository
import com.health.sleeptracker.ui.sleep.mymusic.delegate.AnimatorSetImpl
import com.health.sleeptracker.ui.sleep.mymusic.delegate.IDownloadAnimatorSet
import com.health.sleeptracker.utils.MMKVUtils
import com.health.sleeptracker.utils.NewBarUtils
import com.kunminx.player.PlayerController
import com.kunminx.player.PlayingInfoManager
import com.kunminx.player.bean.dto.ChangeMusic
import com.kunminx.player.bean.dto.PlayingMusic
import com.kunminx.player.contract.ILockCallback
import com.kunminx.player.helper.MediaPlayerHelper
import com.ui.basers.setDebouncedClickListener
import com.ui.basers.util.DisplayUtil
import app.view.click.ClickActionListener
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import poly.ad.callback.SimpleAdShowCallBack
import java.util.concurrent.TimeUnit

class MusicPlayerActivity : BaseActivity<BaseViewModel>(), IDownloadAnimatorSet {

    lateinit var viewBinding: ActivityMusicPlayerBinding
    /**
     * Turns the stored ordinal back into an OpenFrom; a missing extra (-1) or an out-of-range
     * ordinal falls to OpenFrom.None through getOrElse.
     */
    private val openFromLazy by lazy {
        val openFrom =
            OpenFrom.values().getOrElse(intent.getIntExtra("extra_key_from", -1)) { OpenFrom.None }
        return@lazy openFrom
    }
    /**
     * Defaults to 0 when "key_id" is absent, and initData treats 0 as "show the current player
     * without starting a meditation".
     */
    val categoryIdLazy by lazy {
        return@lazy intent.getIntExtra("key_id", 0)
    }
    /**
     * Null when "category" is missing or its ordinal is out of range, which in turn makes
     * meditationEntityLazy null.
     */
    val meditationCategoryLazy by lazy {
        return@lazy MeditationRepository.MeditationCategory.values()
            .getOrElse(intent.getIntExtra("category", -1)) { null }
    }
    /**
     * The lookup runs once; every getMeditationEntity call after that reuses the same result,
     * including a null one.
     */
    private val meditationEntityLazy by lazy {
        return@lazy meditationCategoryLazy?.let { MeditationRepository.findMeditationById(categoryIdLazy, it) }
    }

    override fun createContentView(): View {
        viewBinding = ActivityMusicPlayerBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, false)
        NewBarUtils.immersiveStatusBar(this)
        NewBarUtils.fitSystemBarWithMargin(0, viewBinding.progressLayout)
        NewBarUtils.fitSystemBarWithMargin(0, viewBinding.artistText)
        // Marks the music feature as used in MMKV storage and reports a "Music_Show" event tagged
        // with where the screen was opened from.
        MMKVUtils.saveKey("key_use_music", true, true)
        EventReport.reportEvent(arrayOf("From" to openFromLazy.value), "Music_Show", false)
        // Each click handler gets this activity and an integer code; what each code does is
        // decided inside those handler classes.
        viewBinding.controlImageViewTwo.setDebouncedClickListener(UiActionHandler(this,
            viewBinding,
            17))
        viewBinding.progressLayout.setOnClickListener(ClickActionListener(this, 12))
        viewBinding.controlImageViewEight.setDebouncedClickListener(
            MusicPlayerCallback(this, 7))
        viewBinding.controlImageViewThree.setDebouncedClickListener(
            MusicPlayerCallback(this, 8))
        // The timer label is filled here once; later MusicTimerChangeEvent posts go to
        // MusicPlayerCallback(this, 6), registered in createObserver.
        refreshTimerText(viewBinding)
        viewBinding.artistText.setDebouncedClickListener(
            MusicPlayerCallback(this, 9))
        viewBinding.controlImageViewSeven.setDebouncedClickListener(MusicPlayerCallback(this,
            1))
        viewBinding.controlImageViewSix.setDebouncedClickListener(
            MusicPlayerCallback(this, 2))
        viewBinding.controlImageViewFive.setDebouncedClickListener(
            MusicPlayerCallback(this, 3))
        viewBinding.controlImageViewFour.setDebouncedClickListener(
            SleepMonitorEventCallback(6))
        viewBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Updates the time labels from the bar's own values whether or not the user moved it;
            // progress and max are milliseconds, so 65000 of 180000 shows formatTime(65) and " / "
            // plus formatTime(180).
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                seekBar?.apply {
                    val current = PlayerController.formatTime(this.progress / 1000)
                    val total = PlayerController.formatTime(max / 1000)
                    viewBinding.titleText.text = current
                    viewBinding.durationText.text = " / $total"
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // While this flag is true, updateProgressInfo returns early, so player progress
                // ticks don't move the thumb under the user's finger.
                seekBarTracking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBarTracking = false
                // The player seeks only when the drag ends, using the bar's millisecond progress;
                // the !! throws if the framework ever passes null.
                MediaPlayerHelper.getInstance().seekTo(seekBar!!.progress)
            }

        })
        // Sets the first play/pause state after a 50 ms delay; running in lifecycleScope means it
        // is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            delay(50)
            updatePlayingState(PlayerController.isPlaying2(),
                MusicPlayerManager.player.paused)
        }
        AdControl.showDefaultBanner(viewBinding.contentLayout, "Media")
    }

    /**
     * Four outcomes: id 0 refreshes only; an unknown meditation closes the screen; a meditation
     * whose status is Stop gets its bars fetched and played; any other status just refreshes the
     * UI.
     */
    override fun initData() {
        val categoryId = categoryIdLazy
        if (categoryId == 0) {
            refreshPlayerUi()
        } else {
            if (getMeditationEntity() == null) {
                finish()
            } else {
                if (MusicPlayerManager.getMusicStatus(
                        MusicCategory.MEDITATION.id.toInt(),
                        categoryId) == MusicPlayerManager.MusicStatus.Stop
                ) {
                    MMKVUtils.saveKey("key_use_Meditate", true, true)
                    EventReport.reportEvent(emptyArray(), "Meditation", true)
                    // The fetch runs on the IO dispatcher and its result is applied on Main; a
                    // null result leaves the player and the UI untouched.
                    lifecycleScope.launch(Dispatchers.IO) {
                        val data = MeditationRepository.fetchMeditationBar(
                            getMeditationEntity()?.id ?: 0)
                        withContext(Dispatchers.Main) {
                            data?.let {
                                val category = MusicCategory.MEDITATION
                                val musicDataList = ArrayList<MusicData>()
                                // Each bar becomes one MusicData that shares the meditation's
                                // introduction and icon but keeps its own duration, idx, name,
                                // payStatus, url and uploadTime; item keeps the source bar entity.
                                for (meditationBarEntity in data) {
                                    musicDataList.add(MusicData(
                                        category.id.toInt(),
                                        getMeditationEntity()?.introduction ?: "",
                                        meditationBarEntity.duration,
                                        getMeditationEntity()?.iconUrl ?: "",
                                        meditationBarEntity.idx,
                                        meditationBarEntity.name,
                                        meditationBarEntity.payStatus,
                                        "",
                                        meditationBarEntity.url,
                                        meditationBarEntity.uploadTime).apply {
                                        item = meditationBarEntity
                                    })
                                }
                                // valueOf throws IllegalArgumentException if the cached play-mode
                                // string is not a RepeatMode name.
                                MusicPlayerManager.setRepeatMode(PlayingInfoManager.RepeatMode.valueOf(
                                    CacheControl.musicPlayMode))
                                // The meditation id and category are set on the manager before
                                // playAlbum starts the new album.
                                MusicPlayerManager.meditationId = getMeditationEntity()?.id
                                MusicPlayerManager.meditationCategory = meditationCategoryLazy
                                // The !! relies on the null check at the top of this branch, which
                                // still holds because the entity is cached lazily; playback starts
                                // at index 0.
                                MusicPlayerManager.playAlbum(MusicPlayerManager.createAlbum(category,
                                    getMeditationEntity()!!.name,
                                    musicDataList), 0)
                                refreshPlayerUi()
                            }
                        }
                    }
                } else {
                    refreshPlayerUi()
                }
            }
        }
    }

    /**
     * Pull-based refresh: it reads the player's current snapshot rather than waiting for the next
     * flow emission, so the screen is filled even when nothing new is emitted.
     */
    private fun refreshPlayerUi() {
        refreshCollectIcon()
        val player = MusicPlayerManager.player
        updateProgressInfo(player.playingMusic)
        refreshRepeatMode(PlayingInfoManager.RepeatMode.valueOf(CacheControl.musicPlayMode))
        val changeMusic = player.getChangeMusicLiveData().value
        refreshMusicInfo(changeMusic)
    }

    /**
     * Written only by the seek bar's touch callbacks and read by updateProgressInfo.
     */
    private var seekBarTracking = false
    /**
     * Cleared when player.n emits true, and set from playingMusic.v only while
     * PlayerController.isPlaying2() returns true.
     */
    private var currentMusicId: String? = null

    /**
     * All collectors are children of one lifecycleScope coroutine, so they stop together when the
     * activity is destroyed; they are not paused while the activity is stopped.
     */
    override fun createObserver() {
        val player = MusicPlayerManager.player
        player.getChangeMusicLiveData().observe(this,
            ObserverDispatcher(MusicPlayerCallback(this, 4), 19))
        lifecycleScope.launch {
            launch {
                player.playModeFlow.collect {
                    refreshRepeatMode(it)
                }
            }
            launch {
                player.pauseFlow.collect {
                    // A pause emission of true also clears currentMusicId; the negated value is
                    // passed as isReady.
                    if (it) {
                        currentMusicId = null
                    }
                    updatePlayingState(!it, player.paused)
                }
            }
            launch {
                // The rotation for the reported id is cancelled for every download result, but the
                // icon changes only when that id is the current track's MusicData.
                MusicRepository.downloadFlow.collect {
                    val musicId = it.data.id
                    setAnimatorCancel(musicId)
                    val currentMusic = MusicPlayerManager.getCurrentMusic()
                    val musicData = currentMusic?.extra
                    if (musicData is MusicData && musicData.id == musicId) {
                        // On success the track is marked downloaded and shows the vip image, and
                        // the button is hidden 800 ms later; on failure it returns to the download
                        // icon.
                        if (it.success) {
                            musicData.isDownloaded = true
                            viewBinding.controlImageViewTwo.setImageResource(R.drawable.vip)
                            viewBinding.controlImageViewTwo.postDelayed({
                                viewBinding.controlImageViewTwo.visibility = View.GONE
                            }, 800)
                        } else {
                            viewBinding.controlImageViewTwo.setImageResource(R.drawable.ic_downalod_collect_02)
                        }
                    }
                }
            }
            launch {
                // Every tick refreshes the collect icon and the progress views. currentMusicId
                // follows the track id only while isPlaying2 is true, so a change seen while not
                // playing waits for a later tick.
                player.progressFlow.collect { playingMusic ->
                    refreshCollectIcon()
                    updateProgressInfo(playingMusic)
                    if (currentMusicId != playingMusic?.musicId) {
                        if (PlayerController.isPlaying2()) {
                            currentMusicId = playingMusic?.musicId
                        }
                    }
                }
            }
            launch {
                player.loadingFlow.collect {
                    // 仅在页面至少处于 CREATED 状态时更新播放状态
                    withCreated {
                        // The loading value from the flow is passed as the second argument, which
                        // is the one that selects the pause icon and rotation.
                        updatePlayingState(PlayerController.isPlaying2(), it)
                    }
                }
            }
        }
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(this,
            UpdateMyMusicCollect::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false,
            MusicPlayerCallback(this, 5))
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(this,
            MusicTimerChangeEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false,
            MusicPlayerCallback(this, 6))
    }

    /**
     * Two independent parts: the download button follows the current track's extra, while cover,
     * blurred background and title follow changeMusic.
     */
    fun refreshMusicInfo(changeMusic: ChangeMusic?) {
        val currentMusic = MusicPlayerManager.getCurrentMusic()
        val payload = currentMusic?.extra
        viewBinding.controlImageViewTwo.let {
            // Downloaded tracks hide the button, downloading ones show a spinner rotated under
            // their id, and others show the download icon; extras that are not MusicData hide the
            // button.
            if (payload is MusicData) {
                when {
                    payload.isDownloaded -> {
                        it.visibility = View.GONE
                    }

                    payload.isDownloading -> {
                        it.visibility = View.VISIBLE
                        it.setImageResource(R.drawable.ic_downaloding)
                        startRotation(it, payload.id)
                    }

                    else -> {
                        it.visibility = View.VISIBLE
                        setAnimatorCancel(null)
                        it.setImageResource(R.drawable.ic_downalod_collect_02)
                    }
                }
            } else {
                it.visibility = View.GONE
            }
        }
        val controlImageViewOne = viewBinding.controlImageViewOne
        val shapeableImageView = viewBinding.shapeableImageView
        val adImageView = viewBinding.elapsedTimeText
        // With no change-music value, the default cover is shown, the title is cleared and the
        // divider is hidden; flavor!! throws if CustomApp.flavor is unset.
        if (changeMusic == null) {
            CustomApp.flavor!!.showDefaultCover(
                shapeableImageView,
                controlImageViewOne
            )

            adImageView.text = ""
            viewBinding.dividerView.visibility = View.GONE
        } else {
            CustomApp.flavor!!.showCover(
                shapeableImageView,
                controlImageViewOne,
                changeMusic.img
            )

            val imageView = viewBinding.primaryImageView
            // The background is loaded at 200dp wide with a height scaled by the screen ratio; at
            // 600px per 200dp on a 1080x2400 screen that is 600x1333. It is then blurred with
            // radius 25 and sampling 2.
            Glide.with(imageView.context)
                .load(changeMusic.img)
                .override(
                    DisplayUtil.dp2px(200f),
                    (DisplayUtil.dp2px(200f).toFloat() * getScreenHeight() / getScreenWidth()).toInt()
                )
                .transform(BlurTransformation(25, 2))
                .listener(object : RequestListener<Drawable> {
                    // The divider appears only once a blurred image loads and is hidden on
                    // failure; returning false still lets Glide handle the result for the target.
                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        viewBinding.dividerView.visibility = View.VISIBLE
                        return false
                    }

                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        viewBinding.dividerView.visibility = View.GONE
                        return false
                    }
                })
                .into(imageView)

            val currentAlbumItem = MusicPlayerManager.getCurrentAlbumItem()

            // For story albums the album item's title wins over the track title; an albumId that
            // is not numeric counts as 0 and falls through to the track title.
            val musicTitle = if ((currentAlbumItem?.albumId?.toIntOrNull()
                    ?: 0) == MusicCategory.STORY.id) {
                currentAlbumItem?.title
                    ?: changeMusic.title
            } else changeMusic.title

            adImageView.text = musicTitle
        }
    }

    /**
     * Takes any Enum, so a value that is neither RANDOM nor SINGLE_CYCLE, including one from
     * another enum, gets the all-cycle icon.
     */
    private fun refreshRepeatMode(repeatMode: Enum<*>) {
        val iconRes = when (repeatMode) {
            PlayingInfoManager.RepeatMode.RANDOM -> {
                R.drawable.ic_music_mode_shuffle
            }

            PlayingInfoManager.RepeatMode.SINGLE_CYCLE -> {
                R.drawable.ic_player_mode_repeat
            }

            else -> {
                R.drawable.ic_music_mode_all_cycle
            }
        }

        val viewBinding = viewBinding
        val controlImageViewFour = viewBinding.controlImageViewFour
        controlImageViewFour.setImageResource(iconRes)
    }

    /**
     * Any musicTimerType other than MIN15, MIN30 or MIN60 keeps the default label; those three
     * fill a format string with "15", "30" or "60".
     */
    fun refreshTimerText(binding: ActivityMusicPlayerBinding) {
        var timerText = getString(2130774010)
        when (CacheControl.musicTimerType) {
            "MIN15" -> timerText = getString(2130774007, "15")
            "MIN30" -> timerText = getString(2130774007, "30")
            "MIN60" -> timerText = getString(2130774007, "60")
        }
        binding.artistText.text = timerText
    }

    /** True while the player has a playlist (the prev/play/next/list buttons act only then). */
    val isPlaylistNotEmpty: Boolean
        get() = MusicPlayerManager.getPlaylist().isNotEmpty()

    /**
     * Hidden whenever the player is stopped. Otherwise the tint shows whether the current track is
     * collected, and the click listener is set again on each call, which includes every progress
     * tick.
     */
    fun refreshCollectIcon() {
        val hidden = MusicPlayerManager.player.stopped
        val collectImageView = viewBinding.collectImageView
        if (hidden) {
            collectImageView.visibility = View.GONE
        } else {
            collectImageView.visibility = View.VISIBLE
            if (MyMusicRepository.findCurrentCollect(false) != null) {
                collectImageView.setColorFilter(ContextCompat.getColor(this, 2131165405))
            } else {
                collectImageView.setColorFilter(ContextCompat.getColor(this, 2131166384))
            }
            collectImageView.setDebouncedClickListener(MusicPlayerCallback(this, 0))
        }
    }

    /**
     * A null track resets the labels and progress to zero but leaves the bar's max unchanged; a
     * playing track copies its formatted times and millisecond position and duration.
     */
    fun updateProgressInfo(playingMusic: PlayingMusic?) {
        if (seekBarTracking) {
            return
        }

        val viewBinding = viewBinding
        val adImageView = viewBinding.durationText
        val controlImageViewOne = viewBinding.titleText
        val seekBar = viewBinding.seekBar

        if (playingMusic == null) {
            controlImageViewOne.text = "00:00"
            adImageView.text = " / 00:00"
            seekBar.progress = 0
        } else {
            controlImageViewOne.text = playingMusic.nowTime
            adImageView.text = " / ${playingMusic.allTime}"
            seekBar.progress = playingMusic.playerPosition
            seekBar.max = playingMusic.duration
        }
    }

    override fun isAnimalRankMode(): Boolean {
        return true
    }

    /**
     * 定义更新播放状态的函数，根据当前播放状态来设置播放/暂停键的图标以及圆形图片的旋转效果。
     */
    fun updatePlayingState(isReady: Boolean, isPlaying: Boolean) {
        // isPlaying takes precedence over isReady. For example, (true, false) gives the play icon
        // with the rotation reset, and (false, false) gives the quick-play icon.
        val iconResId: Int = when {
            isPlaying -> {
                // The animator is built only on the first playing state and then reused; it starts
                // only when not running, so repeated calls don't restart the spin from 0.
                if (rotationAnimator == null) {
                    viewBinding.controlImageViewSix.apply {
                        rotationAnimator = ObjectAnimator.ofFloat(this, View.ROTATION, 0f, 360f).apply {
                            duration = 3000 // 设置动画的持续时间，以毫秒为单位
                            interpolator = LinearInterpolator()  // 设置线性插值器
                            repeatCount = ObjectAnimator.INFINITE // 设置动画的重复次数
                            repeatMode = ObjectAnimator.RESTART // 设置动画的重复模式
                        }
                    }
                }
                if (rotationAnimator?.isRunning == false) {
                    rotationAnimator?.start()
                }
                R.drawable.ic_music_pause
            }

            isReady -> {
                stopRotation()
                R.drawable.ic_music_play
            }

            else -> {
                stopRotation()
                R.drawable.ic_music_play_quick
            }
        }
        viewBinding.controlImageViewSix.setImageResource(iconResId)
    }

    /**
     * Created lazily by updatePlayingState and never set back to null, so stopRotation and
     * onDestroy work on the same instance.
     */
    private var rotationAnimator: ObjectAnimator? = null

    private fun stopRotation() {
        if (rotationAnimator?.isRunning == true) {
            rotationAnimator?.cancel()
        }
        // Cancelling leaves the view at whatever angle it had reached, so the rotation is reset to
        // 0 explicitly.
        viewBinding.controlImageViewSix.rotation = 0F
    }

    /**
     * The ad scene depends on the extra type. A paid item (payStatus not 0) unlocked within 10
     * minutes goes straight back. For example, 240000 ms since unlock is within 600000, so no ad.
     */
    override fun onBackPressed() {
        val currentMusic = MusicPlayerManager.getCurrentMusic()
        val scene = when (currentMusic?.extra) {
            is MeditationBarEntity -> "MediationShow_Back"
            is ChapterEntity -> "StoryShow_Back"
            else -> "MusicBack"
        }
        // 解锁后 10 分钟内返回不再展示广告
        when (val payload = MusicPlayerManager.getCurrentMusic()?.extra) {
            is MusicData -> {
                if (payload.payStatus != 0
                    && System.currentTimeMillis() - payload.lastUnlockTime() <= TimeUnit.MINUTES.toMillis(10)
                ) {
                    super.onBackPressed()
                    return
                }
            }

            is ChapterEntity -> {
                if (payload.payStatus != 0
                    && System.currentTimeMillis() - payload.lastUnlockTime() <= TimeUnit.MINUTES.toMillis(10)
                ) {
                    super.onBackPressed()
                    return
                }
            }

            is MeditationBarEntity -> {
                if (payload.payStatus != 0
                    && System.currentTimeMillis() - payload.lastUnlockTime() <= TimeUnit.MINUTES.toMillis(10)
                ) {
                    super.onBackPressed()
                    return
                }
            }

            else -> {
                // No current track, or an extra of any other type, skips the ad entirely.
                super.onBackPressed()
                return
            }
        }
        // On the ad path super.onBackPressed is not called; finish is called from both onShowStart
        // and onResult, so whichever arrives first closes the screen.
        AdControl.showInterstitialAd(this, scene, object : SimpleAdShowCallBack() {
            override fun onShowStart() {
                finish()
            }

            override fun onResult(result: Boolean) {
                finish()
            }
        })
    }

    /**
     * Owns the rotations of download icons keyed by track id; startRotation and setAnimatorCancel
     * delegate to it, and onDestroy cancels them all.
     */
    private val animatorSetImpl = AnimatorSetImpl()

    override fun startRotation(imageView: ImageView, itemId: Int): ObjectAnimator {
        return animatorSetImpl.startRotation(imageView, itemId)
    }

    override fun setAnimatorCancel(itemId: Int?) {
        animatorSetImpl.setAnimatorCancel(itemId)
    }

    /** Loads the cover of track [musicId] into [coverView] (e.g. when its download starts). */
    fun loadCover(coverView: AppCompatImageView, musicId: Int) {
        // Prefers the catalogue icon for musicId and falls back to the current track's cover when
        // the lookup or its icon is null.
        val url = MusicRepository.findMusicById(musicId)?.iconUrl ?: MusicPlayerManager.getCurrentMusic()?.coverImg
        Glide.with(coverView).load(url).into(coverView)
    }

    private fun getMeditationEntity() = meditationEntityLazy

    /**
     * Stops the player-icon spin and every download spin so no animator keeps running on views of
     * the destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (rotationAnimator?.isRunning == true) {
            rotationAnimator?.cancel()
        }
        animatorSetImpl.cancelAll()
    }

    override fun onPause() {
        super.onPause()
        // Restores the manager's default lock callback, so the one that references this activity
        // is used only while it is resumed.
        MusicPlayerManager.setDefaultLockCallback()
    }

    override fun onResume() {
        super.onResume()
        // Returns true to block playback after handing a locked item to MeditationLockHandler;
        // returning false lets it play. Only unlocked MusicData is marked as played.
        MusicPlayerManager.player.lockCallback = object : ILockCallback {
            override fun isLocked(
                currentPlaying: Boolean,
                onUnlockSuccess: Runnable,
            ): Boolean {
                // A new handler is built for each check, carrying the caller's playing flag and
                // the runnable to run once unlocking succeeds.
                val meditationLockHandler = MeditationLockHandler(currentPlaying,
                    this@MusicPlayerActivity,
                    onUnlockSuccess,
                    2)
                val musicData = MusicPlayerManager.getCurrentMusic()?.extra
                when (musicData) {
                    is MusicData -> {
                        if (musicData.lock() != LockType.SKIP) {
                            meditationLockHandler.invoke("Aids",
                                musicData.lock(),
                                OpenFrom.HealingMuisc,
                                MusicUnlockAction(musicData, 1))

                            return true
                        } else {
                            MusicRepository.markPlayed(musicData.id)
                        }
                    }

                    is ChapterEntity -> {
                        if (musicData.lock() != LockType.SKIP) {
                            meditationLockHandler.invoke("Story",
                                musicData.lock(),
                                OpenFrom.StoryDetails,
                                ChapterUnlockAction(musicData, 1))
                            return true
                        }
                    }

                    is MeditationBarEntity -> {
                        if (musicData.lock() != LockType.SKIP) {
                            meditationLockHandler.invoke("Meditation",
                                musicData.lock(),
                                OpenFrom.Meditation,
                                MeditationBarUnlockAction(musicData, 1))

                            return true
                        }
                    }
                }
                return false
            }
        }
    }

    companion object {
        /**
         * Same check as the isPlaylistNotEmpty property, but it also shows the no-audio toast when
         * the playlist is empty.
         */
        fun isPlaylistNotEmpty(): Boolean {
            val notEmpty = MusicPlayerManager.getPlaylist().isNotEmpty()
            if (!notEmpty) {
                ToastUtils.showShort(R.string.no_audio)
            }
            return notEmpty
        }

        @JvmStatic
        fun start(
            context: Context,
            openFrom: OpenFrom,
            category: MeditationRepository.MeditationCategory? = null,
            categoryId: Int? = null,
        ) {
            // Any open player screen is finished first, so only the new one stays. Extras are enum
            // ordinals, and null arguments are simply left out, which the lazies read as None, 0
            // or null.
            CtxActivityManger.finishActivity(MusicPlayerActivity::class.java)
            val intent = Intent(context, MusicPlayerActivity::class.java)
            intent.putExtra("extra_key_from", openFrom.ordinal)

            category?.let {
                intent.putExtra("category", category.ordinal)
            }
            categoryId?.let {
                intent.putExtra("key_id", categoryId)
            }
            context.startActivity(intent)
        }
    }
}
