/*
 * Room table holding one row per article id with its type, content text and update time.
 */
package com.health.sleeptracker.dp.table

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ArticlesContentEntity")
data class ArticlesContentEntity(
    @PrimaryKey
    var id: Int,
    var type: Int,
    var content: String,
    var updateTime: Int,
)
