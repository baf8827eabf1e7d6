/*
 * Foreground service that mirrors the shared player controller into a MediaSession and a playing
 * notification. It routes session callbacks and notification intents back to MusicPlayerManager,
 * and records listening time in the database. onCreate builds the session and notification,
 * registers the track-change observer and starts four flow collectors on a main-thread scope. A
 * clear event cancels all of that, removes the notification and stops the service. listenStartTime
 * and listenPaused track the current listening span across pauses and track changes.
 */
package com.health.sleeptracker.player

import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.os.Build
import android.os.IBinder
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.network.entity.resp.MusicCategory
import com.health.sleeptracker.notify.media.PlayingNotification
import com.health.sleeptracker.notify.media.PlayingNotificationImpl
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.utils.logDebug
import com.kunminx.player.PlayerController
import com.kunminx.player.bean.dto.ChangeMusic
import com.kunminx.player.helper.MediaPlayerHelper
import com.ui.basers.ioScope
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Players reach this service through onStartCommand intents and session callbacks; onBind offers
 * no interface.
 */
class MusicPlayerService : Service() {
    /**
     * Parent of every flow collector; once cancelled in cancelPlaybackJobs the scope cannot launch
     * again for this instance.
     */
    private val serviceJob = Job()
    private val scope = CoroutineScope(Dispatchers.Main + serviceJob)
    private var mediaSession: MediaSessionCompat? = null
    private var notificationManager: NotificationManager? = null
    private var notification: PlayingNotification? = null
    /**
     * The cover-loading coroutine for the latest track, replaced on each track change.
     */
    private var job: Job? = null
    /**
     * -1 means no start command has arrived, and stopSelfSafely then falls back to plain
     * stopSelf().
     */
    private var lastStartId: Int = -1

    // 记录音乐监听的开始时间
    private var listenStartTime: Long = SystemClock.elapsedRealtime()
    // 暂停期间不计入听歌时间
    private var listenPaused = false
    /**
     * Set by applyMusicCover and only ever replaced, never cleared, so the last loaded cover stays
     * until a new one arrives.
     */
    internal var albumArt: Bitmap? = null

    /**
     * 0 marks "metadata not yet sent for this track"; the progress collector fills it from the
     * first progress update.
     */
    internal var duration = 0
    private var position = 0
    private var foregroundStarted = false
    /**
     * False until the first progress update after a reset or pause, which is what switches the
     * notification to its playing state.
     */
    private var playing: Boolean = false

    // 切换歌曲时: onMusicChanged (notification type by the track's kind, cover, listen time)
    private val musicChangeObserver = MusicChangeObserver(this, 0)


    /**
     * The playing track changed: progress counters restart, and unless the controller is still
     * switching tracks the notification takes the track's kind (story, meditation, music), the
     * cover loads and the listen time so far is saved.
     */
    fun onMusicChanged(music: ChangeMusic) {
        // Counters are reset even while the controller is switching, so the next progress update
        // rebuilds metadata.
        duration = 0
        playing = false
        position = 0
        if (MusicPlayerManager.controller.changingMusic) return
        val type = MusicPlayerManager.getCurrentMusic()?.type
        notification?.updateContentIntent(
            when (type) {
                MusicCategory.STORY.id -> PushType.MUSIC_STORY
                MusicCategory.MEDITATION.id -> PushType.MUSIC_MEDITATION
                else -> PushType.MUSIC
            }
        )
        // Cancelling the previous cover load keeps an older track's bitmap from landing after this
        // one's.
        job?.cancel()
        job = ioScope.launch {
            applyMusicCover(music, this@MusicPlayerService, MusicPlayerManager.getCurrentAlbum()?.title)
        }
        // Stores time accumulated on the previous track if it exceeds a minute.
        saveMusicListenTime()
    }

    /**
     * 安全地取消所有协程任务，避免出现CancellationException
     */
    private fun cancelPlaybackJobs() {
        // Also called from onDestroy after a clear, so it runs twice; removing an absent observer
        // and cancelling a cancelled job have no further effect.
        try {
            // 移除观察者
            MusicPlayerManager.playerController.getChangeMusicLiveData().removeObserver(musicChangeObserver)

            // 取消协程任务
            job?.cancel()
            // Cancels the scope, so every collector started in onCreate stops.
            serviceJob.cancel()
        } catch (e: CancellationException) {
            Log.w("PlayerService", "Job already cancelled")
        }

    }


