/*
 * Pairs an integer type with a token that may be null.
 */
package com.health.sleeptracker.network.news.entity

data class NewsInfoList(
    val type: Int,
    val token: String?
)
