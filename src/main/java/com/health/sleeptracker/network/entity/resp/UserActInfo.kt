/*
 * Gson maps a user's activity summary, with VIP time held in seconds and the JSON sleep_days key
 * stored as clockDays.
 */
package com.health.sleeptracker.network.entity.resp

import com.google.gson.annotations.SerializedName
import kotlin.math.roundToInt

data class UserActInfo(
    @SerializedName("user_name")
    val userName: String,
    @SerializedName("user_id")
    val userId: Long,
    @SerializedName("user_photo")
    val userPhoto: String?,
    @SerializedName("vip_time")
    val vipTime: Long, // seconds
    @SerializedName("rank")
    val rank: Int,
    @SerializedName("sleep_days")
    val clockDays: Int,
    @SerializedName("sleep_score")
    val sleepScore: Int
) {
    /**
     * Converts VIP seconds to whole days rounded to nearest, e.g. 129600 s gives 1.5 days, rounded
     * to 2.
     */
    val vipDays: Int
        get() = (vipTime / 3600.0f / 24.0f).roundToInt()
}
