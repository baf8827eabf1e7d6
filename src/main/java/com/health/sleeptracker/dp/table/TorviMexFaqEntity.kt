package com.health.sleeptracker.dp.table

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One suggested question of the AI doctor. The server's FAQ list items are parsed straight into
 * this type, and the same rows are kept as the local cache.
 */
@Entity
data class TorviMexFaqEntity(
    @PrimaryKey
    val id: Int = 0,
    val content: String = "",
)
