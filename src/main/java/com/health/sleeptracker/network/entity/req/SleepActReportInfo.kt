/*
 * One scoring interval, with its begin and end times and the score it adds, serialized under
 * snake_case keys.
 */
package com.health.sleeptracker.network.entity.req

import com.google.gson.annotations.SerializedName

data class SleepActReportInfo(
    @SerializedName("begin_time")
    val beginTime: Long,

    @SerializedName("end_time")
    val endTime: Long,

    @SerializedName("add_score")
    val addScore: Int,
)
