/*
 * Wraps the JSON list of clock-in periods, which is null when the response omits it.
 */
package com.health.sleeptracker.network.entity.resp

import com.google.gson.annotations.SerializedName

data class SleepDayClockResp(
    @SerializedName("list")
    val sleepDayClockList: MutableList<SleepDayClockInfo>?
)
