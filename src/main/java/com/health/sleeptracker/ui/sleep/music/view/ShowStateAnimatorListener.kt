/*
 * When a show or hide animation ends, this applies the final visibility, VISIBLE or GONE from the
 * flag given at construction. It then posts a new MusicPlayControlState on the application-scoped
 * event bus, keyed by that class's name.
 */
package com.health.sleeptracker.ui.sleep.music.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.event.MusicPlayControlState

class ShowStateAnimatorListener(
    private val view: MusicPlayControlViewNew,
    private val visible: Boolean
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.setVisibility(if (visible) View.VISIBLE else View.GONE)
        val state = MusicPlayControlState()
        (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore).postEvent(state, MusicPlayControlState::class.java.name)
    }
}
