/*
 * Reads and writes RecordMoodEntity rows through Room, mostly scoped to one uid and to rows whose
 * isLocalDelete equals the given value, which defaults to 1. The abstract query methods return
 * entities holding only their stored columns. The "Data" wrappers and the sync mapper then pass
 * each entity through convOutData, which fills the mood icon and tag pairs by querying moodDao()
 * on SQLDatabase.instance. For upload, unsynced rows are read in batches, enriched, mapped to
 * RecordInfo, and returned next to the entities they came from.
 */
package com.health.sleeptracker.dp.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.network.entity.req.RecordInfo
import com.health.sleeptracker.network.entity.req.TagInfo

@Dao
interface RecordMoodDao {

    /**
     * On a key conflict, REPLACE deletes the old row and inserts the new one; the returned row ids
     * follow the order of the arguments.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertOrUpdate(vararg data: RecordMoodEntity): List<Long>

    /**
     * 统计条数
     */
    @Transaction
    @Query("SELECT COUNT(*) FROM RecordMoodEntity where uid=:uid AND isLocalDelete=:isLocalDelete")
    suspend fun loadCountAll(uid: Long, isLocalDelete: Int = 1): Int

    /**
     * The time range is half-open: with startTime 100 and endTime 200, a record at 100 is included
     * and one at 200 is not. Because limit defaults to 1, a call without limit yields at most the
     * newest record in the range.
     */
    @Transaction
    @Query("SELECT * FROM RecordMoodEntity WHERE uid=:uid AND recordTime >= :startTime AND recordTime < :endTime and isLocalDelete=:isLocalDelete ORDER BY recordTime DESC LIMIT :limit")
    suspend fun queryRangeRecordMood(
        uid: Long, startTime: Long, endTime: Long, isLocalDelete: Int = 1, limit: Int = 1
    ): List<RecordMoodEntity>?

    suspend fun queryRangeRecordMoodData(
        uid: Long, startTime: Long, endTime: Long, isLocalDelete: Int = 1
    ): List<RecordMoodEntity>? {
        // No limit is passed here, so the list holds at most one entity.
        return queryRangeRecordMood(uid, startTime, endTime, isLocalDelete)?.also { list ->
            list.forEach {
                convOutData(it)
            }
        }
    }


    /**
     * The comparison is strict, so a record whose recordTime equals time is not counted here;
     * hasPrevCount treats the boundary the same way.
     */
    @Transaction
    @Query("SELECT COUNT(*) FROM RecordMoodEntity WHERE uid=:uid AND recordTime > :time AND isLocalDelete=:isLocalDelete")
    suspend fun hasNextCount(uid: Long, time: Long, isLocalDelete: Int = 1): Int

    @Transaction
    @Query("SELECT COUNT(*) FROM RecordMoodEntity WHERE uid=:uid AND recordTime < :time AND isLocalDelete=:isLocalDelete")
    suspend fun hasPrevCount(uid: Long, time: Long, isLocalDelete: Int = 1): Int

    /**
     * Unlike the other single-row lookups, this one ignores isLocalDelete, and its result is not
     * run through convOutData.
     */
    @Query("SELECT * FROM RecordMoodEntity Where uid=:uid AND cid=:cid LIMIT 1")
    suspend fun queryRecordMoodByCid(uid: Long, cid: Long): RecordMoodEntity?

    @Query("SELECT * FROM RecordMoodEntity Where uid=:uid AND localId=:localId  AND isLocalDelete=:isLocalDelete LIMIT 1")
    suspend fun queryRecordMoodById(uid: Long, localId: Int, isLocalDelete: Int = 1): RecordMoodEntity?
    suspend fun queryRecordMoodByIdData(uid: Long, localId: Int): RecordMoodEntity? {
        // The icon and tags are filled only when a row is found; null passes through unchanged.
        return queryRecordMoodById(uid, localId)?.also {
            convOutData(it)
        }
    }

    @Query("SELECT * FROM RecordMoodEntity Where uid=:uid AND sleepId=:sleepId AND isLocalDelete=:isLocalDelete LIMIT 1")
    suspend fun queryRecordMoodBySleepId(uid: Long, sleepId: Long, isLocalDelete: Int = 1): RecordMoodEntity?

    suspend fun queryRecordMoodBySleepIdData(uid: Long, sleepId: Long): RecordMoodEntity? {
        return queryRecordMoodBySleepId(uid, sleepId)?.also {
            convOutData(it)
        }
    }

