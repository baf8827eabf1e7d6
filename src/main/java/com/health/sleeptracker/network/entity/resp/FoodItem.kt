/*
 * Gson maps a food search result onto this holder: brand, description, nested nutrition values and
 * the list of serving units, with snake_case JSON keys.
 */
package com.health.sleeptracker.network.entity.resp

import com.google.gson.annotations.SerializedName

/**
 * Every property is non-null in Kotlin, but Gson can still leave one null if its key is absent
 * from the JSON.
 */
data class FoodItem(
    @SerializedName("brand_name")
    var brandName: String,
    @SerializedName("description")
    var description: String,
    @SerializedName("nutritional_contents")
    var nutritionalContents: NutritionalContent,
    @SerializedName("units")
    var units: ArrayList<Units>
)
