/*
 * Declares the FAQ cache: read every cached question, or write a list of questions in one
 * transaction, replacing any row whose id is already stored.
 */
package com.health.sleeptracker.dp.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface TorviMexFaqDao {
    @Query("SELECT * FROM TorviMexFaqEntity")
    suspend fun queryAllFaq(): List<TorviMexFaqEntity>

    /**
     * Overwrites cached questions with the same id.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(list: List<TorviMexFaqEntity>)
}
