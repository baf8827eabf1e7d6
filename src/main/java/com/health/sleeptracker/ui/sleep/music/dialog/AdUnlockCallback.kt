/*
 * Runs once an ad unlock has succeeded for a playlist row. It stamps the unlock time on the row's
 * payload, posts an AdStatusRefresh event on the application-scoped event bus, and then calls the
 * stored play-and-dismiss action. The type field picks both the payload class that item.extra is
 * cast to and the code the event carries.
 */
package com.health.sleeptracker.ui.sleep.music.dialog

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.event.AdStatusRefresh
import com.health.sleeptracker.network.entity.resp.ChapterEntity
import com.health.sleeptracker.network.entity.resp.MeditationBarEntity
import com.health.sleeptracker.network.entity.resp.MusicData
import com.health.sleeptracker.player.MusicAlbumItem

/**
 * The type must match the class of item.extra, or the cast in invoke throws.
 */
internal class AdUnlockCallback(
    private val item: MusicAlbumItem.Music,
    private val onUnlocked: MusicPlaylistStopAndDismiss,
    // 0: music, 1: story chapter, otherwise meditation
    private val type: Int
) : () -> Unit {

    /**
     * Each branch runs in the same order: save the unlock time, broadcast, then play. Listeners
     * therefore hear the event before playback starts. Type 0 posts AdStatusRefresh(0), type 1
     * posts AdStatusRefresh(2), and any other type posts AdStatusRefresh(3).
     */
    override fun invoke() {
        if (type == 0){
            val item = item.extra as MusicData
            item.saveUnlockTime()
            (ApplicationScopeViewModelProvider.getEventBusCore() as EventBusCore).postEvent(
                AdStatusRefresh(0),
                AdStatusRefresh::class.java.name
            )
            onUnlocked()
        }else if (type == 1){
            val item = item.extra as ChapterEntity
            item.saveUnlockTime()
            (ApplicationScopeViewModelProvider.getEventBusCore() as EventBusCore).postEvent(
                AdStatusRefresh(2),
                AdStatusRefresh::class.java.name
            )
            onUnlocked()
        }else{
            // Any type other than 0 or 1 ends up here, 2 or 5 alike, so its extra must be a
            // MeditationBarEntity.
            val item = item.extra as MeditationBarEntity
            item.saveUnlockTime()
            (ApplicationScopeViewModelProvider.getEventBusCore() as EventBusCore).postEvent(
                AdStatusRefresh(3),
                AdStatusRefresh::class.java.name
            )
            onUnlocked()
        }


    }
}
