/*
 * Request body with one id, typed Long where ArticlesDetailReq uses Int.
 */
package com.health.sleeptracker.network.entity.req

data class DreamDetailReq(
    val id: Long
)
