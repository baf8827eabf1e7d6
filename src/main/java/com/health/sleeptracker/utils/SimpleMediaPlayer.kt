/*
 * Plays one audio path at a time on a single MediaPlayer. It drives a ProgressTask on a
 * main-looper handler for progress callbacks. Each play call resets the player, starts
 * asynchronous preparation, installs the prepared and completion listeners with the given
 * callbacks, and restarts the progress task.
 */
package com.health.sleeptracker.utils

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import java.io.IOException

class SimpleMediaPlayer {

    val mediaPlayer = MediaPlayer()

    val handler = Handler(Looper.getMainLooper())

    var progressTask: ProgressTask? = null

    var playing = false

    fun play(
        path: String,
        onDurationReady: (Int) -> Unit = {},
        onProgress: (Int) -> Unit = {},
        onComplete: () -> Unit = {}
    ) {
        try {
            mediaPlayer.reset()
            mediaPlayer.setDataSource(path)
            mediaPlayer.prepareAsync() //准备听（异步）
            mediaPlayer.setOnPreparedListener(MediaPreparedListener(this, onDurationReady))
            mediaPlayer.setOnCompletionListener(MediaCompletionListener(onComplete))
            // The task is created on the first call only, so it keeps that call's onProgress;
            // later calls just restart it.
            if (progressTask == null) {
                progressTask = ProgressTask(this, onProgress)
            }
            progressTask?.let {
                // Removing the task before posting keeps only one pending copy of it on the
                // handler.
                handler.removeCallbacks(it)
                handler.postDelayed(it, 0)
            }
            playing = true
        } catch (e: IOException) {
            e.printStackTrace()
            // An IOException is reported to the caller through onComplete.
            onComplete()
        }
    }

}
