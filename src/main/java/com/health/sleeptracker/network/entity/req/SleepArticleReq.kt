/*
 * Request body carrying a single integer id, serialized under the key id.
 */
package com.health.sleeptracker.network.entity.req

data class SleepArticleReq(
	val id: Int
)
