/*
 * Handles taps on rows of the music playlist bottom dialog. It reads the lock type of the tapped
 * row's payload and then does one of three things: gates the row behind an ad, opens the VIP page,
 * or plays it at once. Playback is a MusicPlaylistStopAndDismiss built from the row position and
 * the dialog. When an ad is needed, that action is handed to AdUnlockCallback so it runs only
 * after the unlock. Payloads of any other class make the tap do nothing.
 */
package com.health.sleeptracker.ui.sleep.music.dialog

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.model.LockType
import com.health.sleeptracker.network.entity.resp.ChapterEntity
import com.health.sleeptracker.network.entity.resp.MeditationBarEntity
import com.health.sleeptracker.network.entity.resp.MusicData
import com.health.sleeptracker.player.MusicAlbumItem
import com.health.sleeptracker.ui.sleep.OpenFrom
import com.health.sleeptracker.ui.sleep.music.MusicRepository

internal class PlaylistItemClickListener(
    private val adapter: MusicPlaylistBottomDialog.RvAdapter,
    private val dialog: MusicPlaylistBottomDialog
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Rows are read from the dialog adapter held in the constructor, not from the adapter
        // parameter. The cast assumes every row is a MusicAlbumItem.Music.
        val item = this.adapter.data[position] as MusicAlbumItem.Music
        // Built on every tap, but invoked only in the unlocked branches or later by the ad
        // callback.
        val play = MusicPlaylistStopAndDismiss(position, dialog)
        val unlockable = item.extra
        // The type codes passed to AdUnlockCallback follow its casts: 0 for MusicData, 1 for
        // ChapterEntity and 2 for MeditationBarEntity.
        if (unlockable is MusicData) {
            if (unlockable.lock() == LockType.AD) {
                dialog.showAdUnlock(
                    "Aids",
                    AdUnlockCallback(item, play, 0)
                )
            } else if (unlockable.lock() == LockType.VIP) {
                // VIP-locked rows open the VIP page and leave the dialog open, with nothing
                // played.
                CustomApp.flavor.openVipPage(
                    this.adapter.context, OpenFrom.PlayPage
                )
            } else {
                // Only unlocked music is marked as played before playback. Chapters and meditation
                // go straight to play().
                MusicRepository.markPlayed(unlockable.id)
                play()
            }
        } else if (unlockable is ChapterEntity) {
            if (unlockable.lock() == LockType.AD) {
                dialog.showAdUnlock(
                    "Story",
                    AdUnlockCallback(item, play, 1)
                )
            } else if (unlockable.lock() == LockType.VIP) {
                CustomApp.flavor.openVipPage(
                    this.adapter.context, OpenFrom.PlayPage
                )
            } else {
                play()
            }
        } else if (unlockable is MeditationBarEntity) {
            if (unlockable.lock() == LockType.AD) {
                dialog.showAdUnlock(
                    "Meditation",
                    AdUnlockCallback(item, play, 2)
                )
            } else if (unlockable.lock() == LockType.VIP) {
                CustomApp.flavor.openVipPage(
                    this.adapter.context, OpenFrom.PlayPage
                )
            } else {
                play()
            }
        }
    }
}
