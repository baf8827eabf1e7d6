package com.health.sleeptracker.network.entity.resp

import com.google.gson.annotations.SerializedName

/**
 * The user's result in the last settled sleep check-in activity: rank, the VIP time won
 * ([vipTime] seconds, ending at [vipExpireTime], seconds) and whether the activity is settled
 * ([isSettlement] 2 = settled).
 */
data class SleepActLastRewardInfo(
    @SerializedName("activity_id") val activityId: Long,
    @SerializedName("user_id") val userId: Long,
    @SerializedName("name") val name: String,
    @SerializedName("issue") val issue: String,
    @SerializedName("vip_time") val vipTime: Long,
    @SerializedName("vip_expire_time") val vipExpireTime: Long,
    @SerializedName("rank") val rank: Int,
    @SerializedName("is_settlement") val isSettlement: Int,
) {
    /** When the reward was made (ms); set by the screens that show an older reward. */
    @SerializedName("create_time")
    var createTime: Long = 0L

    /** The VIP time in whole days. */
    val vipDays: Long get() = vipTime / 86_400L
}
