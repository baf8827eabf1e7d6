/*
 * Room data access for heart-rate rows keyed by cid, with soft deletion through delStatus and
 * upload tracking through syncStatus. Most reads keep only delStatus 1 rows and sort newest
 * addTime first. insertOrUpdateWithTimeCheck merges a server batch in one transaction: it looks up
 * local rows with queryByCidList, drops rows deleted locally, then routes the rest to insertBatch
 * or updateBatch by comparing addTime.
 */
package com.health.sleeptracker.dp.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface HeartRateDao {
    /**
     * 需要上传的数据总条数
     */
    @Query("SELECT COUNT(*) FROM HeartRateEntity WHERE syncStatus = 1")
    fun countUnSynced(): Int

    /**
     * REPLACE overwrites any row with the same cid wholesale, unlike insertBatch, which keeps the
     * existing row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertOrUpdate(vararg entity: HeartRateEntity): List<Long>

    //查询所有数据
    @Transaction
    @Query("select * from HeartRateEntity order by addTime desc")
    suspend fun queryAllRate(): List<HeartRateEntity>

    //按时间查询
    @Transaction
    @Query("select * from HeartRateEntity where addTime>=:startTime and addTime<:endTime and delStatus=1 order by addTime desc")
    suspend fun query(startTime: Long, endTime: Long): List<HeartRateEntity>

    //查询指定唯一id数据
    @Transaction
    @Query("select * from HeartRateEntity where cid=:cid and delStatus=1 order by addTime desc")
    suspend fun query(cid: Long): List<HeartRateEntity>

    //查询某个时间开始的数据
    @Transaction
    @Query("select * from HeartRateEntity where addTime>=:time and delStatus=1 order by addTime desc")
    suspend fun queryByTime(time: Long): List<HeartRateEntity>

    //查询某个时间开始的数据
    @Transaction
    @Query("select * from HeartRateEntity where addTime>=:time and delStatus=1 order by addTime desc limit :count ")
    suspend fun queryByTime(time: Long, count: Int): List<HeartRateEntity>

    /**
     * 获取某个时间后的数据数量。
     */
    @Transaction
    @Query("SELECT COUNT(*) FROM HeartRateEntity WHERE addTime >=:time")
    suspend fun queryCount(time: Long): Int

    /**
     * Returns null when no undeleted row exists.
     */
    @Query("SELECT * FROM HeartRateEntity where delStatus=1 ORDER BY addTime DESC LIMIT 1")
    suspend fun queryLast(): HeartRateEntity?

    @Query("SELECT * FROM HeartRateEntity where syncStatus=:syncStatus ORDER BY addTime DESC LIMIT :limit")
    suspend fun queryRateBySyncStatus(syncStatus: Int, limit: Int): List<HeartRateEntity>

    /**
     * 批量插入，如果存在则忽略
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertBatch(dps: List<HeartRateEntity>): List<Long>

    /**
     * 批量更新，根据主键匹配
     */
    @Update
    suspend fun updateBatch(dps: List<HeartRateEntity>): Int

    /**
     * 根据唯一名称id批量查询
     */
    @Transaction
    @Query("SELECT * FROM HeartRateEntity WHERE cid IN (:cidList)")
    suspend fun queryByCidList(cidList: List<Long>): List<HeartRateEntity>

    /**
     * 根据唯一cidList批量删除
     */
    @Transaction
    @Query("DELETE FROM HeartRateEntity WHERE cid IN (:cids)")
    fun deleteByCids(vararg cids: Long)

    /**
     * Returns the number of rows deleted, 0 or 1 since cid is the primary key.
     */
    @Transaction
    @Query("DELETE FROM HeartRateEntity WHERE cid = :cid")
    suspend fun deleteByCid(cid: Long): Int

    /**
     * 根据唯一cidList批量删除
     */
    @Transaction
    @Query("DELETE FROM HeartRateEntity WHERE cid IN (:cidList)")
    suspend fun deleteByCidList(cidList: List<Long>)

    /**
     * 安全合并逻辑：插入或更新数据
     *
     * @param serverDps   待处理的数据实体列表
     */
    @Transaction
    suspend fun insertOrUpdateWithTimeCheck(serverDps: List<HeartRateEntity>): List<Long> {
        // An empty batch returns at once, before any query runs.
        if (serverDps.isEmpty()) {
            return emptyList()
        }

        // 1. 获取所有要处理的数据的唯一标识cid
        val dpIds = serverDps.map { it.cid }

        // 2. 批量查询本地已存在的记录
        val localEntities = queryByCidList(dpIds)

        // 3. [分支功能] 冲突处理：如果本地记录是删除状态(delStatus=2)，则将其从待处理列表中剔除
        val deletedConflictIds = localEntities.filter { it.delStatus == 2 }.map { it.cid }
        // A locally deleted cid wins over the server copy, so those server rows are never written.
        val entitiesToProcess = if (deletedConflictIds.isNotEmpty()) {
            serverDps.filterNot { deletedConflictIds.contains(it.cid) }
        } else {
            serverDps
        }

        // 4. [分支功能] 构建映射：使用MutableMap支持更新
        val localEntitiesMap = localEntities
            .filter { it.delStatus != 2 } // 只加入非删除状态的，避免误操作
            .associateTo(mutableMapOf()) { it.cid to it.addTime }

        // 5. 一次遍历，完成数据分类
        val entitiesToInsert = mutableListOf<HeartRateEntity>()
        val entitiesToUpdate = mutableListOf<HeartRateEntity>()

        // Rows not in the map are inserted; rows whose addTime is strictly greater than the
        // recorded one are updated; equal or older ones are skipped.
        entitiesToProcess.forEach { serverEntity ->
            val localTime = localEntitiesMap[serverEntity.cid]
            if (localTime == null) {
                // 本地不存在，归入待插入列表
                entitiesToInsert.add(serverEntity)
                // Recording the new time makes duplicate cids within one batch compare against
                // each other: cid 5 at 100 then cid 5 at 200, with no local row, inserts the first
                // and queues the second as an update.
                localEntitiesMap[serverEntity.cid] = serverEntity.addTime
            } else if (serverEntity.addTime > localTime) {
                // 服务端数据更新，归入待更新列表
                entitiesToUpdate.add(serverEntity)
                localEntitiesMap[serverEntity.cid] = serverEntity.addTime
            }
            // 如果服务端数据不比本地新，则不处理
        }

        // 6. 批量操作数据库
        if (entitiesToInsert.isNotEmpty()) {
            // Inserts run before updates, so in that duplicate case the later row overwrites the
            // freshly inserted one.
            insertBatch(entitiesToInsert)
        }
        if (entitiesToUpdate.isNotEmpty()) {
            updateBatch(entitiesToUpdate)
        }
        // Only cids of updated rows are returned, less any update equal to an inserted entity;
        // inserted cids and the insertBatch row ids are not included.
        return (entitiesToUpdate - entitiesToInsert).map { it.cid }
    }
}
