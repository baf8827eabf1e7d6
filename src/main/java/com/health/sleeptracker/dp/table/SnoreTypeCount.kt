/*
 * Pairs a snore type value with the number of times it occurs.
 */
package com.health.sleeptracker.dp.table

data class SnoreTypeCount(
    val snoreType: Int,
    val count: Int
)
