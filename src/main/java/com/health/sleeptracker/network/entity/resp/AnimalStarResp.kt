/*
 * Links an activity id and period to one optional ranked animal, reusing AnimalRankInfo.
 */
package com.health.sleeptracker.network.entity.resp

import com.google.gson.annotations.SerializedName

data class AnimalStarResp(
    @SerializedName("activity_id")
    val activityId: Long,  // 活动id
    @SerializedName("issue")
    val issue: String,      // 活动期
    val animal: AnimalRankInfo?
)
