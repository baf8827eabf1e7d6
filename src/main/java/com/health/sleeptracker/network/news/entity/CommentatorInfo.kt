package com.health.sleeptracker.network.news.entity

/**
 * Holds a name and a photo string, with data-class equality.
 */
data class CommentatorInfo(
    val name:String,
    val photo:String
)
