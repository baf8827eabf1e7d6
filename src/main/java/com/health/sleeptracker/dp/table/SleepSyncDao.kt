/*
 * Room data access for sync tables: batch upserts of sleep, undetected and classify-event rows,
 * plus offset-paged reads ordered by time.
 */
package com.health.sleeptracker.dp.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface SleepSyncDao {

    /**
     * REPLACE deletes a conflicting row before inserting the new one, and the returned list holds
     * one row id per array element, in order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateSleepEntity(entities: Array<SleepSyncEntity>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateUnDetectEntity(entities: Array<SleepSyncUnDetectEntity>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateClassifyEventEntity(entities: Array<SleepSyncClassifyEventEntity>): List<Long>

    /**
     * For example, pageSize 100 with offset 200 returns rows 201 to 300 by ascending timestamp,
     * and an empty list means no rows remain.
     */
    @Transaction
    @Query("SELECT * FROM SleepSyncClassifyEventEntity ORDER BY timestamp ASC LIMIT :pageSize OFFSET :offset")
    suspend fun getPagedClassifyEventEntities(pageSize: Int, offset: Int): List<SleepSyncClassifyEventEntity>


    @Transaction
    @Query("SELECT * FROM SleepSyncEntity ORDER BY endTime ASC LIMIT :pageSize OFFSET :offset")
    suspend fun getPagedSleepEntities(pageSize: Int, offset: Int): List<SleepSyncEntity>

    @Transaction
    @Query("SELECT * FROM SleepSyncUnDetectEntity ORDER BY endTime ASC LIMIT :pageSize OFFSET :offset")
    suspend fun getPagedUnDetectEntities(pageSize: Int, offset: Int): List<SleepSyncUnDetectEntity>
}
