/*
 * Static helpers that start an animation on a given view at once: spring pairs for scale and Y
 * translation, ObjectAnimators for translation, alpha, scale and rotation, a looping AnimatorSet
 * for a guide hint, and a layout animation for a ViewGroup's children. No state is kept between
 * calls; only rotate hands back its animator.
 */
package com.ui.basers.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import com.ui.basers.R

class AnimUtils {
    companion object {
        /**
         * [scale]缩放比例
         */
        fun scaleAnimationBySpring(
            view: View,
            scale: Float,
            listener: DynamicAnimation.OnAnimationEndListener? = null
        ) {
            // Both springs start from the view's current scale and settle on scale. The end
            // listener goes on the X spring only, so it fires once, when X comes to rest.
            SpringAnimation(view, SpringAnimation.SCALE_X, scale).apply {
                spring.stiffness = SpringForce.STIFFNESS_LOW
                spring.dampingRatio = SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY
                start()
                addEndListener(listener)
            }
            SpringAnimation(view, SpringAnimation.SCALE_Y, scale).apply {
                spring.stiffness = SpringForce.STIFFNESS_LOW
                spring.dampingRatio = SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY
                start()
            }
        }

        //view Y坐标变化
        fun translationY(
            view: View,
            duration: Long,
            repeat: Boolean,
            vararg values: Float
        ) {
            ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, *values).apply {
                this.duration = duration
                interpolator = AccelerateDecelerateInterpolator()
                // With repeat false, repeatCount 1 still plays the values a second time after the
                // first pass, so the run lasts twice duration; with repeat true it loops without
                // end.
                repeatCount = if (repeat) ValueAnimator.INFINITE else 1
            }.run {
                start()
            }
        }

        //view Y坐标变化
        fun translationY(
            view: View,
            duration: Long,
            animListener: Animator.AnimatorListener?,
            from: Float,
            to: Float
        ) {
            ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, from, to).apply {
                this.duration = duration
                interpolator = AccelerateDecelerateInterpolator()
                animListener?.let {
                    addListener(it)
                }
            }.run {
                start()
            }
        }

        /**
         * [x]、[y]起始缩放比例（为0时不设置），[targetScale] 是最终的比例
         */
        fun scaleAnimationBySpring(
            view: View,
            x: Float,
            y: Float,
            targetScale: Float,
            listener: DynamicAnimation.OnAnimationEndListener? = null
        ) {
            // A zero x or y means keep the current scale, so a start scale of exactly 0 can't be
            // asked for. For example, x = 0.5 and y = 0 start X at half size and leave Y where it
            // is; both then spring to targetScale.
            if (x != 0f) {
                view.scaleX = x
            }
            if (y != 0f) {
                view.scaleY = y
            }
            SpringAnimation(view, SpringAnimation.SCALE_X, targetScale).apply {
                spring.stiffness = SpringForce.STIFFNESS_LOW
                spring.dampingRatio = SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY
                start()
                addEndListener(listener)
            }
            SpringAnimation(view, SpringAnimation.SCALE_Y, targetScale).apply {
                spring.stiffness = SpringForce.STIFFNESS_LOW
                spring.dampingRatio = SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY
                start()
            }
        }

        fun alphaAnim(
            view: View,
            duration: Long,
            listener: Animator.AnimatorListener?,
            vararg values: Float
        ) {
            // Animates the "alpha" property by name through all given values in order, with the
            // animator's default interpolator.
            val objectAnim =
                ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("alpha", *values))
            objectAnim.duration = duration
            if (listener != null) {
                objectAnim.addListener(listener)
            }
            objectAnim.start()
        }

        fun handGuideAnim(
            view: View,
            x: Float = 0f,
            y: Float = 0f,
        ) {
            view.visibility = View.VISIBLE
            // Each axis goes from its start, DisplayUtil.dp2px(10f) toward smaller values, and
            // back, so the view nudges up and left and returns. Both animators repeat forever.
            val translationY = ObjectAnimator
                .ofFloat(
                    view, View.TRANSLATION_Y,
                    y, y - DisplayUtil.dp2px(10f), y
                ).apply {
                    repeatCount = ObjectAnimator.INFINITE
                }
            val translationX = ObjectAnimator
                .ofFloat(
                    view, View.TRANSLATION_X,
                    x, x - DisplayUtil.dp2px(10f), x
                ).apply {
                    repeatCount = ObjectAnimator.INFINITE
                }
            // The set's duration and interpolator are applied to each child, so every
            // back-and-forth cycle lasts 1000 ms at constant speed. The set is not returned to the
            // caller.
            AnimatorSet().run {
                playTogether(
                    translationY,
                    translationX
                )
                interpolator = LinearInterpolator()
                duration = 1000L
                start()
            }
        }

        fun rotate(view: View, duration: Long = 4000L): ObjectAnimator {
            // Starting from rotation mod 360 keeps the range one full turn from the current angle:
            // 450 gives 90 to 450, and -30 gives -30 to 330. The animator is returned so the
            // caller can cancel the endless spin.
            val translationY = ObjectAnimator
                .ofFloat(
                    view, "rotation",
                    view.rotation % 360, 360 + view.rotation % 360
                ).apply {
                    interpolator = LinearInterpolator()
                    this.duration = duration
                }.apply {
                    repeatCount = ObjectAnimator.INFINITE
                    repeatMode = ObjectAnimator.RESTART
                }
            translationY.start()

            return translationY
        }


        fun runLayoutAnimationFromBottom(
                root: ViewGroup
        ) {
            root.layoutAnimation = AnimationUtils.loadLayoutAnimation(root.context, R.anim.layout_animation_from_bottom)
            // Sets the layout_animation_from_bottom resource as the root's layout animation;
            // scheduleLayoutAnimation plays it over the children on the next layout pass.
            root.scheduleLayoutAnimation()
        }

        fun scaleY(
            view: View,
            duration: Long,
            listener: Animator.AnimatorListener?,
            vararg values: Float
        ) {
            val objectAnim =
                ObjectAnimator.ofFloat(view, View.SCALE_Y, *values)
            objectAnim.duration = duration
            objectAnim.interpolator = AccelerateDecelerateInterpolator()
            if (listener != null) {
                objectAnim.addListener(listener)
            }
            objectAnim.start()
        }

        fun transYAnimationBySpring(
            view: View,
            startY: Float,
            currentY: Float,
            stiffness: Float = SpringForce.STIFFNESS_VERY_LOW,
            dampingRatio: Float = SpringForce.DAMPING_RATIO_LOW_BOUNCY,
            listener: DynamicAnimation.OnAnimationEndListener? = null
        ) {
            // A zero startY keeps the current translation, and the spring then runs from there to
            // currentY, its final position.
            if (startY != 0f) {
                view.translationY = startY
            }
            SpringAnimation(view, SpringAnimation.TRANSLATION_Y, currentY).apply {
                spring.stiffness = stiffness
                spring.dampingRatio = dampingRatio
                // The listener is added before start. Stiffness and damping default to very low
                // and low-bouncy, softer than the scale springs.
                addEndListener(listener)
                start()
            }
        }
    }



}
