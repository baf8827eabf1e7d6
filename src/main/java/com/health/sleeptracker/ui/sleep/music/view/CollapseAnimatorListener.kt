package com.health.sleeptracker.ui.sleep.music.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.player.multiple.MultiplePlayersManager
import com.kunminx.player.PlayerController

class CollapseAnimatorListener(
    private val view: MusicPlayControlViewNew
) : AnimatorListenerAdapter() {
    /**
     * The expanded layout is hidden before step 4 is posted. PLAY is restored if the multi-player
     * is playing, or if PlayerController.isPlaying2() holds without player.c; otherwise the state is
     * untouched.
     */
    override fun onAnimationEnd(animation: Animator) {
        view.binding.layoutExpanded.setVisibility(View.GONE)
        view.binding.cardContainer.post(CardAnimationRunnable(view, 4))
        if (MultiplePlayersManager.controller.isPlaying()) {
            view.setPlayState(MusicPlayControlViewNew.PlayState.PLAY)
        } else if (PlayerController.isPlaying2() && !MusicPlayerManager.player.paused) {
            view.setPlayState(MusicPlayControlViewNew.PlayState.PLAY)
        }
    }
}
