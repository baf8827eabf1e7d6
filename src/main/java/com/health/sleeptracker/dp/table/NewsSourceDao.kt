/*
 * Room DAO linking news ids to display sources, with rows keyed by the newsId and source pair,
 * written with replace or ignore semantics, read singly, and cleared per source.
 */
package com.health.sleeptracker.dp.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface NewsSourceDao {

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(vararg newsSourceEntity: NewsSourceEntity) :List<Long>?

    @Transaction
    @Update
    suspend fun update(newsSourceEntity: NewsSourceEntity)

    /**
     * IGNORE leaves an existing row with the same newsId and source untouched, while
     * insertOrUpdate replaces it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    @Transaction
    suspend fun insert(vararg newsSourceEntity: NewsSourceEntity)

    @Transaction
    @Query("select * from NewsSourceEntity where newsId=:newsId and source=:source")
    suspend fun query(newsId :Long, source :Int) : NewsSourceEntity?

    @Transaction
    @Query("delete from NewsSourceEntity where source=:source")
    suspend fun clearList(source :Int)
}
