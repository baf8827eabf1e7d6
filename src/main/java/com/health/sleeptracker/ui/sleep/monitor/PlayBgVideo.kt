/*
 * Sets up the looping background video of the sleep monitor screen and decides which sound, if
 * any, starts with it. It first releases every GSY player and picks the Ijk or Exo2 engine from a
 * stored flag. With no material, or a material whose videoWidth is 0, it plays the empty video
 * over the empty cover and picks no sound. Otherwise it starts, re-applies or restores audio
 * according to the music and noise flags, then plays the material's local video file. Both paths
 * scale the player from the screen width and the player's current height, and both return the
 * activity's binding.
 */
package com.health.sleeptracker.ui.sleep.monitor

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.ActivitySleepMonitorBinding
import com.health.sleeptracker.dp.table.SleepMaterialEntity
import com.health.sleeptracker.ext.getScreenWidth
import com.health.sleeptracker.network.entity.resp.MusicCategory
import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.ui.sleep.music.view.MusicPlayControlViewNew
import com.health.sleeptracker.utils.MMKVUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager
import tv.danmaku.ijk.media.player.IjkMediaPlayer

/**
 * Audio restored from rememberMusicInfo is launched in lifecycleScope, so it runs on its own and
 * the function returns without waiting for it.
 */
