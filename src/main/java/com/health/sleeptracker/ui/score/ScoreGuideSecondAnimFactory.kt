/*
 * Builds, for a ScoreGuideSecondDialog, either its five icon views (type 0) or one scale pop-in
 * AnimatorSet per view in the dialog's imageViews (any other type). The return is typed Any, so
 * callers cast it to the list type that matches the type they passed.
 */
package com.health.sleeptracker.ui.score

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView

class ScoreGuideSecondAnimFactory(
    private val dialog: ScoreGuideSecondDialog,
    private val type: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                // Add order fixes the list order: index 0 is iconTwo and index 4 is iconSix.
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
                    dialog.imageViews.forEach { view ->
                        val animSet = AnimatorSet()

                        // Over 400 ms, four keyframes give three segments of about 133 ms: 0 to
                        // 0.55, an overshoot to 1.1, then a settle at 1.0.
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

                        // The sets are only built and collected here, so starting them and spacing
                        // them apart is up to the caller.
                        animSet.playTogether(animatorX, animatorY)
                        add(animSet)
                    }
                }
            }
        }
    }
}