    @Query("SELECT * FROM RecordMoodEntity where uid=:uid AND isLocalDelete=:isLocalDelete order by recordTime desc LIMIT 1")
    suspend fun queryLatest(uid: Long, isLocalDelete: Int = 1): RecordMoodEntity?
    suspend fun queryLatestData(uid: Long): RecordMoodEntity? {
        return queryLatest(uid)?.also {
            convOutData(it)
        }
    }

    @Query("select * from RecordMoodEntity where uid=:uid AND isLocalDelete=:isLocalDelete order by recordTime desc")
    suspend fun queryAll(uid: Long, isLocalDelete: Int = 1): List<RecordMoodEntity>
    suspend fun queryAllData(uid: Long): List<RecordMoodEntity> {
        return queryAll(uid).also { list ->
            list.forEach {
                convOutData(it)
            }
        }
    }

    /**
     * Returns rows for every uid and every isLocalDelete value, without convOutData enrichment.
     */
    @Query("SELECT * FROM RecordMoodEntity WHERE sleepId IS NOT NULL")
    @Transaction
    suspend fun queryAllWithSleepId(): List<RecordMoodEntity>

    /**
     * Returns every row of every user regardless of sync or delete state, with stored columns
     * only.
     */
    @Query("select * from RecordMoodEntity")
    suspend fun queryAllBySync(): List<RecordMoodEntity>

    /*---------------------------------- sync start ----------------------------------*/
    /**
     * sync
     */
    @Query("SELECT COUNT(*) FROM RecordMoodEntity WHERE isSynced = 0")
    fun countUnSynced(): Int

    /**
     * The rows come back in no set order, and limit caps how many are uploaded in one batch.
     */
    @Transaction
    @Query("select * from RecordMoodEntity where isSynced = :isSynced and uid=:uid limit :limit")
    suspend fun queryAllRecordByUnUpload(isSynced: Int = 0, uid: Long, limit: Int): List<RecordMoodEntity>

    suspend fun queryAllRecordByUnUploadConv2SynData(
        isSynced: Int = 0, uid: Long, limit: Int = 20
    ): Pair<List<RecordInfo>, List<RecordMoodEntity>> {
        // the batch size is taken from limit
        val beans = queryAllRecordByUnUpload(isSynced, uid, limit)
        // Exactly one RecordInfo is built per entity, in the same order as beans.
        val recordList = mutableListOf<RecordInfo>()
        beans.forEach { entity ->
            convOutData(entity)
            val tagsList = mutableListOf<TagInfo>()
            // A null tag list leaves tagsList empty, so the record is still sent, just with no
            // tags.
            if (entity.moodTagAssemblyBeans != null) {
                entity.moodTagAssemblyBeans!!.forEach { assBean ->
                    tagsList.add(
                        TagInfo(
                            assBean.first.tag ?: "", assBean.first.convOutContentToStr(assBean.second)
                        )
                    )
                }
            }
            // status carries the entity's isLocalDelete value, so the delete state is sent as part
            // of the record.
            recordList.add(
                RecordInfo(
                    recordId = entity.recordId,
                    cid = entity.cid,
                    sleepId = entity.sleepId,
                    content = entity.recordContent,
                    tags = tagsList,
                    moodIconInfo = entity.dbMoodIconBean.conv2MoodIconInfo(),
                    status = entity.isLocalDelete,
                    recordTime = entity.recordTime,
                    version = 18
                )
            )
        }
        // The raw entities are returned next to the mapped records, and the two lists line up
        // index by index.
        return Pair(recordList, beans)
    }
    /*---------------------------------- sync end ----------------------------------*/


    suspend fun convOutData(it: RecordMoodEntity) {
        // The icon is looked up again on every call, even when the entity has no tags.
        it.outMoodIconBean = SQLDatabase.instance.moodDao().queryIconByTag(it.dbMoodIconBean.tag)
        val tags = it.dbMoodTagBeans
        // On an empty or null tag list the method returns early, so moodTagAssemblyBeans keeps
        // whatever value it already had.
        if (null == tags || tags.isEmpty()) {
            return
        }
        // Starting from a fresh list means calling this twice on one entity does not add the pairs
        // twice.
        it.moodTagAssemblyBeans = mutableListOf()
        // A tag with a null localId is looked up with -1.
        tags.forEach { tag ->
            val assemblyList =
                SQLDatabase.instance.moodDao().queryTagsById(tag.localId?.toLong() ?: -1L)
            (it.moodTagAssemblyBeans as MutableList).add(
                // A tag with no stored counterpart is paired with itself, which reads the same text.
                Pair(tag, assemblyList ?: tag)
            )
        }
    }


}
