package com.health.sleeptracker.ui.sleep.monitor

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.health.sleeptracker.R
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.ActivitySleepMonitorBinding
import com.health.sleeptracker.dp.table.NoisePlayEntity
import com.health.sleeptracker.dp.table.SleepMaterialEntity
import com.health.sleeptracker.event.ChooseSleepBgEvent
import com.health.sleeptracker.event.SleepWakeupAlarmTriggerEvent
import com.health.sleeptracker.event.TimeRefreshEvent
import com.health.sleeptracker.network.entity.resp.MusicCategory
import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.player.multiple.MultiplePlayersManager
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.dialog.SleepContinueDialog
import com.health.sleeptracker.ui.sleep.monitor.dialog.SleepMonitorShortQuitDialog
import com.health.sleeptracker.ui.sleep.music.MusicRepository
import com.health.sleeptracker.ui.sleep.music.view.MusicPlayControlViewNew
import com.health.sleeptracker.utils.DateFormatUtil
import com.health.sleeptracker.utils.MMKVUtils
import com.hjq.permissions.XXPermissions
import com.kunminx.player.PlayerController
import com.ui.basers.setDebouncedClickListener
import java.io.Serializable
import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The night screen: started when the user goes to bed, it runs sleep monitoring (sleep segments,
 * sound recording, the one-minute timer of SleepMonitorController), shows the time over the
 * chosen background video, plays sleep music or a white-noise mix, and ends the night (wake-up
 * alarm, stop, short sleep). Holding the circle for three seconds starts the night.
 */
class SleepMonitorActivity : BaseActivity<SleepMonitorViewModel>() {

    /** Where the night screen was started from; travels as its ordinal in "key_from". */
    enum class OpenFrom {
        INIT,
        Home_Top,
        HomeSleep,
        Func,
        Push,
        ReStart,
        TutorialAbort,
        Report,
        ReportNoData,
        PlayPage,
        HealingMusic,
        WhiteNoise,
        Meditation,
        SleepStories,
        Dream,
        Achieve,
        SleepRank,
        SleepAnimals_NoData,
        SleepAnimals_History,
        SleepPlanTask,
        SleepPlanUnlocking,
    }

    /** How long the sleep sound keeps playing once the night starts. */
    enum class PlayTimeMode {
        Min15, Min30, Min60, AllNight,
    }

    /** Which player the night's sound is played with. */
    enum class PlayType { NONE, MUSIC, NOISE }

    /**
     * What was playing when the user left to pick another background, so it can be restored:
     * the player type (MusicPlayControlViewNew.PLAY_TYPE_*), the white-noise ids, the music id and
     * its category, and the id of the track that was playing.
     */
    data class RememberMusicInfo(
        val type: Int,
        val whiteNoiseSelectIdList: List<Int>,
        val musicId: Int?,
        val categoryId: Int?,
        val playingMusicId: Int?,
        val playMode: PlayTimeMode = PlayTimeMode.AllNight,
    ) : Serializable

    /** A sound to start for the background: [material]'s music or mix, optionally at once. */
    data class PlayInfo(val material: SleepMaterialEntity?, val musicEnable: Boolean, val autoPlay: Boolean)

    lateinit var binding: ActivitySleepMonitorBinding

    /** The background (video, music or mix) the night uses. */
    var sleepMaterial: SleepMaterialEntity? = null

    /** Whether a night is being tracked on this screen; Java code sets it directly. */
    @JvmField
    var monitoring = false

    var isNavigating = false
    var isClickLocked = false
    var isHintShown = false
    var isScreenDimmed = false
    var isWakeupTriggered = false
    var isSwitchingBg = false
    var isBgPicking = false

    /** The music track playing when the background picker opened. */
    var playingMusicId: Int? = null

    /** What played before the background picker opened (restored on return). */
    var rememberedMusic: RememberMusicInfo? = null

    val rememberMusicInfo: RememberMusicInfo?
        get() = rememberedMusic

    /** The material whose music is restored when no white noise was remembered. */
    var recoverMusicEntity: SleepMaterialEntity? = null

    var playTimeMode: PlayTimeMode? = null

    /** Opened to pick the night up again (no intro animation delay). */
    val openFromMakeup: Boolean
        get() = openFrom == OpenFrom.ReStart

    /** Seconds of the hint countdown left; 0 when no countdown runs. */
    var activeTimeLeft = 0

    val openFrom: OpenFrom by lazy {
        OpenFrom.values().getOrElse(intent.getIntExtra(KEY_FROM, 0)) { OpenFrom.INIT }
    }

