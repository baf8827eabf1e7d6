/*
 * Converts a step count to kilometres from a stride derived from the cached user height.
 */
package com.health.sleeptracker.ui.walk.util

import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.ext.roundTo

object WalkUtil {

    /**
     * 计算距离（公里）
     * @param stepCount 步数
     */
    fun calcDistanceKm(stepCount: Float): Float {
        // For example, a height of 170 gives a 68 cm stride, and 10000 steps make 680000 cm, which
        // is 6.8 km.
        val strideCm = CacheControl.userHeight * 0.4f
        val distanceCm = strideCm * stepCount
        return (distanceCm / 100000f).roundTo(2)
    }

}
