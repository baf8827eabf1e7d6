/*
 * When the expand animation ends, this posts CardAnimationRunnable step 5 to the card container
 * and refreshes the card state immediately.
 */
package com.health.sleeptracker.ui.sleep.music.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class ExpandAnimatorListener(
    private val view: MusicPlayControlViewNew
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.binding.cardContainer.post(CardAnimationRunnable(view, 5))
        view.updateCardState()
    }
}