internal suspend fun SleepMonitorActivity.playBgVideo(
    materialEntity: SleepMaterialEntity?,
    musicEnable: Boolean,
    noiseEnable: Boolean,
    isAutoPlay: Boolean,
    isDelayInit: Boolean,
): ActivitySleepMonitorBinding {
    // Release every GSY player before the engine is chosen, so the factory setting below is made
    // with no video still attached.
    GSYVideoManager.releaseAllVideos()
    val fcmToken = CacheControl.fcmToken

    // The default is false, so Exo2 is used unless key_use_ijk has been stored as true.
    val useIjkPlayer = MMKVUtils.getBoolean("key_use_ijk", false, true)
    if (useIjkPlayer) {
        //ijkplayer模式
        PlayerFactory.setPlayManager(IjkPlayerManager::class.java)
    } else {
        //exoplayer模式
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
    }
    GSYVideoType.setShowType(0)
    //ijk关闭log
    IjkPlayerManager.setLogLevel(IjkMediaPlayer.IJK_LOG_SILENT)

    val bedIcon = binding.bedIcon
    val videoView = binding.videoPlayer
    // Fallback path: the empty video and empty cover are used, and the function returns before any
    // audio decision.
    if (materialEntity == null || materialEntity.videoWidth == 0) {
        bedIcon.isVisible = true
        // apply runs at once on the returned target, not when the image arrives, so the scale uses
        // the default video size and the player's height at this moment.
        Glide.with(bedIcon).load(SleepMaterialEntity.emptyCover).into(bedIcon).apply {
            //计算当前视频所要显示的比例
            val scale = SleepMaterialEntity.calculateVideoScale(
                SleepMaterialEntity.defaultVideoWidth.toFloat(),
                SleepMaterialEntity.defaultVideoHeight.toFloat(),
                getScreenWidth().toFloat(),
                videoView.height.toFloat()
            )
            // The same factor goes to both axes, so the video keeps its aspect ratio.
            videoView.scaleX = scale
            videoView.scaleY = scale
        }
        videoView.apply {
            //播放完成是否释放surface，静音播放时建议false，可避免重新创建surface
            notReleaseWhenComplete = true
            notRequestFocuse = true
            //是否不请求焦点
            notRequestFocuse = true
            //是否启用拖动调整音量，这里关闭
            setIsTouchWiget(false)
            //这里使用循环播放，如果不是，可以使用setLooping(false);即可
            setLooping(true)

            setUp(SleepMaterialEntity.getEmptyVideo(), false, "")
        }.apply {
            setStartPlayCallback {
                binding.sleepMonitorHintsGroup.isVisible = true
            }
            // On error the player is restarted at once; when neither music nor noise is enabled
            // and activeTimeLeft is 0, startPlayLogic is called again.
            setErrorCallback { _ ->
                binding.videoPlayer.startPlayLogic()
                println("视频播放失败——setErrorCallback: id:${materialEntity?.id} musicType:${materialEntity?.musicType}")
                if (musicEnable || noiseEnable) {
                    return@setErrorCallback
                }
                if (activeTimeLeft == 0) {
                    binding.videoPlayer.startPlayLogic()
                }
            }
        }.startPlayLogic()
        return binding
    }

    // True when music is enabled and no play type is currently playing, or when only noise is
    // enabled. For example, musicEnable=false with noiseEnable=true gives true, while
    // musicEnable=true with something already playing gives false.
    val isCurrent =
        (musicEnable && MusicPlayControlViewNew.playTypeExistPlaying == MusicPlayControlViewNew.PLAY_TYPE_NONE) ||
                (!musicEnable && noiseEnable)

    if (isCurrent) {
        // When the screen was opened from a push, no audio is started here.
        if (openFrom != SleepMonitorActivity.OpenFrom.Push) {
            // When musicType is 1 the material goes to startMusic. Other types resolve a play
            // type, unless isLocalMusic reports the material as local.
            if (materialEntity.musicType == 1) {
                startMusic(materialEntity, musicEnable, isAutoPlay)
            } else if (!isLocalMusic(materialEntity)) {
                playResolved(resolvePlayType(musicEnable, isAutoPlay))
            }
        }
    } else {
        // Sound is enabled but already playing, so only the current MusicPlayerManager.playType is
        // re-applied to the screen.
        if (musicEnable || noiseEnable) {
            applyPlayType(MusicPlayerManager.playType)
        } else { // 那么判断上一次播放的
            // Neither sound is enabled, so the remembered session is restored according to its
            // stored type.
            rememberMusicInfo?.let { music ->
                if (music.type == MusicPlayControlViewNew.PLAY_TYPE_MUSIC) {
                    rememberMusicInfo?.let {
                        // An unknown categoryId falls back to ASMR.
                        val category =
                            MusicCategory.values().find { category -> category.id == it.categoryId }
                                ?: MusicCategory.ASMR
                        // Aids recovery runs on the IO dispatcher. White noise recovery below uses
                        // lifecycleScope's default main dispatcher.
                        lifecycleScope.launch(Dispatchers.IO) {
                            recoverAidsPlay(category, this@playBgVideo, it)
                        }
                    }
                } else if (music.type == MusicPlayControlViewNew.PLAY_TYPE_MULTIPLE) {
                    rememberMusicInfo?.let {
                        lifecycleScope.launch {
                            recoverWhiteNoisePlay(it, this@playBgVideo, musicEnable, isAutoPlay)
                        }
                    }
                }
            }

        }
    }

    // 计算视频在当前活动中的放缩比例
    val videoScaleX = SleepMaterialEntity.calculateVideoScale(
        materialEntity.videoWidth.toFloat(),
        materialEntity.videoHeight.toFloat(),
        getScreenWidth().toFloat(),
        videoView.height.toFloat()
    )
    // The scale comes from the material's own video size this time.
    videoView.scaleX = videoScaleX
    videoView.scaleY = videoScaleX

    // The cover shows the material's coverUrl and falls back to the empty cover if loading fails.
    bedIcon.isVisible = true

    //请求封面
    Glide.with(bedIcon).load(materialEntity.coverUrl).error(SleepMaterialEntity.emptyCover).into(bedIcon)

    videoView.apply {
        //播放完成是否释放surface，静音播放时建议false，可避免重新创建surface
        notReleaseWhenComplete = true
        //是否不请求焦点
        notRequestFocuse = true
        //是否启用拖动调整音量，这里关闭
        setIsTouchWiget(false)
        //这里使用循环播放，如果不是，可以使用setLooping(false);即可
        setLooping(true)
        // Only with isDelayInit does the setup wait 200 ms before setUp.
        if (isDelayInit) {
            //延时一定时间
            delay(200)
        }

        // The video plays from a local file given by getSleepVideoNameFile, not from a URL.
        setUp(materialEntity.getSleepVideoNameFile().absolutePath, false, "")
    }.apply {
        setStartPlayCallback {
            binding.sleepMonitorHintsGroup.isVisible = true
        }
        // Same restart rule as the fallback path.
        setErrorCallback { _ ->
            binding.videoPlayer.startPlayLogic()
            println("视频播放失败——setErrorCallback: id:${materialEntity.id} musicType:${materialEntity.musicType}")
            if (musicEnable || noiseEnable) {
                return@setErrorCallback
            }
            if (activeTimeLeft == 0) {
                binding.videoPlayer.startPlayLogic()
            }
        }
    }.startPlayLogic()

    return binding
}
