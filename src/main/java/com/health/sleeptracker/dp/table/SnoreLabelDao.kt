/*
 * Room data access for snore label rows: bulk insert that replaces rows on key conflict, bulk
 * delete, a language-filtered query and a full-table clear, all suspending.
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
interface SnoreLabelDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertSnoreLabelEntity(list: Array<SnoreLabelEntity>): List<Long>

    @Delete
    @Transaction
    suspend fun delete(entities: Array<SnoreLabelEntity>)

    /**
     * The lang default is read on each call, so rows stored under other languages stay in the
     * table but are not returned.
     */
    @Transaction
    @Query("select * from SnoreLabelEntity WHERE lang=:lang")
    suspend fun querySnoreLabelEntities(
        lang: String = LanguageUtils.currentLanguage()
    ): MutableList<SnoreLabelEntity>?

    @Query("delete from SnoreLabelEntity")
    @Transaction
    suspend fun clear()


}
