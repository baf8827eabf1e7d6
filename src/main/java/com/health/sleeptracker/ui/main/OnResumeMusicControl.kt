/*
 * Waits half a second, then refreshes the music play bar with the shared play type, skipping a
 * type of zero.
 */
package com.health.sleeptracker.ui.main

import com.health.sleeptracker.ui.sleep.music.view.MusicPlayControlViewNew
import kotlinx.coroutines.delay

/** 延迟 500ms 后按当前 playType 更新播放栏。 */
suspend fun MainActivity.onResumeMusicControl() {
    delay(500L)
    val mpcvn = binding.musicPlayControl
    val playType = MusicPlayControlViewNew.playType
    if (playType != 0) {
        mpcvn.refreshPlayType(playType)
    }
}
