/*
 * News row keyed by newsId, whose updateTime drives paging order and age-based deletion.
 */
package com.health.sleeptracker.dp.table

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "NewsEntity")
data class NewsEntity(
    @PrimaryKey
    val newsId: Long = 0L,
    val newsContent: String,
    val updateTime :Long
)
