/*
 * Room queries for water-intake rows, keyed by drinkTime. Writes overwrite rows that share a
 * drinkTime, and deletes go by an exact time or by the newest time. Reads return the oldest or
 * newest row, one day's rows newest first, or per-date cup counts and summed capacity over an
 * inclusive time range. That last read can keep only the days whose sum reaches the target.
 */
package com.health.sleeptracker.dp.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.health.sleeptracker.ui.main.drinkwater.model.DayDrinkInfo

@Dao
interface WaterDao {
    /**
     * drinkTime is the primary key, so an element whose drinkTime is already stored replaces that
     * row instead of failing.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdates(entities: Array<WaterEntity>)

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(entity: WaterEntity)

    /**
     * drinkTime is unique, so at most one row is removed, and none if no drink has that exact
     * time.
     */
    @Transaction
    @Query("DELETE FROM WaterEntity WHERE drinkTime =:addTime ")
    suspend fun delete(addTime: Long)

    /**
     * On an empty table the subquery yields NULL, which equals nothing, so no row is deleted.
     */
    @Transaction
    @Query("DELETE FROM WaterEntity WHERE drinkTime = (SELECT MAX(drinkTime) FROM WaterEntity)")
    suspend fun deleteLatestRecord()

    /**
     * Returns null when the table has no rows.
     */
    @Transaction
    @Query("SELECT * FROM WaterEntity ORDER BY drinkTime ASC LIMIT 1")
    suspend fun getFirstEntity(): WaterEntity?

    @Transaction
    @Query("select * from WaterEntity where date =:date ORDER BY drinkTime DESC")
    suspend fun querySomeDay(date: String): List<WaterEntity>

    /**
     * Returns null when the table is empty, and otherwise the row with the largest drinkTime.
     */
    @Transaction
    @Query("SELECT * FROM WaterEntity ORDER BY drinkTime DESC LIMIT 1")
    suspend fun queryNewestData(): WaterEntity?

    @Transaction
    @Query("SELECT date, target,COUNT(*) AS totalCups, SUM(capacity) AS totalCapacity FROM WaterEntity WHERE drinkTime >= :startTime and drinkTime <= :endTime GROUP BY date ORDER BY date DESC")
    suspend fun queryByTime(startTime: Long, endTime: Long): List<DayDrinkInfo>

    /**
     * The capacity filter applies to the grouped daily sum, so a day is kept when its
     * total capacity reaches target.
     */
    @Transaction
    @Query("SELECT date, target,COUNT(*) AS totalCups, SUM(capacity) AS totalCapacity FROM WaterEntity WHERE drinkTime >= :startTime and drinkTime <= :endTime GROUP BY date HAVING SUM(capacity) >= target ORDER BY date DESC")
    suspend fun queryCompleteByTime(startTime: Long, endTime: Long): List<DayDrinkInfo>


}
