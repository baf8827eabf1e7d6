/*
 * A Runnable that reposts itself on the player's handler every 1000 ms. It reports the position in
 * whole seconds only while the MediaPlayer is playing.
 */
package com.health.sleeptracker.utils

/**
 * 每秒回调一次当前播放进度（单位：秒）
 */
class ProgressTask(
    val player: SimpleMediaPlayer,
    val callback: (Int) -> Unit
) : Runnable {

    override fun run() {
        if (player.mediaPlayer.isPlaying) {
            // Integer division truncates; for example, 2999 ms reports 2.
            val currentPosition = player.mediaPlayer.currentPosition / 1_000
            callback(currentPosition)
        }
        // 1000代表秒
        player.handler.postDelayed(this, 1_000)
    }
}
