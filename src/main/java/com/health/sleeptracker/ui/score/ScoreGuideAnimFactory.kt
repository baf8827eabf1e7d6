/*
 * Builds, for a ScoreGuideDialog, either its star image views or the animators that play on them,
 * chosen by the type given at construction. Type 0 returns five ImageViews from the binding. Type
 * 1 returns one scale pop-in AnimatorSet per view in the dialog's starViews. Any other type
 * returns one looping bob-and-pulse set on item2. The result is typed Any, so callers cast it to
 * the shape their type yields, and each invoke call builds new objects.
 */
package com.health.sleeptracker.ui.score

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.health.sleeptracker.utils.DisplayUtil

class ScoreGuideAnimFactory(
    private val dialog: ScoreGuideDialog,
    private val type: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                // The list keeps add order, so index 0 is item3 and index 4 is item7.
                ArrayList<ImageView>().apply {
                    dialog.mViewBind.apply {
                        add(item3)
                        add(item4)
                        add(item5)
                        add(item6)
                        add(item7)
                    }
                }
            }

            1 -> {
                ArrayList<AnimatorSet>().apply {
                    // starViews is read from the dialog here rather than passed in, so it must be
                    // usable when this branch runs.
                    dialog.starViews.forEach { view ->
                        val animSet = AnimatorSet()

                        // Four evenly spaced keyframes over 500 ms give three segments of about
                        // 167 ms: the view grows from 0 to 0.55, overshoots to 1.1, then settles
                        // at 1.0.
                        val animatorX = ObjectAnimator.ofFloat(
                            view,
                            View.SCALE_X,
                            0.0f,
                            0.55f,
                            1.1f,
                            1.0f
                        ).apply {
                            duration = 500L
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
                            duration = 500L
                            interpolator = LinearInterpolator()
                        }

                        // X and Y run together so the star scales evenly; the set is only
                        // collected here and is not started.
                        animSet.playTogether(animatorX, animatorY)
                        add(animSet)
                    }
                }
            }

            else -> {
                AnimatorSet().apply {

                    // Moves item2 up by 20 dp, converted to pixels, and back to 0 over 1440 ms,
                    // which is 720 ms each way.
                    val star2Animator = ObjectAnimator.ofFloat(
                        dialog.mViewBind.item2,
                        View.TRANSLATION_Y,
                        0f,
                        (0f - DisplayUtil.dpToPx(20f)),
                        0f
                    ).apply {
                        duration = 1440L
                        interpolator = LinearInterpolator()
                        // With INFINITE repeats the set does not end by itself, so whoever starts
                        // it has to cancel or end it.
                        repeatCount = ValueAnimator.INFINITE
                    }

                    // Shrinks item2 to 88% and back in step with the upward move, so the star is
                    // smallest at the top of its path.
                    val star2AnimatorX = ObjectAnimator.ofFloat(
                        dialog.mViewBind.item2,
                        View.SCALE_X,
                        1f,
                        0.88f,
                        1f,
                    ).apply {
                        duration = 1440L
                        interpolator = LinearInterpolator()
                        repeatCount = ValueAnimator.INFINITE
                    }

                    val star2AnimatorY = ObjectAnimator.ofFloat(
                        dialog.mViewBind.item2,
                        View.SCALE_Y,
                        1f,
                        0.88f,
                        1f,
                    ).apply {
                        duration = 1440L
                        interpolator = LinearInterpolator()
                        repeatCount = ValueAnimator.INFINITE
                    }

                    playTogether(star2Animator, star2AnimatorX, star2AnimatorY)

                }
            }
        }
    }
}
