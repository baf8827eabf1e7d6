package com.health.sleeptracker.dp.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface TorviMexMessageDao {
    /**
     * Overwrites messages with the same id; returns one row id per message, in order.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(vararg entity: TorviMexMessageEntity): List<Long>

    /**
     * The newest [limit] messages of one conversation, newest first.
     */
    @Query("SELECT * FROM TorviMexMessageEntity WHERE conversationId=:conversationId ORDER BY createTime DESC LIMIT :limit")
    suspend fun queryMessage(conversationId: Int, limit: Int): List<TorviMexMessageEntity>

    /**
     * Deletes a whole conversation and returns the number of messages removed.
     */
    @Query("DELETE FROM TorviMexMessageEntity WHERE conversationId=:conversationId")
    suspend fun deleteByConversationId(conversationId: Int): Int
}
