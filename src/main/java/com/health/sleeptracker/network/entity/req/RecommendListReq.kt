/*
 * Holds a type code and FilterBean list, sent by Gson as type and filter_list.
 */
package com.health.sleeptracker.network.entity.req

import com.google.gson.annotations.SerializedName

data class RecommendListReq(
    @SerializedName("type")
    val type: Int,
    @SerializedName("filter_list")
    val filterList: List<FilterBean>
)
