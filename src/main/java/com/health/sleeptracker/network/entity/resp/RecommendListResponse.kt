package com.health.sleeptracker.network.entity.resp

import com.google.gson.annotations.SerializedName

/** Reply of /api/content/recommendList. */
data class RecommendListResponse(
    @SerializedName("list")
    val list: List<Recommend>?
)
