/*
 * Adapts an optional lambda to Animator.AnimatorListener, calling it with the animator on end;
 * start, cancel and repeat do nothing.
 */
package com.health.sleeptracker.utils

import android.animation.Animator

class AlphaAnimatorListener(val endAction : ((animation: Animator)->Unit?)?) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        endAction?.invoke(animation)
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
