/*
 * Coordinates playback of all players in MultipleMediaPlayersHelper. pause stops them at once,
 * while play and playOrResume go through requestFocusAndPlay, which starts them on a background
 * coroutine only after audio focus is granted. The paused, stopRequested and allowPlayback flags
 * hold the state. Each transition reports it as a Boolean on the observer's stateEvents (true
 * after pause, false once playback starts) and through stateListener.updateBinding. audioManager
 * must be assigned before any play call, because the focus request dereferences it without a
 * check.
 */
package com.health.sleeptracker.player.multiple

import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import androidx.lifecycle.MutableLiveData
import com.health.sleeptracker.player.multiple.constract.IMultipleServiceNotifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class MultiplePlayerController {
    internal val focusListener = MultipleAudioFocusListener(this)
    var audioManager: AudioManager? = null
    internal var focusRequest: AudioFocusRequest? = null
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    var paused = false
    var stopRequested = false
    var allowPlayback = true


    class UIMultipleMediaObserver {
        val liveData: MutableLiveData<Any> = MutableLiveData()
        val playEvents = MutableSharedFlow<Boolean>()
        val playEventsFlow = playEvents.asSharedFlow()
        /**
         * tryEmit never suspends; the extra buffer lets up to 10 values wait for slow collectors
         * before it returns false and the value is dropped.
         */
        val _stateEvents = MutableSharedFlow<Boolean>(extraBufferCapacity = 10)
        val stateEvents = _stateEvents.asSharedFlow()

    }

    private val mediaObserver: UIMultipleMediaObserver by lazy { UIMultipleMediaObserver() }
     var stateListener: IMultipleServiceNotifier? = null

    fun reset() {
        stopRequested = false
        // Replaces the previous progress listener with one that only has the interface's default
        // behavior.
        MultipleMediaPlayersHelper.progressCallback =
            object : MultipleMediaPlayersHelper.MultipleMediaPlayerHelperCallBack {}
        paused = false
        allowPlayback = false
        mediaObserver._stateEvents.tryEmit(false)
        stateListener?.updateBinding(true)


    }

    /** Starts the players that were just added, asking for audio focus first. */
    fun play() {
        stopRequested = false
        // Marked paused first so that, if focus is denied, the controller stays paused and a later
        // playOrResume retries the request.
        paused = true
        requestFocusAndPlay()
    }

    fun isPlaying(): Boolean = isAnyPlaying()

    /** True while players exist but none sounds yet (preparing after a start/resume). */
    fun isLoading(): Boolean = !paused && hasPlayers() && !isAnyPlaying()

    /** True when at least one noise player exists. */
    fun hasPlayers(): Boolean = MultipleMediaPlayersHelper.players.isNotEmpty()

    fun getObserver(): UIMultipleMediaObserver = mediaObserver

    fun isAnyPlaying(): Boolean {
        return MultipleMediaPlayersHelper.players.any {
            it.value.isPlaying()
        }
    }
    fun pause() {
        MultipleMediaPlayersHelper.players.forEach { player -> player.value.player.pause() }
        paused = true
        allowPlayback = false
        mediaObserver._stateEvents.tryEmit(true)
        stateListener?.updateBinding(true)


    }

    fun playOrResume() {
        // After a stop the players must be prepared again before they can start. That happens in
        // the background while reset runs right away, so the state is reported as playing before
        // any sound begins.
        if (stopRequested) {
            MultipleMediaPlayersHelper.players.forEach { player -> player.value.player.stop() }
            GlobalScope.launch(Dispatchers.IO) {
                // A player that cannot be prepared again stays silent; the others still start.
                MultipleMediaPlayersHelper.players.forEach { player -> runCatching { player.value.player.prepare() } }
                startMediaPlayers()
            }
            reset()
            return
        }
        if(paused) {
            requestFocusAndPlay()
        }
    }

     fun requestFocusAndPlay() {

        // A new request is built on each call; if focus is not granted nothing changes, and paused
        // keeps its value.
        focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            .setOnAudioFocusChangeListener(focusListener)
            .build()


        val result = audioManager!!.requestAudioFocus(focusRequest!!)
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            GlobalScope.launch(Dispatchers.IO) { startMediaPlayers() }
            paused = false
            allowPlayback = false
            mediaObserver._stateEvents.tryEmit(false)
            stateListener?.updateBinding(true)
        }
    }

    internal suspend fun clear() {
        // playEvents has no buffer, so emit suspends until the current collectors take the value.
        mediaObserver.playEvents.emit(true)
    }

}
