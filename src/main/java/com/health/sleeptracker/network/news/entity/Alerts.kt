package com.health.sleeptracker.network.news.entity

/**
 * Holds two strings, headline_text and text_md5, with data-class value equality and copy.
 */
data class Alerts(
    val headline_text: String,
    val text_md5: String,
)
