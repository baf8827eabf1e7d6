/*
 * Gson model for one clock-in period: begin and end timestamps, with the JSON score read into
 * addScore.
 */
package com.health.sleeptracker.network.entity.resp

import com.google.gson.annotations.SerializedName

data class SleepDayClockInfo(
    @SerializedName("begin_time")
    val beginTime: Long,
    @SerializedName("end_time")
    val endTime: Long,
    @SerializedName("score")
    val addScore: Int
)
