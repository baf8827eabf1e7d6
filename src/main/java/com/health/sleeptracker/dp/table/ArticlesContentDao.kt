package com.health.sleeptracker.dp.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface ArticlesContentDao {
    /**
     * Overwrites rows with the same id; returns one row id per entity, in order.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(vararg list: ArticlesContentEntity): List<Long>

    @Transaction
    @Query("select * from ArticlesContentEntity where id=:id")
    suspend fun query(id: Int): ArticlesContentEntity?

    @Transaction
    @Query("select * from ArticlesContentEntity ")
    suspend fun queryAll(): List<ArticlesContentEntity>
}
