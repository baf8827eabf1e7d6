/*
 * Plays an alarm sound file from the SoundAlarm resource folder and runs a looping vibration. Any
 * music player output is paused first and resumed on stop. play and startVibrate share one
 * 30-second coroutine timer that calls stop, which releases the MediaPlayer, resumes music and
 * cancels vibration. play and stop are synchronized on this object.
 */
package com.health.sleeptracker.ui.sleep.alarm

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.media.MediaPlayer
import android.net.Uri
import android.os.PowerManager
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.TextUtils
import com.blankj.utilcode.util.FileUtils
import com.health.sleeptracker.CTX
import com.health.sleeptracker.player.MusicPlayerManager
import com.kunminx.player.PlayerController
import com.ui.basers.ioScope
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object AlarmSoundPlay {

    @JvmField
    var mediaPlayer: MediaPlayer? = null


    /**
     * 播放铃声
     */
    @Synchronized
    fun play(context: ContextWrapper,sound: String?) {
        // runCatching swallows any exception, and the returns inside the inline lambda exit play
        // itself.
        runCatching {
            if (TextUtils.isEmpty(sound)) {
                return
            }
            if (mediaPlayer?.isPlaying == true) {
                return
            }
            // 如果正在播放音乐，先暂停
            musicWasPlaying = PlayerController.isPlaying2()
            // The flag is set before the file check, so a later stop() resumes music even if no
            // sound started.
            if (musicWasPlaying) {
                MusicPlayerManager.pauseMusic()
            }
            val soundPath =
                AlarmAndSplashResource.getResourceDir("SoundAlarm") + File.separator + AlarmAndSplashResource.getSoundFileName(sound ?: "")
            if (!TextUtils.isEmpty(sound) && FileUtils.isFileExists(soundPath)) {
                // MediaPlayer.create returns null when the file cannot be prepared, which turns
                // the later ?. calls into no-ops.
                mediaPlayer = MediaPlayer.create(
                    context, Uri.fromFile(File(soundPath))
                )
                // 设置 OnCompletionListener
                mediaPlayer?.setOnCompletionListener {
                    // 在这里处理播放完成的逻辑
                    stop()
                }
                mediaPlayer?.start()
                // Cancelling first keeps only one pending timeout. After 30000 ms it stops
                // playback and vibration even if the sound is unfinished.
                vibrateJob?.cancel()
                vibrateJob = ioScope.launch {
                    delay(30000)
                    stop()
                    cancelVibrate()
                }
            }
        }
    }

    private var vibrateJob: Job? = null

    @Synchronized
    fun stop() {
        // 如果之前暂停了音乐，则恢复播放音乐
        if (musicWasPlaying) {
            MusicPlayerManager.resumeMusic()
            musicWasPlaying = false
        }
        mediaPlayer?.setOnCompletionListener { }
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
        // vibrateJob is not cancelled here, so a pending timeout calls stop again. With the player
        // null and the flag false, that call only cancels vibration.
        cancelVibrate()
    }

    private var musicWasPlaying = false
    fun startVibrate() {
        vibrateJob?.cancel()
        val vibrator = CTX.appContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // 检查设备是否支持震动
        if (vibrator.hasVibrator()) {
            // 震动模式：震动500毫秒，休眠1秒，循环
            val pattern = longArrayOf(0, 500, 1000)
            // Amplitudes pair with timings: 0 for the 0 ms lead-in, default for the 500 ms pulse,
            // and 0 for the 1000 ms pause, repeating as a 1.5 s cycle.
            val amplitudes = intArrayOf(0, VibrationEffect.DEFAULT_AMPLITUDE, 0) // 设置振动强度
            // 从指定索引开始循环震动
            val vibrationEffect = VibrationEffect.createWaveform(pattern, amplitudes, 0)
            vibrator.vibrate(vibrationEffect)
            vibrateJob = ioScope.launch {
                delay(30000)
                stop()
                cancelVibrate()
            }
        }
    }


    fun cancelVibrate() {
        val vibrator = CTX.appContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.cancel()
    }

    @SuppressLint("InvalidWakeLockTag")
    fun acquireWakeLock() {
        val pm: PowerManager =
            CTX.app.getSystemService(Context.POWER_SERVICE) as PowerManager
        val wl = pm.newWakeLock(
            PowerManager.SCREEN_BRIGHT_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP,
            "pressure:notificationWakeLock"
        )
        // A new lock is made on every call and no reference is kept, so only the 3000 ms timeout
        // releases it.
        wl.acquire(3000) // 3 seconds
    }
}
