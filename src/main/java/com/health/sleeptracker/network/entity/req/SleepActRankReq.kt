/*
 * Request body carrying one activity ID, which Gson writes under the key activity_id.
 */
package com.health.sleeptracker.network.entity.req

import com.google.gson.annotations.SerializedName

data class SleepActRankReq(
    @SerializedName("activity_id")
    val activityId: Long
)
