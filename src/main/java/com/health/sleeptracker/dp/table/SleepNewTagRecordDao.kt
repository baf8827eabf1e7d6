/*
 * Room data access for sleep tag records: keyed, date, time and paged reads, deletes and inserts,
 * plus a merge that reconciles incoming records with local rows by cid. The merge reads existing
 * rows once and drops records whose local copy has delStatus 2. It inserts unknown cids only after
 * finding their owning sleep record through syncReportId. It overwrites known rows only when the
 * incoming updateTime is newer, and returns the cids it wrote.
 */
package com.health.sleeptracker.dp.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.health.sleeptracker.dp.SQLDatabase

@Dao
interface SleepNewTagRecordDao {

    /**
     * Returns the oldest rows first, so stepping offset by pageSize (0, 50, 100 with pageSize 50)
     * walks rows in updateTime order.
     */
    @Transaction
    @Query("SELECT * FROM SleepNewTagRecordEntity ORDER BY updateTime ASC LIMIT :pageSize OFFSET :offset")
    suspend fun getPagedEntities(pageSize: Int, offset: Int): List<SleepNewTagRecordEntity>

    /**
     * 删除（根据客户端唯一ID）
     */
    @Transaction
    @Query("DELETE FROM SleepNewTagRecordEntity WHERE cid IN (:cidList)")
    suspend fun deleteByCidList(cidList: List<Long>)

    /**
     * 保存数据（完全匹配，有则更新，无则新增）
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateTags(vararg entities: SleepNewTagRecordEntity): List<Long>

    /**
     * 批量新增标签记录
     *
     * 通过 [OnConflictStrategy.IGNORE]：主键（cid）已存在的记录被跳过
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertBatch(entities: List<SleepNewTagRecordEntity>): List<Long>

    /**
     * 批量更新标签记录
     * @return 实际被更新的行数
     */
    @Update
    suspend fun updateBatch(entities: List<SleepNewTagRecordEntity>): Int

    /**
     *更新
     */
    @Update
    suspend fun updateEntity(entity: SleepNewTagRecordEntity)

    /**
     * 查询（根据客户端唯一ID）
     */
    @Query("SELECT * FROM SleepNewTagRecordEntity WHERE cid IN (:cidList)")
    @Transaction
    suspend fun queryByCidList(cidList: List<Long>): List<SleepNewTagRecordEntity>

    @Query("select * from SleepNewTagRecordEntity where reportId = :reportId")
    suspend fun queryRecordByReportId(reportId: Long):List<SleepNewTagRecordEntity>

    /**
     * 查询未同步的数量
     */
    @Query("SELECT COUNT(*) FROM SleepNewTagRecordEntity WHERE syncStatus = 1")
    fun countUnSynced(): Int

    @Query("select * from SleepNewTagRecordEntity  where date=:date")
    @Transaction
    suspend fun queryByDate(date: String): List<SleepNewTagRecordEntity>

    /**
     * A null entry in dates matches no row, because SQL IN never equals NULL.
     */
    @Query("select * from SleepNewTagRecordEntity where date in (:dates)")
    @Transaction
    suspend fun queryByDates(dates: MutableList<String?>): List<SleepNewTagRecordEntity>

    /**
     * Both bounds are inclusive, and the newest rows come first.
     */
    @Query("select * from SleepNewTagRecordEntity where updateTime >= :startTime and updateTime <= :endTime order by updateTime desc")
    suspend fun queryRecordByTime(startTime: Long, endTime: Long): List<SleepNewTagRecordEntity>

    /**
     * 查询未同步数据
     */
    @Query("select * from SleepNewTagRecordEntity  where syncStatus>0 order by updateTime desc limit :limit")
    @Transaction
    suspend fun queryUnSyncData(limit:Int = Int.MAX_VALUE): List<SleepNewTagRecordEntity>


    /**
     * 通用 UPSERT：本地已删除的记录跳过；本地不存在的记录在找到所属报告后写入；
     * 本地已存在的记录仅当传入的 updateTime 大于本地 updateTime 时才更新
     */
    @Transaction
    suspend fun insertOrUpdateWithTimeCheck(
        entities: List<SleepNewTagRecordEntity>
    ): List<Long> {
        // Returns at once, so no query runs for an empty batch.
        if (entities.isEmpty()) return emptyList()

        val cids = entities.map { it.cid }
        // Includes rows marked deleted, which step 1 needs.
        val localList = queryByCidList(cids)

        /* 1. 排除本地已删除的记录 */
        val deletedCids = localList.filter { it.delStatus == 2 }.map { it.cid }
        // Example: incoming cids 1, 2 and 3, with local cid 2 at delStatus 2, leaves 1 and 3.
        val validEntities = if (deletedCids.isNotEmpty()) entities.filter { it.cid !in deletedCids } else entities

        /* 2. 本地未删除记录：cid -> updateTime */
        val localMap = mutableMapOf<Long, Long>()
        localList.filter { it.delStatus != 2 }.forEach { localMap[it.cid] = it.updateTime }

        /* 3. 拆分不同分支 */
        val (toInsert, toUpdate) = validEntities.partition { it.cid !in localMap }
        // Keeps only strictly newer records: with local updateTime 100, an incoming 100 is skipped
        // and an incoming 120 is kept. The map lookup always has a value, because toUpdate holds
        // only cids in localMap.
        val newerTags = toUpdate.filter { localMap[it.cid]!! < it.updateTime }

        /* 4. 查要插入的 reportId */
        val readyToInsert = mutableListOf<SleepNewTagRecordEntity>()
        if (toInsert.isNotEmpty()) {
            // Owners are looked up by the syncReportId of every incoming record, including records
            // that will not be inserted.
            val reportIdList = entities.map { it.syncReportId }
            val ownerInfo = SQLDatabase.getInstance().sleepDao().querySleepBySyncCidList(reportIdList)

            // A new record whose syncReportId matches no sleep row is dropped and left out of the
            // returned cids. A match sets reportId to that row's local id.
            toInsert.forEach { item ->
                ownerInfo.find { it.syncCid == item.syncReportId }?.let {
                    item.reportId = it.id
                    readyToInsert.add(item)
                }
            }
        }
        /* 5. 执行插入 */
        insertOrUpdateTags(*readyToInsert.toTypedArray())

        /* 6. 用新数据覆盖本地记录并标记为已同步 */
        val toUpdateAll = mutableListOf<SleepNewTagRecordEntity>()
        newerTags.forEach { newTag ->
            localList.find { it.cid == newTag.cid }?.let { oldTag ->
                oldTag.tags = newTag.tags
                // Only these fields are copied onto the local row, so its reportId and
                // syncReportId stay as stored.
                oldTag.updateTime = newTag.updateTime
                oldTag.date = newTag.date
                oldTag.delStatus = newTag.delStatus
                // syncStatus 0 keeps the row out of queryUnSyncData, which selects syncStatus
                // above 0.
                oldTag.syncStatus = 0
                toUpdateAll.add(oldTag)
            }
        }
        // REPLACE rewrites each stored row that has the same cid.
        if (toUpdateAll.isNotEmpty()) insertOrUpdateTags(*toUpdateAll.toTypedArray())
        /* 7. 返回真正落库的 cid 列表供后续回调使用 */
        return (toUpdateAll + readyToInsert).map { it.cid }
    }

}
