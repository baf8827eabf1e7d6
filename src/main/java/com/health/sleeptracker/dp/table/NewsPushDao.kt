/*
 * Room DAO for queued push news, where rows are inserted or replaced by newsId, read per pushType
 * while isPushed is false, and deleted one by one or by age.
 */
package com.health.sleeptracker.dp.table

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface NewsPushDao {

    @Transaction
    @Query("DELETE FROM NewsPushEntity WHERE updateTime<:time")
    suspend fun deleteByTime(time: Long) :Int

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(vararg entityEntity: NewsPushEntity)

    @Transaction
    @Delete
    suspend fun delete(vararg entities: NewsPushEntity)

    /**
     * Returns at most the 10 newest unpushed rows of that pushType, and isPushed = 0 matches false
     * because Room stores Boolean as an integer.
     */
    @Transaction
    @Query("select * from NewsPushEntity where isPushed =0 AND pushType =:pushType order by updateTime desc limit 10")
    suspend fun queryNewsEntity(pushType :Int): List<NewsPushEntity>?

    @Transaction
    @Query("select * from NewsPushEntity where newsId=:id limit 1")
    suspend fun queryNewsEntity(id: Long): NewsPushEntity?

    @Query("SELECT EXISTS(SELECT 1 FROM NewsPushEntity WHERE newsId = :newsId AND isPushed =0)")
    fun hasNewsPushedWithId(newsId: Long): Boolean
}
