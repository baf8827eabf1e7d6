/*
 * Averages the confidence values of classified sleep events into a whole-number score.
 */
@file:JvmName("SleepEntityKt")

package com.health.sleeptracker.dp.table

fun List<SleepClassifyEventEntity>.toScore(): Int {
    var i = 0
    this.forEach {
        i += it.confidence
    }
    // Float division truncates, so 70 and 85 give 77. An empty list gives 0F/0, which is NaN, and
    // NaN.toInt() is 0.
    return (i * 1F / this.size).toInt()
}
