/*
 * Builds, for a ScoreGuideThreeDialog, either its five icon views (type 0) or one scale pop-in
 * AnimatorSet per view in the dialog's starViews (any other type). That dialog uses type 0 for its
 * lazy starViews and type 1 for its lazy starAnimators, so the star list is built before any
 * animators are made for it.
 */
package com.health.sleeptracker.ui.score

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView

class ScoreGuideThreeAnimFactory(
    private val dialog: ScoreGuideThreeDialog,
    private val type: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                // Index 0 is iconTwo and index 4 is iconSix, and the dialog's checkAnim starts the
                // stars in this order.
                ArrayList<ImageView>().apply {
                    dialog.mViewBind.apply {
                        add(iconTwo)
                        add(iconThree)
                        add(iconFour)
                        add(iconFive)
                        add(iconSix)
                    }
                }
            }

            else -> {
                ArrayList<AnimatorSet>().apply {
                    dialog.starViews.forEach { view ->
                        val animSet = AnimatorSet()

                        // This is the same 400 ms curve as the second guide, with about 133 ms per
                        // segment, overshooting to 1.1 before settling at 1.0.
                        val animatorX = ObjectAnimator.ofFloat(
                            view,
                            View.SCALE_X,
                            0.0f,
                            0.55f,
                            1.1f,
                            1.0f
                        ).apply {
                            duration = 400L
                            interpolator = LinearInterpolator()
                        }

                        val animatorY = ObjectAnimator.ofFloat(
                            view,
                            View.SCALE_Y,
                            0.0f,
                            0.55f,
                            1.1f,
                            1.0f
                        ).apply {
                            duration = 400L
                            interpolator = LinearInterpolator()
                        }

                        animSet.playTogether(animatorX, animatorY)
                        add(animSet)
                    }
                }
            }
        }
    }
}
