package com.health.sleeptracker.network.entity.resp

import com.google.gson.annotations.SerializedName

/**
 * Description:排行榜信息
 */
data class SleepActRankResp(
    @SerializedName("rank_list") val rankList: List<SleepActRankInfo>?,
    @SerializedName("user_activity") val userActInfo: UserActInfo?,
)
