/*
 * Gson response wrapper carrying the optional user_activity reward info.
 */
package com.health.sleeptracker.network.entity.resp

import com.google.gson.annotations.SerializedName

data class SleepActLastRewardResp(
    @SerializedName("user_activity") val lastRewardInfo: SleepActLastRewardInfo?
)
