/*
 * Launches five child coroutines in the caller's scope that re-render the mini bar when the
 * single-track or mixed player reports a change; cancelling that scope stops them all. Four
 * re-render with the current playType, while progress ticks are filtered through the music id
 * remembered in ref.
 */
package com.health.sleeptracker.ui.sleep.music.view

import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.player.multiple.MultiplePlayersManager
import com.kunminx.player.PlayerController
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 初始化播放状态观察者
 */
fun CoroutineScope.observePlayState(view: MusicPlayControlMiniView, ref: Ref.ObjectRef<Any?>) {
    launch {
        MusicPlayerManager.playerController.pauseFlow.collect {
            view.updateForPlayType(MusicPlayControlViewNew.playType)
        }
    }

    launch {
        MusicPlayerManager.playerController.clearFlow.collect {
            view.updateForPlayType(MusicPlayControlViewNew.playType)
        }
    }
    launch {
        MusicPlayerManager.playerController.progressFlow.collect {
            // Example: ref empty and track 7 playing, the first tick stores 7 and renders; later
            // ticks for 7 pass only while the spinner runs unpaused, and updateForPlayType then
            // returns early.
            if ((ref.element != it.musicId && PlayerController.isPlaying2()) || (view.rotationAnimator?.isRunning == true && !MusicPlayerManager.isPaused())
            ) {
                ref.element = it.musicId
                // Forces the music form whatever MusicPlayControlViewNew.playType holds.
                view.updateForPlayType(MusicPlayControlViewNew.PLAY_TYPE_MUSIC)
            }
        }
    }

    launch {
        MultiplePlayersManager.controllerFlow.collect {
            view.updateForPlayType(MusicPlayControlViewNew.playType)
        }
    }
    launch {
        MultiplePlayersManager.controllerStateFlow.collect {
            view.updateForPlayType(MusicPlayControlViewNew.playType)
        }
    }
}
