/*
 * Room DAO for achievement report rows. Inserts replace any row with the same key, and most
 * lookups return the single lowest-id row that matches, so pending rows are handled one at a time,
 * oldest first.
 */
package com.health.sleeptracker.dp.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface ReportAchieveDao {
    //插入（如果存在则更新）
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(record: ReportAchieveEntity)


    /**
     * Both bounds are strict, so a time equal to beginTime or endTime matches nothing; only the
     * first row is returned.
     */
    @Query("select * from ReportAchieveEntity where type =:type and beginTime < :time AND endTime > :time order by id ASC limit :limit")
    suspend fun query(type: Int, time: Long, limit: Int = 1): ReportAchieveEntity?

    //查询未上传到服务器的记录
    @Query("select * from ReportAchieveEntity where isUpload = 0 order by id ASC limit 1")
    suspend fun queryUnUpload(): ReportAchieveEntity?

    @Query("select * from ReportAchieveEntity where isUpload = 1 and isShowDialog = 0 and achieveFlag = 1 order by id ASC limit 1")
    suspend fun queryUnShowDialog(): ReportAchieveEntity?

    @Query("select * from ReportAchieveEntity where type = :type AND isUpload = 1 and isShowPush = 0 and achieveFlag = 1 order by id ASC limit 1")
    suspend fun queryUnShowPush(type: Int): ReportAchieveEntity?

    @Query("select * from ReportAchieveEntity order by id DESC")
    suspend fun queryAll(): List<ReportAchieveEntity>?

    @Query("select * from ReportAchieveEntity WHERE id=:id")
    suspend fun queryById(id: Int): ReportAchieveEntity?
}
