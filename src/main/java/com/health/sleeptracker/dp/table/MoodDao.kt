/*
 * Room data access for mood tags and mood icons, with all calls suspending. Tags can be read by
 * id, tag text or isLocalDelete flag, and icons by tag. Inserts use REPLACE, so a row whose
 * primary key already exists is overwritten; the call returns the row ids.
 */
package com.health.sleeptracker.dp.table

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface MoodDao {
    @Query("select * from MoodTagEntity order by localId desc")
    suspend fun queryTags(): List<MoodTagEntity>

    /**
     * isLocalDelete defaults to 1. Called without an argument, this returns only rows with that
     * flag value, newest updateTime first.
     */
    @Query("select * from MoodTagEntity  WHERE isLocalDelete = :isLocalDelete order by updateTime desc")
    suspend fun queryTags2(isLocalDelete: Int = 1): List<MoodTagEntity>

    /**
     * LIMIT 1 has no ordering, so if several rows share a tag, which one comes back is not fixed.
     * Returns null when none match.
     */
    @Query("SELECT * FROM MoodTagEntity WHERE tag = :tag LIMIT 1")
    suspend fun queryTagsByTag(tag: String): MoodTagEntity?

    @Query("SELECT * FROM MoodTagEntity WHERE localId IN (:localIds) and isLocalDelete = :isLocalDelete")
    suspend fun queryTagsByIds(localIds: List<Int>, isLocalDelete: Int = 1): List<MoodTagEntity>?

    @Query("SELECT * FROM MoodTagEntity WHERE localId = :localId and isLocalDelete = :isLocalDelete LIMIT 1")
    suspend fun queryTagsById(localId: Long, isLocalDelete: Int = 1): MoodTagEntity?

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateTags(tags: Array<MoodTagEntity>): List<Long>

    @Transaction
    @Delete
    suspend fun deleteTags(vararg it: MoodTagEntity)

    /**
     * Removes every tag row, whatever its isLocalDelete value.
     */
    @Transaction
    @Query("delete from MoodTagEntity")
    suspend fun clearTags()

    @Query("select * from MoodIconEntity  order by updateTime desc")
    suspend fun queryIcons(): List<MoodIconEntity>?

    @Query("SELECT * FROM MoodIconEntity WHERE tag = :tag LIMIT 1")
    suspend fun queryIconByTag(tag: String): MoodIconEntity?

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateIcons(icons: Array<MoodIconEntity>): List<Long>

    @Transaction
    @Delete
    suspend fun deleteIcons(vararg it: MoodIconEntity)

    @Transaction
    @Query("delete from MoodIconEntity")
    suspend fun clearIcons()
}
