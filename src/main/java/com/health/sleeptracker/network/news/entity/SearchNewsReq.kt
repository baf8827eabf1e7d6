/*
 * Search request with a keyword, a top category id and a token, each nullable.
 */
package com.health.sleeptracker.network.news.entity

data class SearchNewsReq(
    val top_category_id: Int?,
    val key_word: String?,
    val token: String?
)
