/*
 * Keeps a foreground media notification in step with the shared music player by rebuilding it on
 * track-change, progress and pause events from MusicPlayerManager.playerController. The cover
 * loads through Glide in a coroutine held in loadJob, is kept in cover, and the notification is
 * then posted again; a track change cancels the load already running. A clear event removes
 * notification 8000, leaves the foreground state and stops the service. onCreate registers the
 * observer and collectors, which run in GlobalScope or observeForever, and onDestroy must undo
 * them.
 */
package com.health.sleeptracker.player

import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.IBinder
import com.applovin.impl.AppHelpers
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.health.sleeptracker.ext.getNotificationManager
import com.health.sleeptracker.network.entity.resp.MusicCategory
import com.health.sleeptracker.notify.NotificationUtils
import com.health.sleeptracker.notify.item.MusicPush
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.player.multiple.MultiplePlayersManager
import com.kunminx.player.PlayerController
import com.kunminx.player.bean.dto.ChangeMusic
import androidx.lifecycle.Observer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class MusicPlayerServiceOld : Service() {
    /**
     * Music id the notification was last built for; updateNotification drops the cover when the
     * current track's id differs from it.
     */
    var currentUrl: String? = null
    /**
     * Rounded cover from loadCover, shown in the notification until the current track id no longer
     * matches currentUrl.
     */
    var cover: Bitmap? = null

    private var loadJob: Job? = null
    private var flowJob: Job? = null

    /**
     * Each ChangeMusic emission cancels any cover load in flight and starts a new one, so a slow
     * load for an earlier track cannot overwrite the latest cover.
     */
    private val changeMusicObserver = Observer<ChangeMusic> { music ->
        loadJob?.cancel()
        loadJob = GlobalScope.launch(Dispatchers.Main) {
            loadCover(music)
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * The playing track changed: it becomes the notification's track; unless the controller is
     * still switching, the notification is posted again and the new cover loads.
     */
    fun onMusicChanged(music: ChangeMusic) {
        currentUrl = music.musicId
        loadJob?.cancel()
        if (MusicPlayerManager.controller.changingMusic) return
        updateNotification()
        if (music.img != null) {
            loadJob = GlobalScope.launch(Dispatchers.Main) { loadCover(music) }
        }
    }

    override fun onCreate() {
        super.onCreate()

        // observeForever binds the observer to no lifecycle, which is why onDestroy removes it
        // explicitly.
        MusicPlayerManager.playerController.getChangeMusicLiveData()
            .observeForever(changeMusicObserver)

        //注册进度变化监听
        flowJob = GlobalScope.launch {
            launch {
                MusicPlayerManager.playerController.progressFlow.collect {
                    // playingState holds the paused flag seen by the last updateNotification, so
                    // progress ticks repost the notification only when the paused state has
                    // changed since then.
                    if (playingState != MusicPlayerManager.playerController.paused) {
                        currentUrl = it.musicId
                        updateNotification()
                    }
                }
            }
            launch {
                MusicPlayerManager.playerController.clearFlow.collect {
                    //stop your service
                    val notificationManager =
                        getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                    // 8000 is the id that updateNotification uses for notify and startForeground,
                    // so this removes that same notification.
                    notificationManager.cancel(8000)
                    stopForeground(STOP_FOREGROUND_REMOVE)
                    stopSelf()
                }
            }
            launch {
                MusicPlayerManager.playerController.pauseFlow.collect {
                    updateNotification()
                }
            }
        }
    }

    /**
     * Both paths return START_NOT_STICKY, so the system does not recreate the service after
     * killing it.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (MusicPlayerManager.currentMusic() == null) {
            //如果没有歌曲直接停止service服务
            stopSelf()
            return START_NOT_STICKY
        }
        updateNotification()

        return START_NOT_STICKY
    }

    /**
     * Paused flag captured by the last updateNotification that got past the MultiplePlayersManager
     * check; the progress collector compares it with the live flag.
     */
    var playingState = false
    private fun updateNotification() {
        // Returning here also leaves playingState, cover and the posted notification unchanged.
        if (MultiplePlayersManager.getPlayingCount() > 0) {
            // 闹钟播放器播放时不允许播放音乐播放器播放
            return
        }
        playingState = MusicPlayerManager.playerController.paused
        PlayerController.isPlaying2()

        val currentMusic = MusicPlayerManager.currentMusic()
        if (currentMusic?.musicId != currentUrl) {
            //切换音乐清除上一个封面
            cover = null
        }

        // Ensures channel "10002" exists before MusicPush builds a notification for that same
        // channel id below.
        NotificationUtils.getOrCreateChannel(
            this,
            "10002",
            "Normal",
            NotificationManager.IMPORTANCE_DEFAULT,
            true,
            false,
            false,
            false
        )

        // The track type picks the push type: STORY and MEDITATION ids get their own, while any
        // other type, or no track, stays MUSIC.
        var pushType = PushType.MUSIC
        if (MusicPlayerManager.getCurrentMusic()?.type == MusicCategory.STORY.id) {
            pushType = PushType.MUSIC_STORY
        } else if (MusicPlayerManager.getCurrentMusic()?.type == MusicCategory.MEDITATION.id) {
            pushType = PushType.MUSIC_MEDITATION
        }
        val notification = MusicPush(this, currentMusic, cover).build(
            pushType,
            "10002",
            false
        )
        // Any exception from posting or entering the foreground is caught and dropped, so
        // updateNotification never throws to its callers.
        try {
            val notificationManager = getNotificationManager()
            notificationManager?.notify(8000, notification)
            startForeground(8000, notification)
        } catch (e: Exception) {
            // 通知失败时忽略
        }
    }


    //加载封面
    private suspend fun loadCover(music: ChangeMusic) {
        val fileUrl = music.img
        // Bridges Glide's callbacks into the coroutine; the isActive checks stop a load cancelled
        // through loadJob from resuming the continuation.
        val cover = suspendCancellableCoroutine<Bitmap?> { continuation ->
            val options = RequestOptions().run {
                // The cover is 74dp square with 8dp rounded corners, and DiskCacheStrategy.ALL
                // caches both the original and the transformed image on disk.
                override(SizeUtils.dp2px(74f), SizeUtils.dp2px(74f))
                transform(RoundedCorners(SizeUtils.dp2px(8f)))
                diskCacheStrategy(DiskCacheStrategy.ALL)
            }
            Glide.with(this@MusicPlayerServiceOld)
                .asBitmap().load(fileUrl).apply(options)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        if (continuation.isActive) {
                            val sdkInt = Build.VERSION.SDK_INT
                            var maxSize = 4 * 1024 * 1024
                            if (sdkInt == Build.VERSION_CODES.TIRAMISU) {
                                //Android 13 上使用更小的上限
                                maxSize = 2 * 1024 * 1024
                            }
                            val currentSize = resource.allocationByteCount

                            // The scale factor applies to both axes, so the bytes shrink by its
                            // square; e.g. an 8 MiB bitmap outside API 33 gets 0.5 per axis, about
                            // 2 MiB.
                            if (currentSize > maxSize) {
                                val scaleFactor = maxSize * 1.0f / currentSize

                                val scaledBitmap = ImageUtils.scale(
                                    resource, scaleFactor, scaleFactor
                                )
                                continuation.resume(scaledBitmap)
                            } else {
                                continuation.resume(resource)
                            }

                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                    // A failed load resumes with null, so loadCover keeps the old cover and does
                    // not repost.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        if (continuation.isActive)
                            continuation.resume(null)
                    }
                })
        }
        if (cover != null) {
            this.cover = cover
            updateNotification()
        }
    }


    companion object {}


    /**
     * Removing the forever observer and cancelling both jobs stops GlobalScope work that would
     * otherwise outlive the service.
     */
    override fun onDestroy() {
        super.onDestroy()
        MusicPlayerManager.playerController.getChangeMusicLiveData()
            .removeObserver(changeMusicObserver)
        flowJob?.cancel()
        loadJob?.cancel()
    }
}
