package com.health.sleeptracker.dp.table

import androidx.room.Dao
import androidx.room.Query

@Dao
interface TorviMexConversationDao {
    /**
     * One row per conversation: its latest message, newest conversation first.
     */
    @Query("SELECT * FROM TorviMexMessageEntity WHERE id IN (SELECT MAX(id) FROM TorviMexMessageEntity GROUP BY conversationId) ORDER BY createTime DESC")
    suspend fun queryConversations(): List<TorviMexMessageEntity>
}
