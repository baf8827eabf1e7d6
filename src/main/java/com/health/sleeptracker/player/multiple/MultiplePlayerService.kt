package com.health.sleeptracker.player.multiple

import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.os.IBinder
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.event.NoiseTimerChangeEvent
import com.health.sleeptracker.notify.media.MultiplePlayingNotificationImpl
import com.health.sleeptracker.notify.media.PlayingNotification
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.utils.logDebug
import com.ui.basers.ioScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Keeps a media session and playback notification in step with MultiplePlayersManager. onBind
 * returns null, so the service can only be started, not bound.
 */
class MultiplePlayerService : Service() {

    private var mediaSession: MediaSessionCompat? = null
    private var playingNotification: PlayingNotification? = null
    private var notificationManager: NotificationManager? = null

    @JvmField
    var job: Job? = null
    var cover: Bitmap? = null
    @JvmField
    var timerDuration: Int = 0
    @JvmField
    var seekPosition: Int = DEFAULT_INDEX
    private var listenStartTime = SystemClock.elapsedRealtime()
    // 暂停期间不计入听歌时间
    private var listenPaused = false

    /**
     * The countdown emits the time left in ms, so the position is the elapsed time. Example:
     * timerDuration 900000 and left 300000 give position 600000. It is skipped while no timer is
     * set (0).
     */
    private val stopObserver = Observer<Long> { left ->
        if (timerDuration > DEFAULT_INDEX) {
            seekPosition = (timerDuration - left).toInt()
            updatePlaybackState(seekPosition.toLong())
        }
    }
    /**
     * Reloads cover and metadata when an item is added (isRemoved false). Any earlier load is
     * cancelled first, so only the newest job writes the cover.
     */
    // A noise left the mix (its id is posted): the notification is rebuilt for the rest.
    private val itemAddObserver = Observer<Int> { _ ->
        job?.cancel()
        job = ioScope.launch {
            // loadItemTimer takes minutes, so ms are converted back: 1800000 / 60000 = 30.
            loadItemTimer(timerDuration / 60000)
        }
    }
    private val pauseObserver = Observer<Any?> {
        updatePlaybackState(seekPosition.toLong())
    }
    // A noise was added and loaded (loadingState is set after each start, and is still set when
    // the service is created after the start): the mix's metadata and notification are posted.
    private val itemLoadObserver = MultipleTimerObserver(this, 0)

