/*
 * Installs a lock callback on the single player when the view resumes. Opening from Home waits 500
 * ms first. The callback reads the current track's extra metadata and, unless its lock type is
 * SKIP, passes it to a MeditationLockHandler with a label, a source screen and the matching unlock
 * action, then returns true. SKIP, a null track and unknown metadata all return false.
 */
package com.health.sleeptracker.ui.sleep.music.view

import android.content.Context
import com.health.sleeptracker.business.meditation.ui.ChapterUnlockAction
import com.health.sleeptracker.business.meditation.ui.MeditationBarUnlockAction
import com.health.sleeptracker.business.meditation.ui.MeditationLockHandler
import com.health.sleeptracker.business.meditation.ui.MusicUnlockAction
import com.health.sleeptracker.model.LockType
import com.health.sleeptracker.network.entity.resp.ChapterEntity
import com.health.sleeptracker.network.entity.resp.MeditationBarEntity
import com.health.sleeptracker.network.entity.resp.MusicData
import com.health.sleeptracker.player.MusicAlbumItem
import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.ui.sleep.OpenFrom
import com.health.sleeptracker.ui.sleep.music.MusicRepository
import com.health.sleeptracker.utils.logDebug
import com.kunminx.player.contract.ILockCallback
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun MusicPlayControlViewNew.onResumeLockCheck(context: Context) {
    if (openFrom == OpenFrom.Home) delay(500)
    // This also covers the non-Home path, where no delay would have noticed cancellation, so a
    // cancelled coroutine installs nothing.
    if (!currentCoroutineContext().isActive) return
    logDebug("ILockCallback==========================ON_RESUME===${openFrom}")
    // Assigning replaces any earlier callback, so the context from the latest resume is the one
    // captured.
    MusicPlayerManager.player.lockCallback = ILockCallback { checkCase, postRunnable ->
        logDebug("ILockCallback==========================ON_RESUME_111===${openFrom}")
        val unlock = MeditationLockHandler(checkCase, context, postRunnable, 3)
        val music: MusicAlbumItem.Music? = MusicPlayerManager.currentMusic()
        when (val meta = music?.extra) {
            is MusicData -> {
                // Only music data marks its id as played in MusicRepository when skipped; chapters
                // and meditation bars just return false.
                if (meta.lock() == LockType.SKIP) { MusicRepository.markPlayed(meta.id); false }
                else { unlock("Aids", meta.lock(), OpenFrom.HealingMusic, MusicUnlockAction(meta, 2)); true }
            }
            is ChapterEntity -> {
                if (meta.lock() == LockType.SKIP) false
                else { unlock("Story", meta.lock(), OpenFrom.StoryDetails, ChapterUnlockAction(meta, 2)); true }
            }
            is MeditationBarEntity -> {
                if (meta.lock() == LockType.SKIP) false
                else { unlock("Meditation", meta.lock(), OpenFrom.Meditation, MeditationBarUnlockAction(meta, 2)); true }
            }
            else -> false
        }
    }
}
