package com.health.sleeptracker.network.entity.resp

import androidx.annotation.StringRes

/** One row of a recipe's nutrition table: its name (a string resource), amount and unit. */
data class NutritionalComposition(
    @StringRes val title: Int,
    val value: Float,
    val unit: String
) {
    /** The row's name, as the adapter reads it. */
    @get:StringRes
    val nameId: Int get() = title
}
