/*
 * Decides whether the current track may start loading from the lock of the player's current item
 * extra. A MusicData, ChapterEntity or MeditationBarEntity whose lock() is LockType.SKIP lets
 * loading go ahead, and any other lock blocks it. An extra of another type, or no current track,
 * also lets it go ahead.
 */
package com.health.sleeptracker.player

import com.health.sleeptracker.model.LockType
import com.health.sleeptracker.network.entity.resp.ChapterEntity
import com.health.sleeptracker.network.entity.resp.MeditationBarEntity
import com.health.sleeptracker.network.entity.resp.MusicData
import com.health.sleeptracker.ui.sleep.music.MusicRepository
import com.kunminx.player.contract.ILockCallback

class DefaultLockCallback : ILockCallback {

    override fun isLocked(v: Boolean, r: Runnable?): Boolean {
        var shouldNotStartLoad = false
        when (val payload = MusicPlayerManager.currentMusic()?.extra) {
            is MusicData -> {
                payload.let {
                    if (it.lock() == LockType.SKIP) {
                        // Only MusicData is recorded as played with MusicRepository when it is let
                        // through.
                        MusicRepository.markPlayed(it.id)
                        shouldNotStartLoad = false
                    } else shouldNotStartLoad = true
                }
            }

            is ChapterEntity -> {
                payload.let {
                    if (it.lock() == LockType.SKIP) {
                        shouldNotStartLoad = false
                    } else shouldNotStartLoad = true
                }
            }

            is MeditationBarEntity -> {
                payload.let {
                    shouldNotStartLoad = it.lock() != LockType.SKIP
                }
            }
        }
        return shouldNotStartLoad
    }
}
