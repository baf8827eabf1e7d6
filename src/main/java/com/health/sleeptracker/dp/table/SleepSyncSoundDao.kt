/*
 * Declares the Room DAO for the sound, sound file and sound volume tables. Inserts replace rows
 * with the same primary key. Reads page through each table in ascending time order using LIMIT and
 * OFFSET.
 */
package com.health.sleeptracker.dp.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface SleepSyncSoundDao {

    /**
     * REPLACE deletes any row with the same primary key before inserting, and the returned list
     * holds one row id per argument, in argument order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateSoundEntity(vararg syncSoundEntity: SleepSyncSoundEntity): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateSoundFileEntity(vararg syncSoundEntity: SleepSyncSoundFileEntity): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateSoundVolumeEntity(vararg volumeEntity: SleepSyncSoundVolumeEntity) : List<Long>

    /**
     * For example, pageSize 50 and offset 100 returns rows 101 to 150 by endTime. SQLite sorts
     * null endTime first in ASC order, and inserts made between pages can shift later pages.
     */
    @Transaction
    @Query("SELECT * FROM SleepSyncSoundEntity ORDER BY endTime ASC LIMIT :pageSize OFFSET :offset")
    suspend fun getPagedSoundEntities(pageSize: Int, offset: Int): List<SleepSyncSoundEntity>

    @Transaction
    @Query("SELECT * FROM SleepSyncSoundFileEntity ORDER BY createTime ASC LIMIT :pageSize OFFSET :offset")
    suspend fun getPagedSoundFileEntities(pageSize: Int, offset: Int): List<SleepSyncSoundFileEntity>

    @Transaction
    @Query("SELECT * FROM SleepSyncSoundVolumeEntity ORDER BY time ASC LIMIT :pageSize OFFSET :offset")
    suspend fun getPagedVolumeEntities(pageSize: Int, offset: Int): List<SleepSyncSoundVolumeEntity>

    /**
     * Counts only the volume table, so it matches getPagedVolumeEntities and not the other two
     * paged queries.
     */
    @Transaction
    @Query("SELECT COUNT(*) FROM SleepSyncSoundVolumeEntity")
    suspend fun queryCount():Int

}
