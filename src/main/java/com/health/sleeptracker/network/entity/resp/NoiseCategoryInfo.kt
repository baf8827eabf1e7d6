/*
 * Gson-mapped noise category whose category_id and name fill mutable fields.
 */
package com.health.sleeptracker.network.entity.resp

import com.google.gson.annotations.SerializedName

data class NoiseCategoryInfo(
    @SerializedName("category_id")
    var categoryId: Long,
    @SerializedName("name")
    var name: String
)
