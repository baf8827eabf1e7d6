/*
 * Stores and reads one SnoreModelEntity row in Room. An insert that conflicts on the primary key
 * replaces the existing row, and the query returns an arbitrary single row or null.
 */
package com.health.sleeptracker.dp.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface SnoreModelDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertSnoreModelEntity(snoreModel: SnoreModelEntity): Long?

    @Query("select * from SnoreModelEntity limit 1")
    @Transaction
    suspend fun querySnoreModelEntity(): SnoreModelEntity?
}
