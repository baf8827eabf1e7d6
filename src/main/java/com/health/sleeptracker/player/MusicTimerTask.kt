/*
 * Sleep-timer task that, on each run, checks whether the chosen 15, 30 or 60 minutes have passed
 * since CacheControl.musicStartTime. Once they have, or if the clock reads earlier than that
 * start, it cancels MusicPlayerManager.timer, stops playback and removes notification 8000. Other
 * timer types return at once.
 */
package com.health.sleeptracker.player

import androidx.core.app.NotificationManagerCompat
import com.blankj.utilcode.util.Utils
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.ui.sleep.music.dialog.MusicTimerType
import java.util.TimerTask

internal class MusicTimerTask(private val timerType: MusicTimerType) : TimerTask() {

    override fun run() {
        val endTimeMilli = when (timerType) {
            MusicTimerType.MIN30 -> 30
            MusicTimerType.MIN15 -> 15
            MusicTimerType.MIN60 -> 60
            else -> return
        }.run {
            val currentTime = System.currentTimeMillis()
            val startTimeMillis = CacheControl.musicStartTime
            //到达静止时间了
            if (currentTime < startTimeMillis || currentTime >= startTimeMillis + this * 1 * 60 * 1000) {
                //也需要定时取消
                MusicPlayerManager.timer?.cancel()
                MusicPlayerManager.stopPlayback()

                val notificationManager: NotificationManagerCompat =
                    NotificationManagerCompat.from(Utils.getApp())
                notificationManager.cancel(8000)
            }
        }
    }
}
