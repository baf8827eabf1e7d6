/*
 * Pairs the current and previous animal activities; either may be null.
 */
package com.health.sleeptracker.network.entity.resp

import com.google.gson.annotations.SerializedName

data class AnimalActivityResp(
    @SerializedName("cur_activity")
    val curActivity: AnimalActivityInfo?,
    @SerializedName("last_activity")
    val lastActivity: AnimalActivityInfo?
)
