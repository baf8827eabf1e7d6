/*
 * Holds a single nullable token string, with data-class equality.
 */
package com.health.sleeptracker.network.news.entity

data class NewestNews(
    val token: String?,
)
