/*
 * Forwards lifecycle Observer updates to one of many handler objects, picked by the integer kind
 * given at construction. Each branch casts target to the type tied to that kind and calls its
 * invoke with the new value, so a target that does not match its kind fails with a
 * ClassCastException on the first update. Every kind from 28 upward, and any negative kind, falls
 * to the last branch. Kind 22 alone has its own logic: it saves listening history and refreshes a
 * MusicPlayControlViewNew from the shared player state.
 */
package com.health.sleeptracker.business.meditation.widget

import android.view.View

import androidx.lifecycle.Observer

import com.health.sleeptracker.business.plan.ui.PlanDailyEventHandler
import com.health.sleeptracker.business.plan.ui.PlanReportDataHandler
import com.health.sleeptracker.business.plan.ui.PlanReportUpdater
import com.health.sleeptracker.business.plan.ui.question.PlanQuestionCallback
import com.health.sleeptracker.business.story.view.StoryAudioHandler
import com.health.sleeptracker.dp.table.DaoDispatchLambda
import com.health.sleeptracker.network.entity.resp.MusicCategory
import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.record.ServiceEventAction
import com.health.sleeptracker.ui.dream.DreamDetailObserver
import com.health.sleeptracker.ui.main.MainActivity
import com.health.sleeptracker.ui.main.articles.widget.DispatchingLambda
import com.health.sleeptracker.ui.permission.PermissionResultHandler
import com.health.sleeptracker.ui.sleep.music.activity.MusicPlayerCallback
import com.health.sleeptracker.ui.sleep.music.view.MusicPlayControlViewNew
import com.health.sleeptracker.ui.sleep.music.view.PlayControlCallbacks
import com.health.sleeptracker.ui.sleep.mymusic.MyMusicRepository
import com.health.sleeptracker.ui.sleep.noise.dialog.WhiteNoiseDialogAction
import com.health.sleeptracker.utils.logDebug
import com.kunminx.player.PlayerController
import com.kunminx.player.bean.dto.ChangeMusic

import app.action.ActionFunction1

/**
 * Holds no state beyond target and kind, so the two must be chosen together: kind alone decides
 * which cast is applied.
 */
class ObserverDispatcher(
    val target: Any,
    val kind: Int
): Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0  -> { (target as ActionFunction1).invoke(value) }
            // Kinds 1 to 3 share the PlanReportUpdater cast, and kinds 4 to 6 share
            // PlanDailyEventHandler; a kind only has to name a matching type.
            1  -> { (target as PlanReportUpdater).invoke(value) }
            2  -> { (target as PlanReportUpdater).invoke(value) }
            3  -> { (target as PlanReportUpdater).invoke(value) }
            4  -> { (target as PlanDailyEventHandler).invoke(value) }
            5  -> { (target as PlanDailyEventHandler).invoke(value) }
            6  -> { (target as PlanDailyEventHandler).invoke(value) }
            7  -> { (target as PlanReportDataHandler).invoke(value) }
            8  -> { (target as PlanQuestionCallback).invoke(value) }
            9  -> { (target as StoryAudioHandler).invoke(value) }
            10 -> { (target as ServiceEventAction).invoke(value) }
            11 -> { (target as ActionFunction1).invoke(value) }
            12 -> { (target as DaoDispatchLambda).invoke(value) }
            13 ->   (target as ActionFunction1).invoke(value)
            14 -> { (target as DreamDetailObserver).invoke(value) }
            15 -> { (target as PermissionResultHandler).invoke(value) }
            16 -> { (target as PermissionResultHandler).invoke(value) }
            17 -> { (target as PermissionResultHandler).invoke(value) }
            18 -> { (target as PermissionResultHandler).invoke(value) }
            19 -> { (target as MusicPlayerCallback).invoke(value) }
            20 -> { (target as DispatchingLambda).invoke(value) }
            21 -> { (target as PlayControlCallbacks).invoke(value) }
            22 -> {
                // A null value gets past this cast, but if the player is not stopped the non-null
                // assertion below throws and the catch takes it.
                val changeMusic = value as ChangeMusic?
                val view = target as MusicPlayControlViewNew
                // Only the debug log depends on the host being MainActivity; the refresh below
                // runs for every host.
                if (view.context is MainActivity) {
                    logDebug("PlayControlViewNew=======================PlayerManager_changeMusicResult")
                }
                try {
                    val playerController = MusicPlayerManager.playerController
                    // History and last album are saved only while the controller is not stopped,
                    // so a change reported after stopping leaves them unchanged.
                    if (!playerController.stopped) {
                        MyMusicRepository.saveLastMusicCategory(changeMusic!!.albumId)
                        MyMusicRepository.addCurrentMusicHistory()
                        // Meditation and story albums are saved as the last category but never
                        // overwrite musicCategoryId; for other albums a non-numeric id makes
                        // toIntOrNull set it to null.
                        if (changeMusic.albumId != MusicCategory.MEDITATION.id.toString() && changeMusic.albumId != MusicCategory.STORY.id.toString()) {
                            MusicPlayerManager.musicCategoryId = changeMusic.albumId?.toIntOrNull()
                        }
                    }
                    // playType is read from the companion object, so it is shared by every
                    // MusicPlayControlViewNew; any type other than PLAY_TYPE_MUSIC skips the whole
                    // refresh.
                    val playType = MusicPlayControlViewNew.playType
                    if (playType == MusicPlayControlViewNew.PLAY_TYPE_MUSIC) {
                        view.refreshPlayType(playType)
                        val playingMusic = playerController.playingMusic
                        // A non-positive duration is sent as 0, so a track reporting -1 gives a
                        // total of 0 instead of a negative range.
                        view.updateProgress(playingMusic.playerPosition, if (playingMusic.duration > 0) playingMusic.duration else 0)
                        view.updateTimeText(
                            playingMusic.nowTime,
                            playingMusic.allTime,
                            false
                        )
                        view.refreshPlayState()
                        view.updatePlayTypeView(playType)
                        val binding = view.binding
                        binding.playProgress.setVisibility(View.VISIBLE)
                        binding.playTime.setVisibility(View.VISIBLE)

                        // The play or pause state follows this static check, not the stopped flag
                        // read above.
                        if (PlayerController.isPlaying2()) {
                            view.setPlayState(MusicPlayControlViewNew.PlayState.PLAY)
                        } else {
                            view.setPlayState(MusicPlayControlViewNew.PlayState.PAUSE)
                        }
                    }
                } catch (e: Exception) {
                    // errors while refreshing the control view are ignored
                }
            }
            23 -> { (target as PlayControlCallbacks).invoke(value) }
            24 -> { (target as PlayControlCallbacks).invoke(value) }
            25 -> { (target as PlayControlCallbacks).invoke(value) }
            26 ->   (target as WhiteNoiseDialogAction).invoke(value)
            27 ->   (target as WhiteNoiseDialogAction).invoke(value)
            else -> (target as WhiteNoiseDialogAction).invoke(value)
        }
    }
}
