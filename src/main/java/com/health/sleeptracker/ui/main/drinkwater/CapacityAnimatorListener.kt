/*
 * Updates the activity's amount text on each animation frame with its total plus a fraction of
 * amplitude.
 */
package com.health.sleeptracker.ui.main.drinkwater

import android.animation.ValueAnimator
import com.health.sleeptracker.utils.CapacityUnitUtil
import kotlin.math.abs

class CapacityAnimatorListener(private val activity: WaterActivity, private val amplitude: Float,
                               private val startValue: Float, private val fromValue: Float,
                               private val toValue: Float
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
       // The fraction shrinks with distance from startValue: from 0, to 100, start 0 and value 50
       // add half the amplitude.
       activity.binding.amountText.text = CapacityUnitUtil.formatWithUnit(
            activity.totalCapacity + (1 - abs(animation.animatedValue as Float - startValue) / abs(fromValue - toValue)) * amplitude
        )
    }
}
