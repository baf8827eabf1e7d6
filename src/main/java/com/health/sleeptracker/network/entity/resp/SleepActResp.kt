package com.health.sleeptracker.network.entity.resp

import com.google.gson.annotations.SerializedName

/**
 * Description:活动信息
 */
data class SleepActResp(
    @SerializedName("activity_info") val sleepActInfo: SleepActInfo
)
