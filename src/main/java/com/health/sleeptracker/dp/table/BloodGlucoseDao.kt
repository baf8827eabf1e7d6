/*
 * Room access to blood glucose readings keyed by cid. Display queries return only rows with
 * delStatus 1, newest addTime first. insertOrUpdateWithTimeCheck merges a batch in one
 * transaction: it drops rows whose stored copy is marked deleted, inserts unseen cids, and updates
 * known cids only when the incoming addTime is later.
 */
package com.health.sleeptracker.dp.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface BloodGlucoseDao {

    /**
     * 按同步状态查询并按照时间降序排列
     */
    @Query("SELECT * FROM BloodGlucoseEntity where syncStatus=:syncStatus ORDER BY addTime DESC LIMIT :limit")
    suspend fun queryBySyncStatus(syncStatus: Int, limit: Int): List<BloodGlucoseEntity>

    /**
     * IGNORE skips rows whose cid already exists, and Room returns -1 for each skipped row.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertBatch(list: List<BloodGlucoseEntity>): List<Long>

    @Update
    suspend fun updateBatch(list: List<BloodGlucoseEntity>): Int

    @Query("SELECT * FROM BloodGlucoseEntity WHERE cid IN (:cidList)")
    @Transaction
    suspend fun queryByCidList(cidList: List<Long>): List<BloodGlucoseEntity>

    /**
     * REPLACE overwrites an existing cid outright, with no addTime or delStatus check, unlike
     * insertOrUpdateWithTimeCheck.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertOrUpdate(entities: Array<BloodGlucoseEntity>): List<Long>

    @Transaction
    suspend fun insertOrUpdateWithTimeCheck(list: List<BloodGlucoseEntity>): List<Long> {
        // An empty batch returns before querying, so no IN clause is built from an empty list.
        if(list.isEmpty()) return emptyList()
        val cidList = list.map { it.cid }
        //查询已删除的血糖并取出cid 筛选
        val allGlucose = queryByCidList(cidList)
        // Cids stored as deleted (delStatus 2); dropping them keeps an incoming batch from
        // bringing a deleted reading back.
        val delGlucoseList = allGlucose.filter { it.delStatus == 2 }.map { it.cid }
        val filter = if (delGlucoseList.isNotEmpty()) list.filter { !delGlucoseList.contains(it.cid) } else list
        // Every oldData row has its cid in this map because of the partition. Example: stored cid
        // 5 at addTime 100; incoming cid 5 at 120 is updated, at 100 it is left out.
        val oldGlucoseMap = allGlucose.filter { it.delStatus != 2 }.associate { it.cid to it.addTime }
        // 分组新旧数据
        val (insertData, oldData) = filter.partition { it.cid !in oldGlucoseMap }
        //比较表中和新加的数据，取出需要更新的数据（新数据时间更晚）
        val updateData = oldData.filter { oldGlucoseMap[it.cid]!! < it.addTime }
        if (insertData.isNotEmpty()) {
            insertBatch(insertData)
        }
        if (updateData.isNotEmpty()) {
            updateBatch(updateData)
        }
        // Returns cids of inserted then updated rows; dropped and not-newer rows are absent.
        return (insertData + updateData).map { it.cid }
    }


    @Query("DELETE FROM BloodGlucoseEntity WHERE cid IN (:cids)")
    @Transaction
    fun deleteByCids(vararg cids: Long)


    // 根据时间page查询
    @Query("select * from BloodGlucoseEntity where addTime>=:startTime and addTime<:endTime and delStatus=1 order by addTime desc LIMIT :pageSize OFFSET :offset")
    @Transaction
    suspend fun queryByTime(startTime: Long, endTime: Long, pageSize: Int, offset: Int): List<BloodGlucoseEntity>

    @Query("select * from BloodGlucoseEntity where addTime>=:time and delStatus=1 order by addTime desc limit :count ")
    @Transaction
    suspend fun queryByTime(time: Long, count: Int): List<BloodGlucoseEntity>

    @Query("select * from BloodGlucoseEntity where addTime>=:time and delStatus=1 order by addTime desc")
    @Transaction
    suspend fun queryByTime(time: Long): List<BloodGlucoseEntity>

    //查询所有未删除的数据，按时间降序
    @Query("SELECT * FROM BloodGlucoseEntity where delStatus=1 ORDER BY addTime DESC")
    suspend fun queryAllGlucose(): List<BloodGlucoseEntity>

    // 按ID删除
    @Query("DELETE FROM BloodGlucoseEntity WHERE cid = :cid")
    @Transaction
    suspend fun deleteByCid(cid: Long): Int
    @Query("DELETE FROM BloodGlucoseEntity WHERE cid IN (:cidList)")
    @Transaction
    suspend fun deleteByCidList(cidList: List<Long>)

    /**
     * Counts syncStatus 1 rows, the entity default, including rows marked deleted; it is not
     * suspend, so it runs on the calling thread.
     */
    @Query("SELECT COUNT(*) FROM BloodGlucoseEntity WHERE syncStatus = 1")
    fun countUnSynced(): Int

    // 获取最新记录
    @Query("SELECT * FROM BloodGlucoseEntity where delStatus=1 ORDER BY addTime DESC LIMIT 1")
    suspend fun queryLast(): BloodGlucoseEntity?
}
