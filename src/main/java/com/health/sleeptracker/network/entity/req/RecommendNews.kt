/*
 * Holds a type, an optional token and two optional category ids defaulting to null.
 */
package com.health.sleeptracker.network.entity.req

data class RecommendNews(
    val type: Int,
    val token: String?,
    val top_category_id: Int? = null,//文章分类id
    val category_id: Int? = null// 子分类id
)