    override fun onCreate() {
        super.onCreate()

        mediaSession = MediaSessionCompat(this, "com.healthapplines.sleeprecord.tracker")
        mediaSession?.setCallback(object : MediaSessionCompat.Callback() {
            override fun onPlay() {
                logDebug("MultiplePlayersManager======================onPlay")
                MultiplePlayersManager.resetAll()
            }

            override fun onPause() {
                logDebug("MultiplePlayersManager======================onPause")
                MultiplePlayersManager.release()
            }

            // Seeking forward shortens the cached time left by the same distance, and seeking back
            // lengthens it. Example: a seek from 600000 to 700000 subtracts 100000.
            override fun onSeekTo(pos: Long) {
                // Apply the seek distance to the cached timer value
                if (timerDuration > DEFAULT_INDEX) {
                    CacheControl.noiseTimerLeftTime -= (pos - seekPosition)
                }
                seekPosition = pos.toInt()
            }

        })
        mediaSession?.isActive = true
        mediaSession?.sessionToken
        notificationManager = ContextCompat.getSystemService(this, NotificationManager::class.java)!!
        playingNotification = MultiplePlayingNotificationImpl.from(this, notificationManager!!, mediaSession!!)

        logDebug("MultiplePlayersManager======================onCreate")
        // Runs on the Main dispatcher. Cancelling serviceJob in onDestroy ends both collectors.
        serviceScope.launch {
            launch {
                // Every emission is treated as a stop. It clears the timer, removes the
                // notification and records listening time only if more than 3 minutes passed.
                MultiplePlayersManager.controllerFlow.collect { stop ->
                    logDebug("MultiplePlayersManager======================stop==$stop")
                    timerDuration = DEFAULT_INDEX
                    notificationManager?.cancel(PushType.MEDIA_MUSIC.notifyId)
                    saveMusicListenTime(3)
                }
            }
            launch {
                MultiplePlayersManager.controllerStateFlow.collect { pause ->
                    logDebug("MultiplePlayersManager======================pauseLiveData==$pause")
                    // On resume, the position restarts at 0 and a new listening span begins. On
                    // pause, the span is recorded if it is longer than 1 minute.
                    if (!pause) {
                        seekPosition = DEFAULT_INDEX
                        playingNotification?.updateToggleAction(true)
                        showNotification()
                        listenPaused = false
                        listenStartTime = SystemClock.elapsedRealtime()
                    } else {
                        updatePlaybackState(seekPosition.toLong())
                        playingNotification?.updateToggleAction(false)
                        showNotification()
                        saveMusicListenTime(1)
                        listenPaused = true
                    }
                }
            }
        }

        MultiplePlayersManager.countdownLiveData.observeForever(stopObserver)
        MultiplePlayersManager.noiseRemoved.observeForever(itemAddObserver)
        MultiplePlayersManager.loadingState.observeForever(pauseObserver)
        MultiplePlayersManager.loadingState.observeForever(itemLoadObserver)
        // Events are received on the IO dispatcher within serviceScope, so cancelling serviceJob
        // ends the collection. applyNoiseTimer is moved onto the main context because it touches
        // the media session and timerDuration.
        serviceScope.launch(Dispatchers.IO) {
            (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
                .observeWithoutLifecycle(NoiseTimerChangeEvent::class.java.name) { _: NoiseTimerChangeEvent ->
                    serviceScope.launch {
                        applyNoiseTimer()
                    }
                }
        }
    }

    override fun onDestroy() {
        logDebug("MultiplePlayersManager======================onDestroy")
        // Observers added with observeForever stay registered until removed here. Any exception is
        // caught so that super.onDestroy still runs.
        try {
            MultiplePlayersManager.countdownLiveData.removeObserver(stopObserver)
            MultiplePlayersManager.noiseRemoved.removeObserver(itemAddObserver)
            MultiplePlayersManager.loadingState.removeObserver(pauseObserver)
            MultiplePlayersManager.loadingState.removeObserver(itemLoadObserver)
            job?.cancel()
            serviceJob.cancel()
            notificationManager?.cancel(PushType.MEDIA_MUSIC.notifyId)
            mediaSession?.release()
            mediaSession = null
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * time is a threshold in minutes, so 3 gives 180000 ms. A span is saved only when it is
     * strictly longer than the threshold. The start is reset only when a span is saved, so shorter
     * spans keep growing from the old start. Time spent paused is not counted.
     */
    fun saveMusicListenTime(time: Int) {
        if (listenPaused) return
        val endTime = SystemClock.elapsedRealtime()
        val duration = endTime - listenStartTime
        val minDur = time * 60 * 1000L
        if (duration > minDur) {
            listenStartTime = endTime
            ioScope.launch {
                SQLDatabase.getInstance().musicListenDao().inertOrUpdateByDate(System.currentTimeMillis(), duration)
            }
        }
    }

    /**
     * Initialised at construction, so it exists before onCreate uses serviceScope.
     */
    private val serviceJob = Job()
    val serviceScope: CoroutineScope = CoroutineScope(Dispatchers.Main + serviceJob)

    fun showNotification() {
        playingNotification?.let { notification ->
            notificationManager?.notify(
                PushType.MEDIA_MUSIC.notifyId,
                notification.build()
            )
        }
    }

    fun updateMetadata(duration: Long, artist: String?, title: String?) {
        val metaData = MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artist)
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
        logDebug("MultiplePlayersManager=========================updateMediaSessionMetaData=====lastCover:$cover===duration:$duration")
        cover?.let { metaData.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, it) }
        mediaSession?.setMetadata(metaData.build())

        playingNotification?.updateMetadata(
            artist,
            title,
            cover,
            { showNotification() }
        )
    }

    /**
     * newPositionMs is in ms and the speed is 1f. PLAYING or PAUSED is taken from the manager's
     * current state, not from the caller.
     */
    /** Starts reloading the notification for a timer of [minutes] (0 = none) off the main thread. */
    fun launchItemTimer(minutes: Int): Job = ioScope.launch { loadItemTimer(minutes) }

    /** The noise timer setting changed: the session and notification follow it. */
    fun onNoiseTimerChanged() {
        serviceScope.launch { applyNoiseTimer() }
    }

    fun updatePlaybackState(newPositionMs: Long) {
        val state = PlaybackStateCompat.Builder()
            .setActions(
                PlaybackStateCompat.ACTION_STOP
                    or PlaybackStateCompat.ACTION_PAUSE
                    or PlaybackStateCompat.ACTION_PLAY
                    or PlaybackStateCompat.ACTION_SEEK_TO
                    or PlaybackStateCompat.ACTION_PLAY_PAUSE
            )
            .setState(
                if (MultiplePlayersManager.playingState.isPlaying()) {
                    PlaybackStateCompat.STATE_PLAYING
                } else {
                    PlaybackStateCompat.STATE_PAUSED
                },
                newPositionMs, 1f)

        mediaSession?.setPlaybackState(state.build())
    }
    companion object{
        const val DEFAULT_INDEX = 0
    }
}
