/*
 * Request body carrying one issue string, whose SerializedName matches the property name.
 */
package com.health.sleeptracker.network.entity.req

import com.google.gson.annotations.SerializedName

data class SleepDayClockReq(
    @SerializedName("issue")
    val issue: String
)
