/*
 * Room DAO for blood-pressure rows, where the read queries keep only delStatus 1 rows and return
 * the newest addTime first. insertOrUpdateWithTimeCheck is the merge path: it loads existing rows
 * by cid through queryByCidList, then sends new cids to insertBatch and newer readings to
 * updateBatch, all in one transaction. The delete queries remove rows outright by cid, while
 * stored delStatus 2 rows block the merge from bringing a cid back.
 */
package com.health.sleeptracker.dp.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

/**
 * 血压数据访问对象
 */
@Dao
interface PressureDao {

    @Query("SELECT * FROM PressureEntity where delStatus=1 ORDER BY addTime DESC")
    suspend fun queryAllPressure(): List<PressureEntity>

    /**
     * Offset counts rows skipped, so with pageSize 20 an offset of 40 returns the third page.
     */
    @Query("SELECT * FROM PressureEntity where delStatus=1 ORDER BY addTime DESC LIMIT :pageSize OFFSET :offset")
    suspend fun queryPressure(pageSize: Int,offset:Int): List<PressureEntity>

    @Query("SELECT * FROM PressureEntity where delStatus=1 ORDER BY addTime DESC LIMIT 1")
    suspend fun queryLast(): PressureEntity?

    @Query("SELECT * FROM PressureEntity where syncStatus=:syncStatus ORDER BY addTime DESC LIMIT :limit")
    suspend fun queryPressureBySyncStatus(syncStatus: Int,limit: Int): List<PressureEntity>

    /**
     * REPLACE drops any row with the same cid and writes the new one, so every column is
     * overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertOrUpdate(vararg entity: PressureEntity): List<Long>

    @Update
    suspend fun updateBatch(entities: List<PressureEntity>): Int

    /**
     * IGNORE skips rows whose cid already exists and reports -1 for them in the returned list.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertBatch(entities: List<PressureEntity>): List<Long>

    /**
     * 批量更新或插入，带时间检查
     */
    @Transaction
    suspend fun insertOrUpdateWithTimeCheck(list: List<PressureEntity>) : List<Long>{
        // Returning early avoids a query with an empty IN list.
        if (list.isEmpty()) {
            return emptyList()
        }

        // 获取列表中的 cid
        val cids = list.map { it.cid }.toLongArray()
        // 查询已存在的记录
        val queried = queryByCidList(cids.toList())
        // Cids stored as deleted (delStatus 2) are removed from the input, so the merge never
        // brings them back.
        val deleteByCids = queried.filter { (it.delStatus == 2) }.map { it.cid }

        // Example: input cids 5 and 6 with 6 stored as deleted leaves only 5 to insert or update.
        val cids2 = if (deleteByCids.isNotEmpty()) list.filter { !deleteByCids.contains(it.cid) } else list

        // 已存在且未删除的记录（只需要 cid 和 addTime）
        val exitList = queried.filter { it.delStatus != 2 }.associate { it.cid to it.addTime }

        // 需要插入的（cid 不存在的）
        val insertList = cids2.filter { it.cid !in exitList.keys }

        // 需要更新的（cid 存在且传入的时间更新的）
        val updateList = cids2.filter { it.cid in exitList.keys }
            .filter { exitList[it.cid]!! < it.addTime }
            // The result holds cids, not rowIds. Example: stored cid 7 at addTime 100 with
            // incoming cid 7 at 100 is skipped, because only a strictly later addTime triggers an
            // update.
            val result = mutableListOf<Long>()
        // 执行批量插入
        if (insertList.isNotEmpty()) {
            insertBatch(insertList)
        }

        // 执行批量更新
        if (updateList.isNotEmpty()) {
            // @Update matches rows on cid and writes every incoming column, including delStatus
            // and syncStatus.
            updateBatch(updateList)
        }
        result.addAll(insertList.map { it.cid })
        result.addAll(updateList.map { it.cid })
        return result
    }

    @Query("SELECT * FROM PressureEntity WHERE cid IN (:cidList)")
    @Transaction
    suspend fun queryByCidList(cidList: List<Long>): List<PressureEntity>

    //所有有效数据
    @Transaction
    @Query("select * from PressureEntity where addTime>=:time and delStatus=1 order by addTime desc")
    suspend fun queryPressureByTime(time:Long): List<PressureEntity>

    @Transaction
    @Query("DELETE FROM PressureEntity WHERE cid = :cid")
    suspend fun deleteByCid(cid: Long): Int

    @Transaction
    @Query("DELETE FROM PressureEntity WHERE cid IN (:cidList)")
    suspend fun deleteByCidList(cidList: List<Long>)

    /**
     * This count includes rows with any delStatus, unlike the reads above.
     */
    @Transaction
    @Query("SELECT COUNT(*) FROM PressureEntity WHERE addTime >=:time")
    suspend fun queryCount(time:Long):Int

    /**
     * Unlike most methods here, this one is not suspend, so Room requires it to run off the main
     * thread.
     */
    @Transaction
    @Query("DELETE FROM PressureEntity WHERE cid IN (:cids)")
    fun deleteByCids(vararg cids: Long)

    /**
     * syncStatus 1 marks readings not yet recorded on the cloud side.
     */
    @Query("SELECT COUNT(*) FROM PressureEntity WHERE syncStatus = 1")
    fun countUnSynced(): Int

    @Transaction
    @Query("select * from PressureEntity where addTime>=:time and delStatus=1 order by addTime desc limit :count ")
    suspend fun queryPressureByTime(time:Long,count:Int): List<PressureEntity>

    /**
     * The range is half-open: addTime equal to endTime falls outside it.
     */
    @Transaction
    @Query("select * from PressureEntity where addTime>=:startTime and addTime<:endTime and delStatus=1 order by addTime desc LIMIT :pageSize OFFSET :offset")
    suspend fun queryPressureByTime(startTime:Long,endTime:Long,pageSize: Int,offset:Int): List<PressureEntity>

}
