package com.kunminx.player

import android.media.AudioManager
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.health.sleeptracker.player.CallbackRouter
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

/**
 * Drives MediaPlayerHelper playback and publishes state through LiveData and shared flows. The
 * flag fields below form its playback state.
 */
class PlayerController<B : BaseAlbumItem<M, A>?, M : BaseMusicItem<A>?, A : BaseArtistItem?> {

    var audioManager: AudioManager? = null

    // 以下 4 个标记位相当于一个简陋的状态机实现
    // 播放暂停是否是由焦点变化引起的
    private var interrupted = false

    // 播放还是暂停由自己控制
    var paused: Boolean = false
        private set
    private var playing = false
    var stopped = true
        private set

    val infoManager = PlayingInfoManager<B, M, A>()

    var stateListener: CallbackRouter? = null
    var lockCallback: ILockCallback? = null

    private val changeMusicLiveData = MutableLiveData<ChangeMusic<B, M, A>>()
    /**
     * tryEmit never suspends. With no subscriber the event is lost, and once 10 events are pending
     * it fails.
     */
    private val progressEvents = MutableSharedFlow<Any>(extraBufferCapacity = 10)
    val progressFlow = progressEvents.asSharedFlow()
    /**
     * This flow has no buffer, so emit suspends until collectors take the event; that is why it is
     * sent from scope.
     */
    private val clearEvents = MutableSharedFlow<StopMusic<B, M, A>>()
    val clearFlow = clearEvents.asSharedFlow()
    private val changeEvents = MutableSharedFlow<Any>(extraBufferCapacity = 10)
    val changeFlow = changeEvents.asSharedFlow()
    private val loadingEvents = MutableSharedFlow<Boolean>(extraBufferCapacity = 10)
    val loadingFlow = loadingEvents.asSharedFlow()
    private val stopEvents = MutableSharedFlow<Any>(extraBufferCapacity = 10)
    val stopFlow = stopEvents.asSharedFlow()

    fun getChangeMusicLiveData() = changeMusicLiveData

