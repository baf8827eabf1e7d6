/*
 * Starts common view animations right away: an endless linear spin, springs that return both scale
 * axes to 1, and a one-second eased slide on Y. Only rotateContinuously returns its animator,
 * which callers need in order to stop the infinite spin.
 */
package com.health.sleeptracker.utils

import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce

object AnimationUtil {
    /**
     * 持续旋转
     * @param view
     * @param duration 动画执行的时长（以毫秒为单位）
     */
    @JvmStatic
    fun rotateContinuously(view: View, duration: Long): ObjectAnimator {
        // Taking the current rotation modulo 360 continues the spin from where the view already
        // is: a view at 450 degrees animates from 90 to 450 on each pass.
        val startRotation = view.rotation % 360
        return ObjectAnimator.ofFloat(view, "rotation", startRotation, startRotation + 360f).apply {
            setDuration(duration)
            setInterpolator(LinearInterpolator())
            repeatCount = ObjectAnimator.INFINITE  // 无限重复
            this.repeatMode = ObjectAnimator.RESTART  // 每次重复都是新的动画
            start()
        };
    }

    @JvmStatic
    fun springScale(view: View) {
        // Each spring pulls its scale toward a final value of 1, starting from the view's current
        // scale. With low stiffness and low-bouncy damping, X and Y settle independently.
        val springAnimationX = SpringAnimation(view, DynamicAnimation.SCALE_X, 1f)
        springAnimationX.spring.stiffness = SpringForce.STIFFNESS_LOW
        springAnimationX.spring.dampingRatio = SpringForce.DAMPING_RATIO_LOW_BOUNCY
        springAnimationX.start()
        springAnimationX.addEndListener { animation, canceled, value, velocity ->
            // 动画结束时会触发这里
        }

        // 创建一个SpringAnimation来动画Y轴缩放
        val springAnimationY = SpringAnimation(view, DynamicAnimation.SCALE_Y, 1f)
        springAnimationY.spring.stiffness = SpringForce.STIFFNESS_LOW
        springAnimationY.spring.dampingRatio = SpringForce.DAMPING_RATIO_LOW_BOUNCY
        springAnimationY.start()
    }

    @JvmStatic
    fun animateTranslationY(
        view: View,
        values: FloatArray,
        animatorUpdateListener: ValueAnimator.AnimatorUpdateListener?,
        animatorListenerAdapter: AnimatorListenerAdapter? = null) {
        val animation: ObjectAnimator =
            ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, *values)
        animation.duration = 1000 // 动画持续时间，单位毫秒
        animation.interpolator = AccelerateDecelerateInterpolator()
        animatorUpdateListener?.let { addUpdateListener ->
            animation.addUpdateListener(animatorUpdateListener)
        }
        animatorListenerAdapter?.let {
            animation.addListener(it)
        }
        animation.start()
    }
}
