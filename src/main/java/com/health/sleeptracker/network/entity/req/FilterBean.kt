/*
 * Pairs a data type code with an id, under the keys "data_type" and "id".
 */
package com.health.sleeptracker.network.entity.req

import com.google.gson.annotations.SerializedName

data class FilterBean(@SerializedName("data_type") val dataType: Int, @SerializedName("id") val id: Int)
