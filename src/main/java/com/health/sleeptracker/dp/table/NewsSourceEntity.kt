/*
 * Row pairing a newsId with a source id, whose composite key allows each pair once, stored with
 * its publishTime.
 */
package com.health.sleeptracker.dp.table

import androidx.room.Entity
import com.health.sleeptracker.model.NewsShowSource

@Entity(tableName = "NewsSourceEntity", primaryKeys = arrayOf("newsId", "source"))
data class NewsSourceEntity(
    var newsId : Long = 0L,
    var source :Int = NewsShowSource.Health.id,
    var publishTime :Long = 0,
)
