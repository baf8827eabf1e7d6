/*
 * Gson-mapped unit entry that pairs a value and unit label with a nutrition multiplier, index and
 * id; every field is mutable.
 */
package com.health.sleeptracker.network.entity.resp

import com.google.gson.annotations.SerializedName

data class Units(
    @SerializedName("value")
    var value: Float,
    @SerializedName("unit")
    var unit: String ,
    @SerializedName("nutrition_multiplier")
    var nutritionMultiplier: Float ,
    @SerializedName("index")
    var index: Int,
    @SerializedName("id")
    var id: Long)
