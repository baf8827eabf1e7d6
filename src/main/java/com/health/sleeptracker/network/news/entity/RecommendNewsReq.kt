/*
 * Request for recommended news; both category ids default to null when omitted.
 */
package com.health.sleeptracker.network.news.entity

data class RecommendNewsReq(
    val token: String?,
    val type: Int,
    val top_category_id: Int? = null,
    val category_id: Int? = null
)
