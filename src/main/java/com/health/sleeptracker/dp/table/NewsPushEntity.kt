/*
 * Push queue row keyed by newsId, whose mutable isPushed lets a row be flipped and saved again.
 */
package com.health.sleeptracker.dp.table

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "NewsPushEntity")
data class NewsPushEntity(
    @PrimaryKey
    val newsId: Long = 0L,
    var isPushed :Boolean,
    val pushType :Int,
    val newsContent: String,
    val updateTime :Long
)
