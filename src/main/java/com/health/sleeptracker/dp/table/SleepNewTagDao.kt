/*
 * Room data-access interface for SleepNewTagEntity rows, offering lookups by id, cid, old id, date
 * and sync status, plus two merge methods built on those queries. insertOrUpdateDeleteStatus reads
 * the stored rows matching the given ids, sets their delStatus to 2 and writes them back with
 * REPLACE. insertOrUpdateWithTimeCheck runs as one transaction: it looks up stored rows by cid,
 * drops incoming tags whose stored row has delStatus 2, inserts unknown cids, and updates stored
 * rows only when the incoming updateTime is newer.
 */
package com.health.sleeptracker.dp.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface SleepNewTagDao {

    /**插入或更新标签*/
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateTags(entity: Array<SleepNewTagEntity>): List<Long>

    /**
     * @des 分页
     */
    @Transaction
    @Query("SELECT * FROM SleepNewTagEntity ORDER BY updateTime ASC LIMIT :pageSize OFFSET :offset")
    suspend fun getPagedEntities(pageSize: Int, offset: Int): List<SleepNewTagEntity>?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertBatch(tags: List<SleepNewTagEntity>) : List<Long>

    @Transaction
    @Update
    suspend fun updateEntity(tag: SleepNewTagEntity)

    /**
     * Room matches rows by primary key; the returned Int is the number of rows changed.
     */
    @Update
    suspend fun updateBatch(tags: List<SleepNewTagEntity>): Int

    /**
     * Only rows with fromServer = 1 are returned, so a local-only row with this id yields null.
     */
    @Transaction
    @Query("select * from SleepNewTagEntity where id = :id and fromServer = 1")
    suspend fun queryTagById(id: Long): SleepNewTagEntity?

    @Transaction
    @Query("select * from SleepNewTagEntity where id = :id and delStatus = :delStatus")
    suspend fun queryTagByLocalId(id: Long, delStatus: Int = 1): List<SleepNewTagEntity>

    /**
     * The default limit of Integer.MAX_VALUE leaves the result effectively uncapped, newest first.
     */
    @Transaction
    @Query("select * from SleepNewTagEntity  order by updateTime desc limit :limit")
    suspend fun queryTags(limit: Int = Integer.MAX_VALUE): List<SleepNewTagEntity>

    @Transaction
    @Query("select * from SleepNewTagEntity  where fromServer = 1 order by updateTime desc limit :limit")
    suspend fun queryTagsByFromServer(limit: Int = Integer.MAX_VALUE): List<SleepNewTagEntity>


    @Transaction
    @Query("select * from SleepNewTagEntity  where date=:date")
    suspend fun queryByDate(date: String): List<SleepNewTagEntity>

    /**
     * Any positive syncStatus counts here, while countUnSynced counts only syncStatus = 1.
     */
    @Transaction
    @Query("select * from SleepNewTagEntity  where syncStatus>0 order by updateTime desc limit :limit")
    suspend fun queryUnSyncData(limit: Int = Integer.MAX_VALUE): List<SleepNewTagEntity>

    @Transaction
    @Query("SELECT * FROM SleepNewTagEntity WHERE id IN (:idList)")
    suspend fun queryByIdList(idList: List<Long>): List<SleepNewTagEntity>

    @Transaction
    @Query("select * from SleepNewTagEntity WHERE oldDbId = :oldDbId")
    suspend fun queryByOldId(oldDbId: Long): SleepNewTagEntity?


    @Transaction
    @Query("DELETE FROM SleepNewTagEntity WHERE cid IN (:cidList)")
    suspend fun deleteByCidList(cidList: List<Long>)

    @Transaction
    @Query("SELECT * FROM SleepNewTagEntity WHERE cid IN (:cidList)")
    suspend fun queryByCidList(cidList: List<Long>): List<SleepNewTagEntity>

    /**
     * Not suspending, so this blocks the calling thread.
     */
    @Query("SELECT COUNT(*) FROM SleepNewTagEntity WHERE syncStatus = 1")
    fun countUnSynced(): Int

    /**
     * Only the incoming ids are used; the stored rows are what get rewritten. Ids [1, 5] with only
     * 1 stored rewrite one row and return one row id.
     */
    suspend fun insertOrUpdateDeleteStatus(tags: List<SleepNewTagEntity>): List<Long> {
        if (tags.isEmpty()) return emptyList()
        val idList = tags.map { it.id }
        val existingItems = queryByIdList(idList)
        existingItems.forEach {
            it.delStatus = 2
        }
        return insertOrUpdateTags(existingItems.toTypedArray())
    }

    @Transaction
    suspend fun insertOrUpdateWithTimeCheck(tags: List<SleepNewTagEntity>): List<Long> {
        if (tags.isEmpty()) return emptyList()

        val twinCidList = tags.map { it.cid }
        val existingItems = queryByCidList(twinCidList)

        // 已被删除的
        val existingDeletedCids =
            existingItems.filter { it.delStatus == 2 }.map { it.cid }
        // 判读掉已经被对方删除的
        val finalCandidates =
            if (existingDeletedCids.isNotEmpty()) {
                // A tag already deleted locally is never revived by incoming data.
                tags.filter { it.cid !in existingDeletedCids }
            } else {
                tags
            }

        // 准备数据
        val existingTime =
            existingItems.filter { it.delStatus != 2 }.associate { it.cid to it.updateTime }

        // Cids not stored, or stored only as deleted, count as new.
        val newToAdd = finalCandidates.filter { it.cid !in existingTime }
        val existingCandidates = finalCandidates.filter { it.cid in existingTime }
        val newerToUpdate =
            existingCandidates.filter { it.updateTime > existingTime[it.cid]!! }

        if (newToAdd.isNotEmpty()) {
            // IGNORE skips rows that clash on a constraint instead of failing the transaction.
            insertBatch(newToAdd)
        }
        if (newerToUpdate.isNotEmpty()) {
            updateBatch(newerToUpdate)
        }

        // newToAdd and newerToUpdate are disjoint, so only updated cids are returned. Incoming A
        // (unknown), B (stored 100, incoming 200), C (stored 300, incoming 200) inserts A, updates
        // B and returns [B].
        val syncedIds = (newerToUpdate - newToAdd).map { it.cid }

        return syncedIds
    }

}
