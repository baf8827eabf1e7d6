/*
 * Request body carrying only an integer type, serialized under the key type.
 */
package com.health.sleeptracker.network.entity.req

data class SleepArticleListReq(
	val type: Int
)