    private val playingMusic = PlayingMusic<B, M, A>().apply {
        x = "00:00"
        y = "00:00"
    }
    private val changeMusic = ChangeMusic<B, M, A>()
    private val stopMusic = StopMusic<B, M, A>()
    private val audioFocusListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        when (focusChange) {
            // Only playback that is actually playing is interrupted. interrupted lets a later
            // focus gain resume it.
            AudioManager.AUDIOFOCUS_LOSS, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> if (isPlaying2) {
                pause2()
                interrupted = true
            }
            // Resumes only what a focus loss paused, never a pause the user made.
            AudioManager.AUDIOFOCUS_GAIN -> if (interrupted) resume()
        }
    }

    /**
     * SupervisorJob keeps one failed launch from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun onPlayStarted() {
        playing = false
        paused = false
        stopped = false

        loadingEvents.tryEmit(false)
        stateListener?.toggleMusicService(true)
    }

    private fun bindProgressListener() {
        MediaPlayerHelper.c().x = 1000
        MediaPlayerHelper.D.w = object : OnPlayerEventListener {

            override fun onMusicStarted() {
                onPlayStarted()
            }

            override fun onProgressChanged() {
                // do nothing
            }

            override fun onBufferedChanged() {
                // do nothing
            }

            override fun inPlaying() {
                // do nothing
            }

            // Here stopped is the callback argument; the controller's own flag is read through
            // this@PlayerController.
            override fun onCompleted(stopped: Boolean) {
                when {
                    stopped -> onPlayStarted()
                    this@PlayerController.stopped -> Unit
                    else -> selectIndex(0)
                }
            }

            override fun onError(message: String?) {
                // Errors after stop are ignored. A retry happens only for messages containing the
                // marker, and only while a current item exists.
                if (this@PlayerController.stopped) return
                if (message?.contains("\u2002") == true) {
                    if (infoManager.b == null) {
                        return
                    }

                    playCurrentOrNext(true)
                }
            }
        }
    }

    fun stop2() {
        // Order: halt and reset the player, give up focus, publish the clear event, then detach
        // the listener.
        stopped = true
        interrupted = false
        MediaPlayerHelper.c().d().stop()
        MediaPlayerHelper.c().d().reset()
        // audioManager must be assigned before stop2 or resume, or !! throws.
        audioManager!!.abandonAudioFocus(audioFocusListener)

        val manager = infoManager
        val album = manager.g
        if (manager.b == null) {
            manager.b()
        }
        scope.launch {
            clearEvents.emit(stopMusic)
        }

        playing = true
        prepareMusic(-1, true)
        MediaPlayerHelper.c().x = 1000
        MediaPlayerHelper.D.w = null
        stateListener?.toggleMusicService(false)
    }

    /**
     * 数据源切换的地方
     */
    fun playSource(source: String?) {
        // Always stops the current source first. A null or empty source only pauses.
        MediaPlayerHelper.c().d().stop()
        when {
            TextUtils.isEmpty(source) -> pause2()
            // http:, https:, ftp: and storage paths load through e; anything else loads through f.
            source!!.startsWith("http:") ||
                    source.startsWith("ftp:") ||
                    source.startsWith("https:")
            -> {
                bindProgressListener()
                MediaPlayerHelper.c().e(source)
                onPlayStarted()
            }
            source.startsWith("storage") -> {
                bindProgressListener()
                MediaPlayerHelper.c().e(source)
                onPlayStarted()
            }
            else -> {
                bindProgressListener()
                MediaPlayerHelper.c().f(source)
                onPlayStarted()
            }
        }
    }

    /**
     * 数据源切换的地方
     */
    fun playAt(toIndex: Int, fromPause: Boolean) {
        val manager = infoManager
        val music = manager.c(toIndex) ?: return
        manager.b = music
        val source = music.v
        // When lockCallback returns true, playback pauses instead. The lambda passed to it plays
        // this same source.
        if (lockCallback?.a(fromPause) { playSource(source) } == true) {
            pause2()
        } else {
            playSource(source)
        }
    }

    fun pause2() {
        MediaPlayerHelper.c().d().pause()
        paused = true
        interrupted = false
        stopped = false
        loadingEvents.tryEmit(true)
        stateListener?.toggleMusicService(true)
    }

    fun selectIndex(toIndex: Int) {
        // Reselecting the item already playing does nothing.
        if (!isPlaying2 || toIndex != infoManager.c) {
            infoManager.e(toIndex)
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
        if (fromRetry) {
            manager.a()
        } else {
            val max = manager.d().size
            // Advances at most once per list item. It stops at the first item lockCallback does
            // not block, or when c(-1) gives null.
            for (t in 0 until max) {
                manager.a()

                val nextItem = manager.c(-1) ?: break
                manager.b = nextItem
                if (lockCallback?.a(fromRetry, NoOpRunnable()) != true) {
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
        // If focus is denied, the player and the flags are left unchanged.
        if (i == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            MediaPlayerHelper.c().d().start()
            paused = false
            interrupted = false
            stopped = false

            loadingEvents.tryEmit(false)
            stateListener?.toggleMusicService(true)
        }
    }

    /**
     * Index -1 means the current item. When current is false, only playing is cleared.
     */
    private fun prepareMusic(index: Int, current: Boolean) {
        playing = current

        if (!current) return

        val manager = infoManager
        val music = when (index) {
            -1 -> manager.b()
            else -> manager.c(index)
        }

        val t = changeMusic
        val album = manager.g
        if (music != null && album != null) {
            t.n = music.w
            t.u = album.n
            t.v = music.n
            t.w = music.u
        }

        manager.b = music
        // postValue delivers on the main thread, so this may run off it. The same ChangeMusic
        // instance is posted every time.
        changeMusicLiveData.postValue(t)

        val album1 = manager.g
        val s = playingMusic
        if (music != null && album1 != null) {
            s.n = music.w
            s.u = album1.n
            s.v = music.n
            s.w = music.u
        }
        // Progress text and counters reset even when music or album is null.
        s.x = "00:00"
        s.y = "00:00"
        s.A = 0
        s.z = 0
    }

    val isPlaying2: Boolean
        get() {
            // 播放器尚未创建时视为未在播放
            val created = synchronized(MediaPlayerHelper::class.java) { MediaPlayerHelper.D != null }
            return created && MediaPlayerHelper.c().d().isPlaying
        }

    companion object {
        /**
         * Converts seconds to mm:ss, for example 125 gives 02:05. Minutes are not capped, so 3600
         * gives 60:00.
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
