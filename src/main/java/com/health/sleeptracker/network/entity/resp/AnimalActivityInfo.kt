/*
 * Gson-mapped data for one animal ranking activity: id, period, end timestamp, remaining time and
 * ranked animals.
 */
package com.health.sleeptracker.network.entity.resp

import com.google.gson.annotations.SerializedName

/**
 * rankList is nullable, so callers must handle an activity with no ranking.
 */
data class AnimalActivityInfo(
    @SerializedName("activity_id")
    val activityId: Long, // 活动id
    @SerializedName("issue")
    val issue: String, // 活动期
    @SerializedName("end_time")
    val endTime: Long, // 活动截止时间戳
    @SerializedName("left_time")
    val leftTime: Long, // 活动剩余时间
    @SerializedName("rank_list")
    val rankList: List<AnimalRankInfo>?
)
