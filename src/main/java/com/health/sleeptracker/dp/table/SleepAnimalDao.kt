/*
 * Room data access for SleepAnimalEntity rows: batch insert that replaces rows with clashing keys
 * and returns their row ids, batch delete, a query limited to one lang value (by default the
 * current language), and deletion of every row.
 */
package com.health.sleeptracker.dp.table

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.health.sleeptracker.utils.LanguageUtils

@Dao
interface SleepAnimalDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertSleepAnimalEntity(list: Array<SleepAnimalEntity>): List<Long>

    @Delete
    @Transaction
    suspend fun delete(list: Array<SleepAnimalEntity>)

    @Transaction
    @Query("select * from SleepAnimalEntity WHERE lang=:lang")
    suspend fun querySleepAnimalEntities(lang: String = LanguageUtils.currentLanguage()): List<SleepAnimalEntity>

    @Query("delete from SleepAnimalEntity")
    @Transaction
    suspend fun clear()

}
