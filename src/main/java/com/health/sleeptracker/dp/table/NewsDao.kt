/*
 * Room DAO for cached news rows, where callers insert or replace by newsId, look up one item, page
 * newest-first by updateTime, and prune rows older than a cutoff.
 */
package com.health.sleeptracker.dp.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface NewsDao {

    @Transaction
    @Query("DELETE FROM NewsEntity")
    suspend fun deleteAll()

    /**
     * Returns the count of rows whose updateTime is strictly below time.
     */
    @Transaction
    @Query("DELETE FROM NewsEntity WHERE updateTime<:time")
    suspend fun deleteByTime(time: Long): Int

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(news: NewsEntity)

    @Transaction
    @Query("select * from NewsEntity where newsId =:id limit 1")
    suspend fun queryNewsEntity(id: Long): NewsEntity?

    @Query("SELECT EXISTS(SELECT 1 FROM NewsEntity WHERE newsId = :newsId)")
    fun hasNewsWithId(newsId: Long): Boolean

    /**
     * With pageSize 20 and offset 40 this yields rows 41 to 60, newest first.
     */
    @Query("SELECT * FROM NewsEntity ORDER BY updateTime DESC LIMIT :pageSize OFFSET :offset")
    fun queryNewsByPage(pageSize: Int, offset: Int): List<NewsEntity>?
}
