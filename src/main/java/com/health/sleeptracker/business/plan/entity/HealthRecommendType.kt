/*
 * Lists the kinds of health recommendation the plan can give: walking and drinking water.
 */
package com.health.sleeptracker.business.plan.entity

enum class HealthRecommendType{
	WALK,  // 步行
	WATER, // 饮水
}
