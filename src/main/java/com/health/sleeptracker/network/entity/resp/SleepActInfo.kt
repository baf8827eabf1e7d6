package com.health.sleeptracker.network.entity.resp

import com.google.gson.annotations.SerializedName

/**
 * One sleep check-in activity: its id, name and issue (e.g. "2024-05"), start and end (seconds)
 * and the reward of each rank range.
 */
data class SleepActInfo(
    @SerializedName("activity_id") val activityId: Long,
    @SerializedName("name") val name: String?,
    @SerializedName("issue") val issue: String?,
    @SerializedName("start_time") val startTime: Long,
    @SerializedName("end_time") val endTime: Long,
    @SerializedName("reward_list") val rewardInfoList: List<SleepActRewardInfo> = emptyList(),
)

/** The reward for ranks [beginRank]..[endRank]: [vipTime] seconds of VIP (0 = none). */
data class SleepActRewardInfo(
    @SerializedName("begin_rank") val beginRank: Int,
    @SerializedName("end_rank") val endRank: Int,
    @SerializedName("vip_time") val vipTime: Long,
) {
    /** The VIP time in whole days. */
    val vipDays: Long get() = vipTime / 86_400L
}
