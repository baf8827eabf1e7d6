/*
 * Turns one sleep-stage interval's confidence into a chart bar color and height, plus its
 * duration.
 */
package com.health.sleeptracker.model

import com.health.sleeptracker.ext.getColor

data class SleepStagesBean(
    val startTime: Long,
    val endTime: Long,
    var confidence: Int,
) {
    val barColor: Int
        get() = when {
            // -1 is tested before < 33, which it would otherwise match.
            confidence == -1 -> 2131165483.getColor()
            confidence < 33 -> 2131165479.getColor()
            confidence < 45 -> 2131165482.getColor()
            confidence in 45..66 -> 2131165481.getColor()
            else -> 2131165480.getColor()
        }

    val barHeight: Int
        get() = when {
            confidence == -1 -> 10
            confidence < 33 -> 25
            confidence < 45 -> 45
            // Height follows the same thresholds as barColor, e.g. confidence 50 gives 70 and 67
            // gives 100.
            confidence in 45..66 -> 70
            else -> 100
        }

    val duration: Long
        get() {
            return endTime - startTime
        }
}
