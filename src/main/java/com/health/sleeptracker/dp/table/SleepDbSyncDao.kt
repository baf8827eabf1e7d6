/*
 * Room DAO for SleepDbSyncEntity rows, each holding one date's synced sleep database record keyed
 * by cid. The queries look rows up by date or by a dataTime lower bound, list valid rows
 * (delStatus 1) newest first, pick rows still waiting to sync, and delete rows by sync result or
 * cid. Sync code marks rows with syncStatus and then clears those marked successful.
 */
package com.health.sleeptracker.dp.table

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface SleepDbSyncDao {

    /**
     * With IGNORE, a row whose cid already exists is skipped and reports -1 in the returned id
     * list instead of being overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertBatch(data: MutableList<SleepDbSyncEntity>): List<Long>

    /**
     * With REPLACE, an existing row with the same cid is deleted and the new one written, so this
     * both inserts and updates.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertOrUpdate(vararg data: SleepDbSyncEntity): List<Long>

    @Query("SELECT * FROM SleepDbSyncEntity WHERE date=:date")
    @Transaction
    suspend fun queryByDate(date: String): SleepDbSyncEntity?

    @Query("SELECT * FROM SleepDbSyncEntity WHERE date IN (:dates)")
    @Transaction
    suspend fun queryByDateList(dates: List<String>): MutableList<SleepDbSyncEntity>

    /**
     * Counts every row at or after the time, whatever its delStatus or syncStatus.
     */
    @Query("SELECT COUNT(*) FROM SleepDbSyncEntity WHERE dataTime >=:time")
    @Transaction
    suspend fun queryCount(time: Long): Int

    /**
     * Gives the newest row at or after the time, or null if none, without filtering on delStatus.
     */
    @Query("SELECT * FROM SleepDbSyncEntity WHERE dataTime >=:time order by dataTime desc limit 1")
    @Transaction
    suspend fun queryLast(time: Long): SleepDbSyncEntity?

    @Query("SELECT * FROM SleepDbSyncEntity WHERE dataTime>=:time and delStatus=1 ORDER BY dataTime DESC")
    @Transaction
    suspend fun queryGreaterThanByEffective(time: Long): MutableList<SleepDbSyncEntity>

    /**
     * Same filter and order as the overload above, cut to the newest count rows.
     */
    @Query("SELECT * FROM SleepDbSyncEntity WHERE dataTime>=:time and delStatus=1 ORDER BY dataTime DESC limit :count ")
    @Transaction
    suspend fun queryGreaterThanByEffective(time: Long, count: Int): MutableList<SleepDbSyncEntity>

    @Update
    suspend fun updateBatch(data: MutableList<SleepDbSyncEntity>): Int

    @Query("SELECT * FROM SleepDbSyncEntity WHERE delStatus=1 ORDER BY dataTime DESC")
    @Transaction
    suspend fun queryAllEffective(): MutableList<SleepDbSyncEntity>

    @Query("SELECT * FROM SleepDbSyncEntity WHERE delStatus=1 ORDER BY dataTime DESC limit :count")
    @Transaction
    suspend fun queryAllEffective(count: Int): MutableList<SleepDbSyncEntity>

    /**
     * syncStatus above 0 selects only pending rows (1), leaving out failed (0) and successful (-1)
     * ones.
     */
    @Query("SELECT * FROM SleepDbSyncEntity WHERE syncStatus>0 ORDER BY dataTime DESC limit :count")
    @Transaction
    suspend fun queryUnSynData(count: Int): MutableList<SleepDbSyncEntity>

    /**
     * Removes only rows marked as synced successfully (-1).
     */
    @Query("delete FROM SleepDbSyncEntity WHERE syncStatus=-1")
    @Transaction
    suspend fun deleteHasSynData()

    @Query("delete FROM SleepDbSyncEntity")
    @Transaction
    suspend fun deleteAll()

    @Query("DELETE FROM SleepDbSyncEntity WHERE cid IN (:cidList)")
    @Transaction
    suspend fun deleteByCidList(cidList: MutableList<Long>)

    @Query("select * from SleepDbSyncEntity  where date=:date")
    @Transaction
    suspend fun querySleepDataByDate(date:String): SleepDbSyncEntity?

    @Delete
    @Transaction
    suspend fun delete(vararg sleepSyncData:SleepDbSyncEntity)
}