    /** Refreshes the clock and the night's duration once a second. */
    val refreshRunnable: Runnable = object : Runnable {
        override fun run() {
            refreshTime()
            binding.root.postDelayed(this, 1000L)
        }
    }

    /** Hides the hold-to-start hint again after the circle was let go. */
    val progressRunnable = SleepMonitorRunnable(this, 2)

    /** Clears the countdown label of the hold-to-start circle. */
    val countdownRunnable = SleepMonitorRunnable(this, 0)

    private val dimRunnable = SleepMonitorRunnable(this, 1)

    override fun createContentView(): View {
        binding = ActivitySleepMonitorBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isFullScreen(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding.touchCircle.iPress = TouchPressListener(binding, this)
        binding.touchCircle.progressChangedListener = com.health.sleeptracker.player.CallbackRouter(binding, this, 0)
        binding.videoContainer.setDebouncedClickListener(SleepMonitorEventHandler(binding, this))
        binding.alarmIcon.setDebouncedClickListener(SleepMonitorEventHandler(this, 2))
        binding.moonIcon.setDebouncedClickListener(SleepMonitorEventHandler(this, 3))
        binding.starIcon.setDebouncedClickListener(SleepMonitorEventHandler(this, 4))
        binding.leftCover.root.setDebouncedClickListener(SleepMonitorEventHandler(this, 5))
        binding.rightCover.root.setDebouncedClickListener(SleepMonitorEventHandler(this, 6))
        binding.closeIcon.setDebouncedClickListener {
            when {
                !monitoring -> closeMonitor(this)
                isLongEnough() -> exitRecord(false, false)
                else -> showWakeupDialog(false) // a night under 30 minutes: continue, exit or short sleep
            }
        }
        val back = onBackPressedDispatcher.addCallback(this) { SleepMonitorEventHandler(this@SleepMonitorActivity, 15).invoke(this) }
        binding.infoIcon.setDebouncedClickListener { SleepMonitorClickLambda(back, 2).invoke(it) }
        monitoring = SleepMonitorController.isMonitoring()
        applyState(false)
        refreshTime()
        if (!CacheControl.sleepShowTips) binding.root.post { SleepMonitorAction(this, 2).invoke() }
    }

    override fun createObserver() {
        val bus = ApplicationScopeViewModelProvider.getEventBusCore()
        bus.observeEvent(this, ChooseSleepBgEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false, SleepMonitorEventHandler(this, 0))
        bus.observeEvent(this, SleepWakeupAlarmTriggerEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false, SleepMonitorEventHandler(this, 7))
        bus.observeEvent(this, TimeRefreshEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false, SleepMonitorEventHandler(this, 8))
        MusicPlayerManager.playerController.getChangeMusicLiveData().observe(this) { SleepMonitorEventHandler(this, 9).invoke(it) }
        lifecycleScope.launch { launchObservers(this@SleepMonitorActivity) }
        lifecycleScope.launch { collectPlayerStatus(this@SleepMonitorActivity) }
        lifecycleScope.launch { collectPlayingMusic(this@SleepMonitorActivity) }
        lifecycleScope.launch { collectControllerFlow(this@SleepMonitorActivity) }
        lifecycleScope.launch { observePlayStatus(this@SleepMonitorActivity) }
    }

    override fun initData() {
        lifecycleScope.launch { loadVideoAndPlay() }
    }

    override fun onResume() {
        super.onResume()
        binding.root.removeCallbacks(refreshRunnable)
        binding.root.post(refreshRunnable)
        if (isBgPicking) {
            isBgPicking = false
            rememberedMusic?.let { remembered ->
                lifecycleScope.launch {
                    if (remembered.type == MusicPlayControlViewNew.PLAY_TYPE_MULTIPLE) {
                        recoverWhiteNoisePlay(remembered, this@SleepMonitorActivity, openFromMakeup, false)
                    } else if (remembered.type == MusicPlayControlViewNew.PLAY_TYPE_MUSIC) {
                        MusicPlayerManager.play()
                    }
                }
            }
        }
    }

    override fun onPause() {
        binding.root.removeCallbacks(refreshRunnable)
        super.onPause()
    }

    /** Shows the idle screen (hold to start) or the running night. */
    fun applyState(ended: Boolean) {
        if (ended) {
            finish()
            return
        }
        binding.touchCircle.visibility = if (monitoring) View.GONE else View.VISIBLE
        binding.labelOne.visibility = if (monitoring) View.GONE else View.VISIBLE
        binding.sleepStatusLayout.visibility = if (monitoring) View.VISIBLE else View.GONE
        if (monitoring) scheduleDim()
    }

    /** Starts tonight's tracking (the circle was held to the end). */
    fun startMonitoring() {
        if (monitoring) return
        monitoring = true
        CacheControl.sleepMonitorRunning = true
        CacheControl.sleepMonitorStartTime = System.currentTimeMillis()
        MMKVUtils.putBoolean("sleep_monitor_running", true, false)
        MMKVUtils.putLong(CacheControl.sleepMonitorStartTime, "sleep_monitor_start_time", false)
        // Remember that the sleep monitor has been used
        MMKVUtils.putBoolean("key_use_sleep_monitor", true, true)
        SleepMonitorController.recordStart()
        SleepMonitorController.requestSleepSegmentUpdates2()
        SleepMonitorController.startTimer()
        applyState(false)
        refreshTime()
    }

    /** The same as [startMonitoring], after the intro animation. */
    fun beginSleepRecording() = startMonitoring()

    fun onMonitorRunning() {
        monitoring = true
        applyState(false)
    }

    /** Picks the night up again after the user chose to continue. */
    fun resumeRecord() {
        SleepMonitorController.checkSleepMonitoring()
        onMonitorRunning()
    }

    /**
     * Ends the night; [short] ends it as a short sleep (the record is not kept as a night),
     * [force] also closes the screen whatever was reported before. The quit dialog's choices
     * call this; it does not ask again.
     */
    fun exitRecord(force: Boolean, short: Boolean) {
        MonitorStopAction(!short, this, force).invoke()
    }

    /** The wake-up alarm rang ([fromAlarm]) or monitoring stopped: asks how to end the night. */
    fun showWakeupDialog(fromAlarm: Boolean) {
        if (isFinishing || isDestroyed) return
        if (fromAlarm) {
            isWakeupTriggered = true
            MonitorStopAction(true, this, true).invoke()
        } else {
            SleepMonitorShortQuitDialog(SleepMonitorAction(this, 4), SleepMonitorAction(this, 3), SleepMonitorAction(this, 5))
                .show(supportFragmentManager, "SleepMonitorShortQuitDialog")
        }
    }

    private fun isLongEnough(): Boolean =
        System.currentTimeMillis() - CacheControl.sleepMonitorStartTime > 30 * 60 * 1000L

    fun hideTip() {
        isHintShown = false
    }

    /** The clock, the date and how long the night has been tracked. */
    fun refreshTime() {
        val now = System.currentTimeMillis()
        binding.timeText.text = DateFormatUtil.formatTimeShort(now)
        binding.dateText.text = DateFormatUtil.formatDateTimeFromDate(java.util.Date(now))
        if (monitoring) {
            val minutes = ((now - CacheControl.sleepMonitorStartTime) / 60000L).coerceAtLeast(0)
            binding.durationText.text = String.format("%02d:%02d", minutes / 60, minutes % 60)
        }
    }

    /** The night's progress towards the alarm, 0..100. */
    fun setTimeProgress(progress: Int) {
        binding.scoreText.text = "$progress%"
    }

    /** The selected bedtime tags (key_sleep_select_tag) were changed. */
    fun refreshTags() {
        binding.footerText.text = CacheControl.sleepSelectTag
    }

    fun updatePlayState(playType: Int, title: String?) = refreshPlayList(playType, title)

    /** Shows what plays now on the two covers (music left, white noise right). */
    fun refreshPlayList(playType: Int, title: String?) {
        val musicTitle = title ?: MusicPlayerManager.getCurrentMusic()?.title
        binding.leftCover.root.isSelected = playType == MusicPlayControlViewNew.PLAY_TYPE_MUSIC && PlayerController.isPlaying2()
        binding.rightCover.root.isSelected = MultiplePlayersManager.isPlaying()
        binding.subtitleText.text = if (playType == MusicPlayControlViewNew.PLAY_TYPE_MUSIC) musicTitle ?: "" else MultiplePlayersManager.getPlayingNames()
    }

    fun refreshMusicPlayActivity(playing: Boolean) {
        binding.leftCover.root.isSelected = playing
    }

    fun refreshStatus(paused: Boolean) {
        binding.leftCover.root.isSelected = !paused && PlayerController.isPlaying2()
    }

    fun refreshToggleState(playing: Boolean) {
        binding.rightCover.root.isSelected = playing
    }

    /** The white-noise player paused (true) or plays. */
    fun updateVolume(paused: Boolean) {
        binding.rightCover.root.isSelected = !paused
    }

    fun updatePlayUi(playing: Boolean) = refreshToggleState(playing)

    fun onPlayStatus(playing: Boolean) = refreshMusicPlayActivity(playing)

    /** A background was picked: plays its video (and sound). */
    suspend fun onBgChosen(event: ChooseSleepBgEvent, bgChanged: Boolean) {
        if (!bgChanged) return
        isSwitchingBg = true
        applyChosenSleepBg(this, event, Ref.BooleanRef().apply { element = true })
    }

    /** Plays [material]'s video as the background; [autoPlay] also starts its sound. */
    suspend fun playVideo(material: SleepMaterialEntity?, autoPlay: Boolean) =
        playVideo(material, true, true, autoPlay)

    suspend fun playVideo(material: SleepMaterialEntity?, musicEnable: Boolean, noiseEnable: Boolean, autoPlay: Boolean) {
        playBgVideo(material, musicEnable, noiseEnable, autoPlay, false)
    }

    /** Plays [material]'s music (musicType 1). */
    fun playMusicEntity(material: SleepMaterialEntity, musicEnable: Boolean, autoPlay: Boolean) =
        startMusic(material, musicEnable, autoPlay)

    fun startMusic(material: SleepMaterialEntity, musicEnable: Boolean, autoPlay: Boolean) {
        val music = material.soundList?.firstOrNull() ?: return
        val category = MusicCategory.values().firstOrNull { it.id == music.categoryId } ?: MusicCategory.ASMR
        lifecycleScope.launch {
            val list = MusicRepository.getList3(category) ?: return@launch
            val index = list.indexOfFirst { it.id == music.id }.coerceAtLeast(0)
            applyPlayType(PlayType.MUSIC)
            MusicPlayerManager.playType = PlayType.MUSIC
            MusicPlayerManager.currentId = music.id
            MusicPlayerManager.playAlbum(MusicPlayerManager.createAlbum(category, category.getTitle(), list), index)
        }
    }

    /** Whether [material]'s sound is a music track rather than a noise mix. */
    fun isLocalMusic(material: SleepMaterialEntity): Boolean = material.musicType == SleepMaterialEntity.MUSIC_TYPE_AIDS

    fun buildPlayInfo(musicEnable: Boolean, autoPlay: Boolean) = PlayInfo(sleepMaterial, musicEnable, autoPlay)

    /** Plays the noise mix of the material in [info]. */
    fun startPlayback(info: PlayInfo) {
        val mix = info.material?.noiseMixed ?: return
        val entities = ArrayList(mix.list.map { NoisePlayEntity(it.id, it.url, it.name, nameMap = it.nameMap) })
        if (entities.isEmpty()) return
        applyPlayType(PlayType.NOISE)
        MultiplePlayersManager.playWhiteNoises(entities, isReset = true, currentId = mix.id)
    }

    fun resolvePlayType(musicEnable: Boolean, autoPlay: Boolean): PlayType = when {
        !autoPlay -> PlayType.NONE
        musicEnable -> PlayType.MUSIC
        else -> PlayType.NOISE
    }

    /** Starts the sound of the current material as [playType] says. */
    fun playResolved(playType: PlayType) {
        val material = sleepMaterial ?: return
        when (playType) {
            PlayType.MUSIC -> startMusic(material, true, true)
            PlayType.NOISE -> startPlayback(buildPlayInfo(false, true))
            PlayType.NONE -> Unit
        }
    }

    /** Shows which player the night's sound uses. */
    fun applyPlayType(playType: Enum<*>?) {
        MusicPlayControlViewNew.playType = when (playType) {
            PlayType.MUSIC -> MusicPlayControlViewNew.PLAY_TYPE_MUSIC
            PlayType.NOISE -> MusicPlayControlViewNew.PLAY_TYPE_MULTIPLE
            else -> MusicPlayControlViewNew.playType
        }
        refreshPlayList(MusicPlayControlViewNew.playType, null)
    }

    fun applyPlayMode(mode: PlayTimeMode) {
        playTimeMode = mode
    }

    /** Restores the sound setting of [mode] (null: nothing to restore). */
    fun playSetting(mode: PlayTimeMode?) {
        if (mode != null) applyPlayMode(mode)
        val material = sleepMaterial ?: return
        if (isLocalMusic(material)) startMusic(material, true, true) else startPlayback(buildPlayInfo(false, true))
    }

    /** The play-time setting stored for the night screen, when there is one. */
    fun recoverDataFromSP(openFromMakeup: Boolean, autoPlay: Boolean): PlayTimeMode? {
        if (!autoPlay && !openFromMakeup) return null
        val name = MMKVUtils.getStringWithDefault("key_sleep_play_time_mode", "", true)
        return PlayTimeMode.values().firstOrNull { it.name == name }
    }

    /** Shows the interstitial of [place] when one may show, then runs [onDone]. */
    fun showPlacementAd(place: String, onDone: () -> Unit) {
        AdControl.getShowCount(place)
        showInterstitial(place) {
            isNavigating = false
            onDone()
        }
    }

    private fun scheduleDim() {
        binding.root.removeCallbacks(dimRunnable)
        binding.root.postDelayed(dimRunnable, 30_000L)
    }

    companion object {
        /** Lets Java callers reach the companion as SleepMonitorActivity.companion. */
        @JvmField
        val companion = this

        private const val KEY_FROM = "key_from"

        /** When the current night's monitoring started (CacheControl.sleepMonitorStartTime). */
        @JvmStatic
        val startTime: Long
            get() = CacheControl.sleepMonitorStartTime

        /** Opens the night screen from [from]. */
        @JvmStatic
        fun start(context: Context, from: OpenFrom) {
            val intent = Intent(context, SleepMonitorActivity::class.java)
            intent.putExtra(KEY_FROM, from.ordinal)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * Starts tonight's tracking: where sleep segments cannot be had (below Android 10 or
         * without Google Play services) the developing page opens instead; without the activity
         * recognition permission its guide opens first. [onStarted] runs once the night screen
         * (or the guide) was opened.
         */
        @JvmStatic
        @JvmOverloads
        fun handleStart(activity: AppCompatActivity, from: OpenFrom, onStarted: (() -> Any?)? = null) {
            val playServices = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || playServices != ConnectionResult.SUCCESS) {
                DevelopingActivity.start(activity, activity.getString(R.string.sleep_tracking_not_supported))
                return
            }
            val intent = Intent(activity, SleepMonitorActivity::class.java).putExtra(KEY_FROM, from.ordinal)
            checkPermission(activity) { granted -> androidx.room.support.UiCallbackFunction(activity, intent, 16, from).invoke(granted) }
            onStarted?.invoke()
        }

        /** Tells [result] whether the activity recognition permission is granted. */
        @JvmStatic
        fun checkPermission(activity: Context, result: (Boolean) -> Unit) {
            result(XXPermissions.isGranted(activity, Manifest.permission.ACTIVITY_RECOGNITION))
        }

        /**
         * The "continue last night" dialog's callback, run when the user continues
         * (SleepContinueAction hands it the dialog): opens the night screen from [from], then
         * [onDone] runs; the dialog is returned.
         */
        @JvmStatic
        fun setupContinueDialog(
            activity: AppCompatActivity,
            from: OpenFrom,
            onDone: () -> Unit,
            dialog: SleepContinueDialog,
        ): SleepContinueDialog {
            start(activity, from)
            onDone()
            return dialog
        }

        /** Leaves the night screen without ending the night. */
        @JvmStatic
        fun closeMonitor(activity: SleepMonitorActivity) {
            activity.finish()
        }

        /** Whether [material] has a music track to restore. */
        @JvmStatic
        fun hasRecoverableMusic(material: SleepMaterialEntity): Boolean =
            material.musicType == SleepMaterialEntity.MUSIC_TYPE_AIDS && !material.soundList.isNullOrEmpty()

        /** Whether [material]'s sound is a white-noise mix. */
        @JvmStatic
        fun isNoiseMaterial(material: SleepMaterialEntity): Boolean =
            material.musicType == SleepMaterialEntity.MUSIC_TYPE_MIX

        /** Runs [block] with [flag] (a permission result) and returns what it returns. */
        @JvmStatic
        fun runWithFlag(block: Function1<Boolean, Any?>, flag: Boolean): Any? = block(flag)
    }
}

/** The per-night values the night screen shows: hold-circle wave, battery, players, progress. */
class SleepMonitorViewModel : com.health.sleeptracker.ui.base.BaseViewModel() {
    /** One player position of the white-noise mix that is connected (playing). */
    data class ConnectedPlayer(val position: Int)

    val isWaveActivate = MutableLiveData(false)
    val batteryLevel = MutableLiveData<Int>()
    val connection = MutableLiveData<List<ConnectedPlayer>>(emptyList())
    val progress = MutableLiveData(0)
}

/** Shows whether white-noise players are connected ([connect]) and all slots are used. */
internal fun connectionEnabled(activity: SleepMonitorActivity, connect: Boolean, deviceEnabled: Boolean) {
    activity.binding.btnSetting.isEnabled = connect
    activity.binding.btnSetting.alpha = if (deviceEnabled || !connect) 1f else 0.6f
}
