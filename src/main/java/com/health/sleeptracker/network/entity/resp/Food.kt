/*
 * One food entry: a unit index, a float value and the FoodItem it refers to.
 */
package com.health.sleeptracker.network.entity.resp

import com.google.gson.annotations.SerializedName

data class Food(
    @SerializedName("unit_index") var unitIndex: Int,
    @SerializedName("value") var value: Float,
    @SerializedName("food") var foodItems: FoodItem
)
