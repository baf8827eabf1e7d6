/*
 * Sets the bound label view to GONE once a fade animation on it ends, so the transparent label no
 * longer takes up layout space.
 */
package com.health.sleeptracker.ui.news

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.health.sleeptracker.databinding.ActivityNewsOriginalBinding

class LabelHideAnimatorListener(
    private val binding: ActivityNewsOriginalBinding
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        binding.labelView.visibility = View.GONE
    }
}
