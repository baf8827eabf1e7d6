/*
 * Drives the shared player from MediaPlayerHelper over the playlist in infoManager, keeping state
 * in the flags playing, paused, stopped, interrupted and changingMusic. Track changes move the
 * manager's position, prepareMusic publishes that track with zeroed progress, and
 * playCurrentOrNext then starts it through playAt and playSource or resumes the paused player.
 * playSource binds a player listener whose progress, completion and error callbacks feed back into
 * these methods. State reaches observers through SharedFlows, a LiveData and stateListener, while
 * audioFocusListener pauses and resumes on focus changes; audioManager must be set before resume
 * or stop2.
 */
package com.kunminx.player

import android.media.AudioManager
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.health.sleeptracker.ui.main.home.NoOpRunnable
import com.kunminx.player.bean.base.BaseAlbumItem
import com.kunminx.player.bean.base.BaseArtistItem
import com.kunminx.player.bean.base.BaseMusicItem
import com.kunminx.player.bean.dto.ChangeMusic
import com.kunminx.player.bean.dto.PlayingMusic
import com.kunminx.player.bean.dto.StopMusic
import com.kunminx.player.contract.ILockCallback
import com.kunminx.player.helper.MediaPlayerHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class PlayerController<B : BaseAlbumItem<M, A>?, M : BaseMusicItem<A>?, A : BaseArtistItem?> {

    var audioManager: AudioManager? = null

    // 以下 4 个标记位相当于一个简陋的状态机实现
    // 播放暂停是否是由焦点变化引起的
    private var interrupted = false

    // 播放还是暂停由自己控制
    var paused: Boolean = false
        private set
    /**
     * Written by prepareMusic (its current argument), onPlayStarted and stop2; selectIndex and
     * playCurrentOrNext read it to choose playAt, unlike isPlaying2, which asks the player itself.
     */
    private var playing = false
    /**
     * Starts true and is set only by stop2; pause2, onPlayStarted and a granted resume clear it,
     * and onCompleted and onError do nothing while it holds.
     */
    var stopped = true
        private set

    /** True from a track switch until the new track has started. */
    @JvmField
    var changingMusic = false

    val infoManager = PlayingInfoManager<B, M, A>()

    var stateListener: com.kunminx.player.contract.IServiceNotifier? = null
    /**
     * When isLocked returns true, playAt pauses instead of playing, and playNext and playPrevious
     * step past the track; a null callback locks nothing.
     */
    var lockCallback: ILockCallback? = null

    private val changeMusicLiveData = MutableLiveData<ChangeMusic>()
    /**
     * Buffered so tryEmit from player callbacks never suspends; a value is lost when there is no
     * subscriber or when a subscriber lags 10 behind. The same playingMusic object is emitted each
     * time.
     */
    private val progressEvents = MutableSharedFlow<PlayingMusic>(extraBufferCapacity = 10)
    val progressFlow = progressEvents.asSharedFlow()
    /**
     * Has no buffer, so stop2 emits it with emit inside scope, suspending until every subscriber
     * has taken it.
     */
    private val clearEvents = MutableSharedFlow<StopMusic>()
    val clearFlow = clearEvents.asSharedFlow()
    private val changeEvents = MutableSharedFlow<Any>(extraBufferCapacity = 10)
    val changeFlow = changeEvents.asSharedFlow()
    /** true when playback pauses, false when it starts or resumes. */
    private val pauseEvents = MutableSharedFlow<Boolean>(extraBufferCapacity = 10)
    val pauseFlow = pauseEvents.asSharedFlow()
    /** true while a network track is being prepared, false once it plays. */
    private val loadingEvents = MutableSharedFlow<Boolean>(extraBufferCapacity = 10)
    val loadingFlow = loadingEvents.asSharedFlow()
    /** The repeat mode, each time it is set. */
    private val playModeEvents = MutableSharedFlow<PlayingInfoManager.RepeatMode>(extraBufferCapacity = 10)
    val playModeFlow = playModeEvents.asSharedFlow()
    private val stopEvents = MutableSharedFlow<Any>(extraBufferCapacity = 10)
    val stopFlow = stopEvents.asSharedFlow()

    fun getChangeMusicLiveData() = changeMusicLiveData

    /** The current track with its progress. */
    val playingMusic = PlayingMusic().apply {
        nowTime = "00:00"
        allTime = "00:00"
    }
    /**
     * One ChangeMusic object is reused for every post by prepareMusic, so observers receive the
     * same object with new fields.
     */
    private val changeMusic = ChangeMusic()
    private val stopMusic = StopMusic()
    private val audioFocusListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        when (focusChange) {
            // interrupted is set after pause2 because pause2 clears it; focus gain then resumes
            // only playback that a focus loss paused.
            AudioManager.AUDIOFOCUS_LOSS, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> if (isPlaying2) {
                pause2()
                interrupted = true
            }
            AudioManager.AUDIOFOCUS_GAIN -> if (interrupted) resume()
        }
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Called right after a play request in playSource and again from onMusicStarted; it clears the
     * switch, loading and pause states and keeps the music service on.
     */
    fun onPlayStarted() {
        playing = true
        paused = false
        stopped = false
        changingMusic = false

        loadingEvents.tryEmit(false)
        pauseEvents.tryEmit(false)
        stateListener?.toggleMusicService(true)
    }

    private fun bindProgressListener() {
        MediaPlayerHelper.getInstance().setProgressInterval(1000)
        MediaPlayerHelper.getInstance().setOnPlayerEventListener(object : OnPlayerEventListener {

            override fun onMusicStarted() {
                onPlayStarted()
            }

            override fun onProgressChanged() {
                val player = MediaPlayerHelper.getInstance().mediaPlayer
                playingMusic.playerPosition = player.currentPosition
                playingMusic.duration = player.duration
                // Dividing by 1000 gives whole seconds for formatTime, e.g. 75500 gives 75, shown
                // as 01:15.
                playingMusic.nowTime = formatTime(player.currentPosition / 1000)
                playingMusic.allTime = formatTime(player.duration / 1000)
                progressEvents.tryEmit(playingMusic)
            }

            override fun onBufferedChanged() {
                // do nothing
            }

            override fun inPlaying() {
                // do nothing
            }

            override fun onCompleted(stopped: Boolean) {
                // The stopped parameter shadows the property, hence this@PlayerController: a true
                // argument runs onPlayStarted, a stopped controller ignores the completion,
                // SINGLE_CYCLE replays through playAt(-1), and other modes call playNext(false).
                when {
                    stopped -> onPlayStarted()
                    this@PlayerController.stopped -> Unit
                    infoManager.repeatMode == PlayingInfoManager.RepeatMode.SINGLE_CYCLE -> playAt(-1, false)
                    else -> playNext(false)
                }
            }

            override fun onError(message: String?) {
                if (this@PlayerController.stopped) return
                if (message?.contains("\u2002") == true) {
                    if (infoManager.currentMusic == null) {
                        return
                    }

                    playCurrentOrNext(true)
                }
            }
        })
    }

    /**
     * Stops and resets the player, gives up audio focus and notifies clearFlow subscribers
     * asynchronously, then republishes the current track at 00:00 and detaches the player listener
     * until playSource binds a new one.
     */
    fun stop2() {
        stopped = true
        interrupted = false
        MediaPlayerHelper.getInstance().mediaPlayer.stop()
        MediaPlayerHelper.getInstance().mediaPlayer.reset()
        audioManager!!.abandonAudioFocus(audioFocusListener)

        val manager = infoManager
        if (manager.currentMusic == null) {
            manager.currentPlayingMusic
        }
        scope.launch {
            clearEvents.emit(stopMusic)
        }

        playing = true
        // Leaves playing true, so a later selectIndex or playCurrentOrNext starts a track through
        // playAt.
        prepareMusic(-1, true)
        MediaPlayerHelper.getInstance().setProgressInterval(1000)
        MediaPlayerHelper.getInstance().setOnPlayerEventListener(null)
        stateListener?.toggleMusicService(false)
    }

    /**
     * 数据源切换的地方
     */
    fun playSource(source: String?) {
        MediaPlayerHelper.getInstance().mediaPlayer.stop()
        // A null or empty source pauses. http:, https: and ftp: sources also emit loading true,
        // storage-prefixed ones use play, and anything else, such as a path beginning with
        // /storage, uses playLocal.
        when {
            TextUtils.isEmpty(source) -> pause2()
            source!!.startsWith("http:") ||
                    source.startsWith("ftp:") ||
                    source.startsWith("https:")
            -> {
                bindProgressListener()
                loadingEvents.tryEmit(true)
                MediaPlayerHelper.getInstance().play(source)
                onPlayStarted()
            }
            source.startsWith("storage") -> {
                bindProgressListener()
                MediaPlayerHelper.getInstance().play(source)
                onPlayStarted()
            }
            else -> {
                bindProgressListener()
                MediaPlayerHelper.getInstance().playLocal(source)
                onPlayStarted()
            }
        }
    }

    /**
     * 数据源切换的地方
     */
    fun playAt(toIndex: Int, fromPause: Boolean) {
        val manager = infoManager
        val music = manager.getMusic(toIndex) ?: return
        manager.currentMusic = music
        val source = music.url
        // isLocked gets the flag and a runnable that plays the source; a true result pauses the
        // player instead of playing.
        if (lockCallback?.isLocked(fromPause) { playSource(source) } == true) {
            pause2()
        } else {
            playSource(source)
        }
    }

    fun pause2() {
        MediaPlayerHelper.getInstance().mediaPlayer.pause()
        paused = true
        interrupted = false
        stopped = false
        pauseEvents.tryEmit(true)
        stateListener?.toggleMusicService(true)
    }

    fun selectIndex(toIndex: Int) {
        // Skipped only when the player is playing and toIndex is already current; otherwise the
        // track is published, then played if playing is set or resumed if paused.
        if (!isPlaying2 || toIndex != infoManager.currentIndex) {
            changingMusic = true
            infoManager.setCurrentIndex(toIndex)
            prepareMusic(-1, true)
            when {
                playing -> playAt(toIndex, true)
                paused -> resume()
            }
        }
    }

    /**
     * 播放根据当前位置来的
     */
    fun playCurrentOrNext(fromRetry: Boolean) = when {
        // Plays the manager's current entry through playAt(-1) when playing is set, resumes when
        // paused, and otherwise does nothing.
        playing -> playAt(-1, fromRetry)
        paused -> resume()
        else -> Unit
    }

    /**
     * 一般情况 或者是换歌间的轮询
     *
     */
    fun playNext(fromRetry: Boolean) {
        val manager = infoManager
        changingMusic = true
        // A retry moves one step without the lock check. Otherwise the loop takes at most
        // playingList.size steps and stops at the first unlocked track or a null entry; e.g. with
        // the next track locked and the one after it free, it stops on the second step.
        if (fromRetry) {
            manager.moveToNext()
        } else {
            val max = manager.playingList.size
            for (t in 0 until max) {
                manager.moveToNext()

                val nextItem = manager.getMusic(-1) ?: break
                manager.currentMusic = nextItem
                // NoOpRunnable keeps the lock check from starting playback itself.
                if (lockCallback?.isLocked(fromRetry, NoOpRunnable()) != true) {
                    break
                }
            }
        }
        prepareMusic(-1, true)
        playCurrentOrNext(fromRetry)
    }

    fun resume() {
        val i = audioManager!!.requestAudioFocus(
            audioFocusListener,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN
        )
        // If focus is denied, no flag changes and no event is emitted.
        if (i == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            MediaPlayerHelper.getInstance().mediaPlayer.start()
            paused = false
            interrupted = false
            stopped = false

            pauseEvents.tryEmit(false)
            stateListener?.toggleMusicService(true)
        }
    }

    /**
     * Every caller here passes (-1, true); false would only clear playing. Fields are copied only
     * when both track and album exist, otherwise the previous values are posted again;
     * currentMusic is set even to null, and progress always resets.
     */
    private fun prepareMusic(index: Int, current: Boolean) {
        playing = current

        if (!current) return

        val manager = infoManager
        val music = when (index) {
            -1 -> manager.currentPlayingMusic
            else -> manager.getMusic(index)
        }

        val t = changeMusic
        val album = manager.musicAlbum
        if (music != null && album != null) {
            t.title = music.title
            t.albumId = album.albumId
            t.musicId = music.musicId
            t.img = music.coverImg
        }

        manager.currentMusic = music
        // postValue delivers to observers later on the main thread, so back-to-back posts may
        // reach them only once.
        changeMusicLiveData.postValue(t)

        val album1 = manager.musicAlbum
        val s = playingMusic
        if (music != null && album1 != null) {
            s.title = music.title
            s.albumId = album1.albumId
            s.musicId = music.musicId
            s.img = music.coverImg
        }
        s.nowTime = "00:00"
        s.allTime = "00:00"
        s.playerPosition = 0
        s.duration = 0
    }

    /** Starts the track before the current one, passing over locked ones as playNext does. */
    fun playPrevious() {
        val manager = infoManager
        changingMusic = true
        for (t in 0 until manager.playingList.size) {
            manager.moveToPrevious()
            // break runs before the assignment, so a null entry leaves currentMusic unchanged.
            manager.currentMusic = manager.getMusic(-1) ?: break
            if (lockCallback?.isLocked(false, NoOpRunnable()) != true) break
        }
        prepareMusic(-1, true)
        playCurrentOrNext(false)
    }

    /** Makes album the one played, positioned at index, and publishes that track; nothing plays yet. */
    fun loadAlbum(album: B, index: Int) {
        infoManager.setMusicAlbum(album)
        infoManager.setCurrentIndex(index)
        prepareMusic(-1, true)
    }

    fun setRepeatMode(mode: PlayingInfoManager.RepeatMode) {
        infoManager.repeatMode = mode
        // onCompleted reads repeatMode at each track end, so the change applies from the next
        // completion.
        playModeEvents.tryEmit(mode)
    }

    fun isPlaying(): Boolean = isPlaying2

    /** True while playback is paused (property form of [paused]). */
    val isPaused: Boolean
        get() = paused

    val isPlaying2: Boolean
        get() {
            // 播放器尚未创建时视为未在播放
            val created = MediaPlayerHelper.isCreated()
            return created && MediaPlayerHelper.getInstance().mediaPlayer.isPlaying
        }

    companion object {
        /** Whether the shared player is playing right now; false before it exists. */
        fun isPlaying2(): Boolean =
            MediaPlayerHelper.isCreated() && MediaPlayerHelper.getInstance().mediaPlayer.isPlaying

        /**
         * Converts seconds to mm:ss without hours, and minutes keep counting past 59: 59 gives
         * 00:59, 75 gives 01:15 and 3725 gives 62:05.
         */
        fun formatTime(time: Int): String {
            return if (time < 60) //不到一分钟
                if (time < 10) "00:0$time" else "00:$time" //00:0x or 00:xx
            else {
                val m = time / 60
                val s = time % 60
                var _m: String = m.toString()
                if (m < 10) _m = "0$_m"
                var _s: String = s.toString()
                _s = if (s < 10) ":0$_s" else ":$_s"
                "$_m$_s"
            }
        }
    }
}
