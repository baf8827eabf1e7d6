/*
 * Room queries over the hourly step rows of WalkEntity. The aggregate queries group rows by their
 * date string and sum the steps into DayWalkInfo, newest first. The row queries filter by update
 * time, month, date, or date plus hour. insert, the date-plus-hour queryStep and deleteAll are not
 * suspend functions, so they block the calling thread.
 */
package com.health.sleeptracker.dp.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.health.sleeptracker.ui.walk.model.DayWalkInfo

@Dao
interface WalkDao {

    /**
     * REPLACE lets an entity loaded with its existing id overwrite that row, which is how an
     * hour's count grows in place; id 0 inserts a new row.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg walk: WalkEntity): List<Long>

    /**
     * Both millisecond bounds are inclusive, and only rows whose updateTime falls in range are
     * added to each date's sum.
     */
    @Transaction
    @Query("SELECT date, SUM(step) AS totalSteps FROM WalkEntity WHERE updateTime >= :startTime and updateTime <= :endTime GROUP BY date ORDER BY date DESC")
    suspend fun queryByTime(startTime: Long, endTime: Long): List<DayWalkInfo>

    /** Per-day step sums from startDate (yyyy-MM-dd, inclusive), newest date first. */
    @Transaction
    @Query("SELECT date, SUM(step) AS totalSteps FROM WalkEntity WHERE date >= :startDate GROUP BY date ORDER BY date DESC")
    suspend fun queryStepList(startDate: String): List<DayWalkInfo>

    /** Per-day step sums between the two yyyy-MM-dd dates (both inclusive), newest date first. */
    @Transaction
    @Query("SELECT date, SUM(step) AS totalSteps FROM WalkEntity WHERE date >= :startDate AND date <= :endDate GROUP BY date ORDER BY date DESC")
    suspend fun queryStepList(startDate: String, endDate: String): List<DayWalkInfo>

    /**
     * Includes rows exactly at current, which queryStepForLess excludes, so the two queries
     * together cover every row with no overlap.
     */
    @Transaction
    @Query("select * from WalkEntity where updateTime >= :current  order by updateTime")
    suspend fun queryStepForGreater(current: Long): List<WalkEntity>

    @Transaction
    @Query("select * from WalkEntity where updateTime < :current  order by updateTime")
    suspend fun queryStepForLess(current: Long): List<WalkEntity>

    /**
     * month is matched as an exact yyyy-MM string.
     */
    @Transaction
    @Query("select * from WalkEntity where month = :month order by updateTime")
    suspend fun queryStepByMonth(month: String): List<WalkEntity>

    @Transaction
    @Query("select * from WalkEntity where date = :date order by updateTime DESC")
    suspend fun queryStep(date: String): List<WalkEntity>//按更新时间降序

    @Transaction
    @Query("select * from WalkEntity where date in (:date) order by updateTime")
    suspend fun queryStep(date: List<String>): List<WalkEntity>

    /**
     * Finds the bucket for one hour of one day; insert takes its first row.
     */
    @Transaction
    @Query("select * from WalkEntity where date = :date and hour=:hour order by updateTime")
    fun queryStep(date: String, hour: Int): List<WalkEntity>

    @Transaction
    @Query("DELETE FROM WalkEntity")
    fun deleteAll()
}
