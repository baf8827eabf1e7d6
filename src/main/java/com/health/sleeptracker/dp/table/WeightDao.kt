/*
 * Room queries for weight rows. Inserts replace rows with a conflicting id. Reads sort by
 * timestamp: ascending for one date and for earlier rows, descending for all rows and the latest
 * one.
 */
package com.health.sleeptracker.dp.table

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface WeightDao {
    /**
     * Returns the row id of each inserted entity, in array order.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entities: Array<WeightEntity>): List<Long>

    @Delete
    @Transaction
    suspend fun delete(entity: WeightEntity)


    /**
     * Removes every reading stored under that date string, not just one.
     */
    @Transaction
    @Query("delete from weightentity where date = :date")
    suspend fun delete(date: String)

    @Query("select * from weightentity where date = :date order by timestamp")
    suspend fun query(date: String): List<WeightEntity>

    /**
     * Strictly earlier, so a row at exactly timestamp is left out.
     */
    @Query("select * from weightentity where timestamp < :timestamp order by timestamp")
    suspend fun queryLessThan(timestamp: Long): List<WeightEntity>

    @Transaction
    @Update
    suspend fun update(entity: WeightEntity)

    @Query("select * from weightentity order by timestamp desc")
    suspend fun queryAll(): List<WeightEntity>

    /**
     * Returns null on an empty table.
     */
    @Query("select * from weightentity order by timestamp desc limit 1")
    suspend fun queryLast(): WeightEntity?
}
