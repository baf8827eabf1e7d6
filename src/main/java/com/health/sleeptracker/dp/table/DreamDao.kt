/*
 * Room access to cached dream rows, read by dreamId together with language. insertOrUpdate
 * replaces a row with the same primary key, and deleteByTime removes rows whose updateTime is
 * below the given time, returning how many it removed.
 */
package com.health.sleeptracker.dp.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface DreamDao {
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(dream: DreamEntity)

    @Transaction
    @Query("DELETE FROM DreamEntity")
    suspend fun deleteAll()

    @Query("DELETE FROM DreamEntity WHERE updateTime<:time")
    @Transaction
    suspend fun deleteByTime(time:Long):Int

    /**
     * Returns null when no row matches both the id and the language.
     */
    @Query("select * from DreamEntity where dreamId =:id and language =:language limit 1")
    @Transaction
    suspend fun queryDreamEntity(id:Long,language: String):DreamEntity?

    @Query("SELECT dreamId FROM DreamEntity")
    suspend fun queryAllDreamIds(): List<Long>

    /**
     * Not suspend; it matches the id in any language.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM DreamEntity WHERE dreamId = :dreamId)")
    fun hasDreamWithId(dreamId: Long): Boolean

}
