package com.pressure.network.entity.req

import com.google.gson.annotations.SerializedName

/** Body of /api/content/meditationList: the meditation category to list. */
data class MeditationReq(
    @SerializedName("category")
    val category: Int
)
