package com.health.sleeptracker.dp.table

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * There is no unique index on musicId with musicCategoryId, so duplicate pairs can be stored.
 */
@Entity
data class MusicDownloadEntity(
    @PrimaryKey(autoGenerate = true) var id: Long? = null,
    var musicId: Int,
    var musicCategoryId: Int,
)
