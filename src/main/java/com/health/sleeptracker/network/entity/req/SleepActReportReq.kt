/*
 * Groups the score intervals of one activity into a single request body with snake_case keys.
 */
package com.health.sleeptracker.network.entity.req

import com.google.gson.annotations.SerializedName

data class SleepActReportReq(
	// 活动id
	@SerializedName("activity_id")
	val activityId: Long,

	// 得分列表
	@SerializedName("score_list")
	val scoreList: List<SleepActReportInfo>,
)
