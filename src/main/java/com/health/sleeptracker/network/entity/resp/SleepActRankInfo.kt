/*
 * Gson model of one ranking entry from the activity leaderboard.
 */
package com.health.sleeptracker.network.entity.resp

import com.google.gson.annotations.SerializedName
import kotlin.math.roundToInt

/**
 * Description:用户排名信息
 */
data class SleepActRankInfo(
    @SerializedName("user_name") val userName: String,
    @SerializedName("user_id") val userId: Long,
    @SerializedName("user_photo") val userPhoto: String?,
    @SerializedName("vip_time") val vipTime: Long,
    @SerializedName("rank") val rank: Int,
    @SerializedName("sleep_days") val clockDays: Int,
    @SerializedName("sleep_score") val sleepScore: Int,
) {
    /**
     * Treats vipTime as seconds and rounds to the nearest whole day, e.g. 129600 → 1.5 → 2, 43199
     * → about 0.49998 → 0.
     */
    val vipDays: Int
        get() = (vipTime / 3600f / 24f).roundToInt()
}
