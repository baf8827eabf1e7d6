/*
 * Routes the player screen's click listeners and event observers through one Function1, where type
 * picks the branch. The branches cover collect toggling, previous, play/pause and next, refreshing
 * after a track change, collect and timer events, the sleep-monitor entry, and the playlist. Any
 * other type opens the timer dialog. Previous, play/pause and next do nothing while
 * activity.isPlaylistNotEmpty is false. Several click branches send a tracking event before
 * acting.
 */
package com.health.sleeptracker.ui.sleep.music.activity

import android.os.Build
import android.view.View
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.event.MusicTimerChangeEvent
import com.health.sleeptracker.event.UpdateMyMusicCollect
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.sleep.monitor.DevelopingActivity
import com.health.sleeptracker.ui.sleep.monitor.SleepMonitorActivity
import com.health.sleeptracker.ui.sleep.monitor.SleepMonitorEventCallback
import com.health.sleeptracker.ui.sleep.music.dialog.MusicPlaylistBottomDialog
import com.health.sleeptracker.ui.sleep.music.dialog.MusicTimerBottomDialog
import com.health.sleeptracker.ui.sleep.music.dialog.MusicTimerType
import com.health.sleeptracker.ui.sleep.mymusic.MyMusicRepository
import com.kunminx.player.PlayerController
import com.kunminx.player.bean.dto.ChangeMusic

class MusicPlayerCallback(
    private val activity: MusicPlayerActivity,
    private val type: Int
): Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        // p1 is cast per branch: ChangeMusic for 4, UpdateMyMusicCollect for 5,
        // MusicTimerChangeEvent for 6, and a View for every other type.
        when (type) {
            0 -> {
                val it = p1 as View
                val playing = MyMusicRepository.findCurrentCollect(false)
                // Collect_Click is reported only when the current item is not yet collected, so
                // only taps that add a collect are tracked. toggleCollect runs in both cases.
                if (playing == null) {
                    // 触发收藏
                    val type = MyMusicRepository.getCurrentMusicType()
                    when {
                        type == 1 ->
                            EventReport.reportEvent(arrayOf(
                                "From" to "HealingMusic",),
                                "Collect_Click", false)
                        type == 2 ->
                            EventReport.reportEvent(arrayOf(
                                "From" to "Meditation",),
                                "Collect_Click", false)
                        type == 3 ->
                            EventReport.reportEvent(arrayOf(
                                "From" to "SleepStories",),
                                "Collect_Click", false)
                    }
                }
                MyMusicRepository.toggleCollect(false)
                // The icon is refreshed after the toggle so it shows the new collect state.
                activity.refreshCollectIcon()
            }

             1 -> {
                 val it = p1 as View
                 if (activity.isPlaylistNotEmpty) {
                     EventReport.reportEventToAll("Music_Back_Click")
                     MusicPlayerManager.playPrevious()
                 }
             }

            2 -> {
                val it = p1 as View
                if (activity.isPlaylistNotEmpty) {
                    val playerController = MusicPlayerManager.playerController
                    // Stop or Go is chosen from the playing state before the toggle, and it is
                    // still reported when the changingMusic check then returns without toggling.
                    if (PlayerController.isPlaying2()) {
                        EventReport.reportEventToAll("Music_Stop_Click")
                    } else EventReport.reportEventToAll("Music_Go_Click")
                    // Play/pause is not toggled while a track change is in progress.
                    if (playerController.changingMusic) return
                    MusicPlayerManager.togglePlay()
                }
            }

            3 -> {
                val it = p1 as View
                if (activity.isPlaylistNotEmpty) {
                    EventReport.reportEventToAll("Music_Next_Click")
                    MusicPlayerManager.playNext()
                }
            }

            4 -> {
                val it = p1 as ChangeMusic
                // After a track change, the track info, the progress for the now-playing music and
                // the collect icon are all refreshed from the player controller.
                activity.refreshMusicInfo(it)
                activity.updateProgressInfo(MusicPlayerManager.playerController.playingMusic)
                activity.refreshCollectIcon()
            }

            5 -> {
                val it = p1 as UpdateMyMusicCollect
                activity.refreshCollectIcon()
            }

            6 -> {
                val it = p1 as MusicTimerChangeEvent
                activity.refreshTimerText(activity.viewBinding)
            }

            7 -> {
                val it = p1 as View
                EventReport.reportEventToAll("Music_Sleep_Click")

                with(activity) {
                    // This is the same Android 10 and Play services check the music main screen
                    // uses for its entries. When it fails, DevelopingActivity opens with the
                    // feature-developing text instead of sleep monitoring.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                            this
                        ) == ConnectionResult.SUCCESS
                    ) {
                        SleepMonitorActivity.handleStart(
                            this,
                            SleepMonitorActivity.OpenFrom.PlayPage,
                        )
                    } else {
                        DevelopingActivity.start(this, R.string.feat_developing.getStringRes())
                    }
                }
            }

            8 -> {
                val it = p1 as View
                EventReport.reportEventToAll("Music_MusicList_Click")
                // With tracks, the playlist sheet opens with a dismiss listener. With an empty
                // playlist, the music main screen opens on the aids category with the Aids source.
                if (activity.isPlaylistNotEmpty) {
                    MusicPlaylistBottomDialog().also {
                        it.dismissListener = PlayListDialogDismissListener()
                    }.show(activity.supportFragmentManager, "")
                } else {
                    MusicMainActivity.start(
                        activity,
                        MusicPageLocation(
                            mainCategory = MusicMainCategory.AIDS_MUSIC,
                            fromType = MusicFromType.Aids,
                        )
                    )
                }
            }

            else -> {
                val it = p1 as View
                EventReport.reportEventToAll("Music_TimedPlayback_Click")
                // The timer dialog starts from the timer type stored in CacheControl, and valueOf
                // throws if that string names no MusicTimerType constant. The dialog's callback is
                // forwarded to SleepMonitorEventCallback with type 7.
                MusicTimerBottomDialog(
                    MusicTimerType.valueOf(CacheControl.musicTimerType),
                    { SleepMonitorEventCallback(7).invoke(it) }
                ).show(activity.supportFragmentManager, "MusicTimerBottomDialog")
            }
        }
    }
}