    /**
     * 解绑播放服务连接并停止 Service。
     */
    private fun stopSelfSafely() {
        try {
            // Unbinding goes through the application context, so it succeeds only if that context
            // made the binding.
            val connection = MusicPlayerManager.serviceConnection
            Utils.getApp().applicationContext?.let { context ->
                connection?.let { conn ->
                    try {
                        context.unbindService(conn)
                    } catch (e: IllegalArgumentException) {
                        // 未绑定时忽略
                    }
                }
            }
        } catch (e: Exception) {
            // 解绑失败时忽略
        }

        // 停止 Service（优先使用最后一次 startId）
        if (lastStartId != -1) {
            // Per Android's rules, stopSelf(startId) stops only when no newer start command has
            // arrived since lastStartId.
            stopSelf(lastStartId)
        } else {
            stopSelf()
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        logDebug("PlayerManager=========================onBind")
        return null
    }

    override fun onCreate() {
        super.onCreate()
        mediaSession?.release()
        mediaSession = MediaSessionCompat(this, "com.example.player.session")
            .also {
                // Session callbacks from media controls and the notification are forwarded to the
                // shared manager.
                it.setCallback(object : MediaSessionCompat.Callback() {
                    override fun onPause() {
                        MusicPlayerManager.pause()
                        logDebug("checkPush======================onPause")
                    }

                    override fun onPlay() {
                        MusicPlayerManager.play()
                        logDebug("checkPush======================onPlay")
                    }

                    override fun onSeekTo(pos: Long) {
                        // Stored first so later playback-state updates report the sought position
                        // until progress catches up.
                        position = pos.toInt()
                        MediaPlayerHelper.getInstance().seekTo(position)
                        logDebug("checkPush======================onSeekTo===$pos")
                    }

                    override fun onSkipToNext() {
                        MusicPlayerManager.playNext()
                        logDebug("checkPush======================onSkipToNext")
                    }

                    override fun onSkipToPrevious() {
                        MusicPlayerManager.playPrevious()
                        logDebug("checkPush======================onSkipToPrevious")
                    }
                })
            }
        // The session must be active for controllers to send it commands.
        mediaSession?.isActive = true
        mediaSession?.sessionToken
        notificationManager = ContextCompat.getSystemService(this, NotificationManager::class.java)
        // The notification is tied to this session and drives the foreground notification built in
        // startForegroundOrNotify.
        notification = PlayingNotificationImpl.from(this, notificationManager!!, mediaSession!!)
        logDebug("PlayerManager=========================onCreate")
        // observeForever has no lifecycle owner, so the observer stays registered until
        // cancelPlaybackJobs removes it.
        MusicPlayerManager.playerController.getChangeMusicLiveData().observeForever(musicChangeObserver)

        scope.launch {
            launch {
                MusicPlayerManager.playerController.playModeFlow.collect { result ->
                    logDebug("PlayerManager=========================playModeResult")
                    // Persists the play mode's name whenever the controller changes it.
                    result?.name?.let { last -> CacheControl.musicPlayMode = last }
                }
            }

            launch {
                MusicPlayerManager.playerController.pauseFlow.collect { result ->
                    logDebug("PlayerManager=========================pauseResult====$result")
                    // true means paused: the session shows paused at the last position and the
                    // toggle switches to play. playing is cleared so the next progress update
                    // re-enters the playing branch.
                    if (result) {
                        updatePlaybackState(this@MusicPlayerService, position.toLong())
                        notification?.updateToggleAction(false)
                        playing = false
                        startForegroundOrNotify()
                        // Must run before listenPaused is set, because saveMusicListenTime returns
                        // early while paused.
                        saveMusicListenTime()
                        listenPaused = true
                    } else {
                        // 开始监听
                        listenPaused = false
                        // A fresh span starts on resume, so time before the pause is not counted
                        // again.
                        listenStartTime = SystemClock.elapsedRealtime()
                    }
                }
            }

            launch {
                MusicPlayerManager.playerController.progressFlow.collect { music ->
                    val title = music.title
                    val artist = MusicPlayerManager.getCurrentAlbum()?.title ?: ""
                    // First update after a reset: it takes the duration and sends metadata but
                    // leaves position unchanged; every later update moves the position.
                    if (duration == 0) {
                        duration = music.duration
                        updateMediaSessionMetadata(duration.toLong(), artist!!)
                    } else {
                        val tempPosition = music.playerPosition
                        position = tempPosition
                        // A zero position is not pushed to the session.
                        if (tempPosition > 0) {
                            // 在mediaSession上更新位置
                            updatePlaybackState(this@MusicPlayerService, position.toLong())
                        }
                    }

                    if (!playing) {
                        playing = true
                        // Restarts the span only if a pause ended it; otherwise listenStartTime
                        // keeps its value.
                        if (listenPaused) {
                            listenPaused = false
                            listenStartTime = SystemClock.elapsedRealtime()
                        }
                        notification?.updateToggleAction(true)
                        startForegroundOrNotify()
                    }
                }
            }

            launch {
                MusicPlayerManager.playerController.clearFlow.collect { result ->
                    logDebug("PlayerManager=========================stopMusicResult===${PlayerController.isPlaying2()}====${MusicPlayerManager.playerStatus()}")
                    try {
                        // Teardown on clear: state is reset, jobs and the notification cancelled,
                        // and listen time saved.
                        playing = false
                        isNotificationPlaying = false
                        duration = 0
                        position = 0
                        // This cancels the very coroutine running this block; the calls after it
                        // do not suspend, so they and the finally still run.
                        cancelPlaybackJobs()
                        notificationManager?.cancel(PushType.MEDIA_MUSIC.notifyId)
                        saveMusicListenTime()
                    } catch (e: Exception) {
                        logDebug("PlayerManager=========================stopMusicResult===e:${e.message}")
                        e.printStackTrace()
                    } finally {
                        // In finally, so the service stops even if teardown throws.
                        stopServiceCompletely(this@MusicPlayerService)
                    }
                }
            }
        }

    }

    override fun onDestroy() {
        logDebug("PlayerManager=========================onDestroy")
        try {
            // Cancelling the collectors first keeps them from posting the notification again while
            // it is being removed.
            cancelPlaybackJobs()
            // 安全停止前台服务并取消通知
            ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
            notificationManager?.cancel(PushType.MEDIA_MUSIC.notifyId)

            // 安全释放MediaSession
            mediaSession?.release()
            mediaSession = null
        } catch (e: Exception) {
            // 销毁过程中的异常忽略
        }

        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        logDebug("PlayerManager=========================onStartCommand")
        // Recorded before the playlist check so the early stop uses this start ID.
        lastStartId = startId
        // Without a playlist there is nothing to control, so the service stops and is not
        // recreated.
        if (MusicPlayerManager.currentPlaylist() == null) {
            stopSelfSafely()
            return START_NOT_STICKY
        }
        // Sends metadata with an empty artist on every start command, overwriting any artist shown
        // before.
        updateMediaSessionMetadata(duration.toLong(), "")
        if (intent?.action != null) {
            // Notification action intents are handled on the main thread; an intent without an
            // action only refreshes metadata.
            ioScope.launch(Dispatchers.Main) {
                when (intent.action) {
                    "pure_music.kunminx.togglepause" -> {
                        if (PlayerController.isPlaying2()) MusicPlayerManager.pause()
                        else MusicPlayerManager.play()
                    }

                    "pure_music.kunminx.previous" -> {
                        MusicPlayerManager.playPrevious()
                    }

                    "pure_music.kunminx.next" -> {
                        MusicPlayerManager.playNext()
                    }

                    else -> null
                }
            }

        }
        return START_NOT_STICKY // START_STICKY 系统在杀死服务后尝试重新创建它
    }


    /**
     *  开启前台通知
     */
    fun startForegroundOrNotify() {
        // Does nothing until onCreate has built the notification.
        val notif = notification ?: return
        try {
            // 如果现在是待机状态，并且当前API版本为Android 12以下：
            if (foregroundStarted) {
                // Trace: on API 30, paused while in the foreground, the service detaches and the
                // flag is cleared. The block below then calls startForeground again with the
                // freshly built notification.
                if (!PlayerController.isPlaying2() && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    // 移除前台服务的状态，并允许通知被移除
                    ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_DETACH)
                    foregroundStarted = false
                }
            }

            // 更新通知栏播放状态
            if (!foregroundStarted) {
                logDebug("PlayerManager=========================startForeground")
                // From API 29 the media-playback foreground type is passed explicitly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startForeground(
                        PushType.MEDIA_MUSIC.notifyId,
                        notif.build(),
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK,
                    )
                } else {
                    startForeground(PushType.MEDIA_MUSIC.notifyId, notif.build())
                }
                foregroundStarted = true
            } else {
                logDebug("PlayerManager=========================notify")
                // Once in the foreground, updates only re-post the notification under the same id.
                notificationManager?.notify(PushType.MEDIA_MUSIC.notifyId, notif.build())
            }

        } catch (e: Exception) {
            logDebug("PlayerManager=========================startForegroundOrNotify===e:${e.message}")
            // Any failure clears the flag so the next call tries startForeground again.
            foregroundStarted = false
        }
    }

    /**
     *  更新媒体会话的元数据和通知栏展示
     */
    internal fun updateMediaSessionMetadata(timePosition: Long, artist: String) {
        logDebug("PlayerManager=========================updateMediaSessionMetaData")
        // timePosition is stored as the duration key; the title is the playing track's.
        val title = MusicPlayerManager.playerController.playingMusic.title
        val metadata = MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artist)
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, timePosition)
            // album art
            .apply {
                // The art key is added only after a cover has loaded.
                if (albumArt != null) {
                    putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, albumArt)
                }
            }
            .build()
        mediaSession?.setMetadata(metadata)
        // update notification
        notification?.updateMetadata(
            title, artist,
            albumArt, { MusicServiceTask(this).invoke() }
        )

    }

    /**
     *  保存用户监听音乐的时间，同时重新设置起点
     */
    private fun saveMusicListenTime() {
        // While paused the span has already been saved or dropped, so nothing is counted.
        if (listenPaused) return
        val endTime = SystemClock.elapsedRealtime()
        val listenDuration = endTime - listenStartTime
        // Only spans over one minute are stored, and only then does the start move. Example: a
        // start of 100000 ms with a current time of 190000 ms gives 90000, which is saved, and the
        // start becomes 190000. A current time of 130000 saves nothing and keeps the start, so the
        // span keeps growing. A span under a minute that ends in a pause is not stored, because
        // resuming resets listenStartTime.
        if (listenDuration > TimeUnit.MINUTES.toMillis(1)) {
            // 重置听歌时间
            listenStartTime = endTime
            ioScope.launch {
                // Stored on the IO scope, keyed by the current wall-clock time, with the duration
                // in milliseconds.
                SQLDatabase.getInstance().musicListenDao().inertOrUpdateByDate(System.currentTimeMillis(), listenDuration)
            }
        }
    }

    companion object {
        // 是否当前通知栏通知有播放或暂停状态
        var isNotificationPlaying = false


        /**
         *  退出前台状态并停止 Service
         */
        fun stopServiceCompletely(service: MusicPlayerService) {
            // Cleared first so any later startForegroundOrNotify calls startForeground anew
            // instead of only notifying.
            service.foregroundStarted = false
            try {
                // Removes the notification together with the foreground state.
                ServiceCompat.stopForeground(service, ServiceCompat.STOP_FOREGROUND_REMOVE)
            } catch (e: Exception) {
                logDebug("PlayerManager=========================stopServiceCompletely===e:${e.message}")
                e.printStackTrace()
            } finally {
                logDebug("PlayerManager=========================stopServiceCompletely===stopSelf")
                // 停止 Service
                service.stopSelfSafely()
            }
        }



        /**
         * 更新MediaSession的播放状态
         */
        fun updatePlaybackState(service: MusicPlayerService, position: Long) {
            // The advertised actions decide which controls media controllers offer for this
            // session.
            val beginSt =
                PlaybackStateCompat.Builder().setActions(PlaybackStateCompat.ACTION_STOP or PlaybackStateCompat.ACTION_SEEK_TO or PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_SKIP_TO_NEXT or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)
            // State follows PlayerController.isPlaying2() at call time, not the service's playing flag;
            // speed is fixed at 1.0.
            val playbackState = beginSt.setState(
                if (PlayerController.isPlaying2()) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED,
                position,
                1.0f
            )
            // Does nothing once onDestroy has released the session and set it to null.
            service.mediaSession?.setPlaybackState(playbackState.build())
        }
    }
}
