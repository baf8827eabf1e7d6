/*
 * Seek bar listener that, when a drag ends, seeks the activity's player to the bar's position and
 * starts it if it is stopped, but only while the player's playing flag is set.
 */
package com.health.sleeptracker.ui.news

import android.widget.SeekBar

internal class NewsVoiceSeekBarListener(private val activity: NewsDetailsActivity2) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, i: Int, b: Boolean) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        activity.mediaPlayer?.let {
            var process = seekBar?.progress ?: 0
            if (it.playing) {
                // seekTo takes milliseconds, so a progress of 42 seeks to 42000 ms.
                it.mediaPlayer.seekTo(process * 1000)
                if (!it.mediaPlayer.isPlaying) {
                    it.mediaPlayer.start()
                }
            }
        }
    }
}
