/*
 * Room data access for SleepSeeMobileEntity rows, with queries by date, by sleepId, by cid list,
 * for unsynced rows and by page ordered by endTime. Writes go through a REPLACE insert, an IGNORE
 * batch insert or a plain update. insetEntity builds one row and dates it from endTime.
 * insertOrUpdateWithTimeCheck reads the stored copies of the incoming cids first. It drops rows
 * whose stored copy is marked deleted, inserts new rows only after linking them to a sleep row
 * through the sleep DAO, and overwrites stored rows only when the incoming endTime is later.
 */
package com.health.sleeptracker.dp.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.utils.DateUtils

/**
 * 睡眠数据SleepSeeMobileDao
 */
@Dao
interface SleepSeeMobileDao {
    @Query("select * from SleepSeeMobileEntity  where date=:date")
    @Transaction
    suspend fun queryByDate(date: String): List<SleepSeeMobileEntity>


    @Query("SELECT * FROM SleepSeeMobileEntity ORDER BY endTime ASC LIMIT :pageSize OFFSET :offset")
    @Transaction
    suspend fun getPagedEntities(
        pageSize: Int,
        offset: Int
    ): List<SleepSeeMobileEntity>

    /**
     * syncStatus 1 means unsynced, so rows with syncStatus above 0 are returned, newest endTime
     * first; the default limit returns them all.
     */
    @Query("select * from SleepSeeMobileEntity  where syncStatus>0 order by endTime desc limit :limit")
    @Transaction
    suspend fun queryUnSyncData(
        limit: Int = Int.MAX_VALUE
    ): List<SleepSeeMobileEntity>

    @Query("select * from SleepSeeMobileEntity WHERE sleepId = :sleepId order by startTime desc")
    @Transaction
    suspend fun queryBySleepId(sleepId: Long): List<SleepSeeMobileEntity>

    /**
     * 插入列表数据
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertOrUpdate(entitys: Array<SleepSeeMobileEntity>): List<Long>

    @Query("SELECT * FROM SleepSeeMobileEntity WHERE cid IN (:cidList)")
    @Transaction
    suspend fun queryByCidList(cidList: List<Long>): List<SleepSeeMobileEntity>

    @Transaction
    @Query("delete from SleepSeeMobileEntity where sleepId =:sleepId")
    suspend fun delete(sleepId: Long)

    suspend fun insetEntity(sleepId: Long, startTime: Long, endTime: Long, isDebug: Boolean = false) {
        // Short sessions are skipped: the minimum length is 60000 ms when isDebug is set and 5000
        // ms otherwise, so start 1000 and end 4000 (3000 ms) writes nothing outside debug.
        if (startTime == 0L || sleepId == -1L || (endTime - startTime) < (if (isDebug) 1 * 60 * 1000L else 5 * 1000L)) return
        insertOrUpdate(
            arrayOf(
                SleepSeeMobileEntity(
                    sleepId = sleepId,
                    startTime = startTime,
                    endTime = endTime,
                    date = DateUtils.formatWithPattern(endTime, "yyyy-MM-dd")
                )
            )
        )
    }


    @Transaction
    suspend fun insertOrUpdateWithTimeCheck(list: List<SleepSeeMobileEntity>): List<Long> {
        // Empty input returns at once without querying.
        if (list.isEmpty()) return emptyList()
        // 1. 获取待插入数据中的cid列表
        val pendingDeleteCids = list.mapTo(mutableListOf()) { it.cid }
        // 2. 查询这些cid在数据库中的内容（单次查询）
        val allDeleteSleep = queryByCidList(pendingDeleteCids)

        //找到源数据是删除数据
        val deleteCids = allDeleteSleep.filter { it.delStatus == 2 }.mapTo(mutableListOf()) { it.cid }

        // 排除源数据是删除数据的待插入数据
        val sourceList = if (deleteCids.isNotEmpty()) {
            // A stored delStatus of 2 blocks the incoming row for that cid, even if its endTime is
            // newer.
            list.filter { !deleteCids.contains(it.cid) }
        } else {
            list
        }

        // 3. 构建缓存Map（cid->endTime）,排除源数据是删除数据
        val existingMap = allDeleteSleep
            .filter {
                it.delStatus != 2
            }
            .associateBy({ it.cid }, { it.endTime })


        // 4. 分离待插入数据
        val (newSleepList, existingUpdateList) = sourceList
            .partition { current ->
                !existingMap.containsKey(current.cid)
            }

        // 5. 执行筛选
        val itemsToUpdate = existingUpdateList.filter { current ->
            val existingTime = existingMap[current.cid]!!
            // Only a strictly later endTime counts: stored 1000 and incoming 1000 is skipped,
            // while incoming 2000 is applied.
            existingTime < current.endTime
        }
        val resultList = mutableListOf<SleepSeeMobileEntity>()


        if (newSleepList.isNotEmpty()) {
            // The syncSleepCid values come from the whole input, not only the new rows, and null
            // values are dropped.
            val syncSleepCids = list.mapNotNullTo(mutableListOf()) { it.syncSleepCid }

            val sleepSeeEntityList = SQLDatabase.getInstance().sleepDao().querySleepBySyncCidList(syncSleepCids)
            newSleepList.forEach { new ->
                sleepSeeEntityList.find { it.syncCid == new.syncSleepCid }?.let {
                    // A new row whose syncSleepCid matches no sleep syncCid is never inserted; a
                    // matched row takes that sleep's id as its sleepId.
                    new.sleepId = it.id
                    //在主键已经成功转换后插入
                    resultList.add(new)
                }
            }
            insertOrUpdate(resultList.toTypedArray())
        }

        // Incoming times and statuses are copied onto the stored object, so the stored sleepId and
        // syncSleepCid are kept on update.
        val updateList = itemsToUpdate.mapNotNull { updated ->
            allDeleteSleep.find { it.cid == updated.cid }
                ?.apply {
                    startTime = updated.startTime
                    endTime = updated.endTime
                    date = updated.date
                    delStatus = updated.delStatus
                    syncStatus = updated.syncStatus
                }
        }
        if (updateList.isNotEmpty()) {
            insertOrUpdate(updateList.toTypedArray())
        }


        // The result holds the cids of overwritten rows; the subtraction compares rows with data
        // class equality.
        val needUpdate =  updateList - resultList
        return needUpdate.mapTo(mutableListOf()) { it.cid }
    }

    @Update
    suspend fun updateBatch(list: List<SleepSeeMobileEntity>): Int


    /**
     * 插入列表数据
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertBatch(list: List<SleepSeeMobileEntity>): List<Long>
}
