/*
 * Room access to the sleep material table. It can wipe every row, insert rows and return their row
 * ids, and read the rows for one language in ascending sequence order.
 */
package com.health.sleeptracker.dp.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.health.sleeptracker.utils.LanguageUtils

@Dao
interface SleepMaterialDao {

    @Query("delete from SleepMaterialEntity")
    @Transaction
    suspend fun clear()


    /**
     * 冲突的行将会被替换
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertEntity(vararg entity: SleepMaterialEntity): List<Long>

    /**
     * The default argument is evaluated on each call, so results follow the current app language
     * unless a lang is passed in.
     */
    @Query("select * from SleepMaterialEntity WHERE lang=:lang order by sequence asc")
    @Transaction
    suspend fun queryAll(lang: String = LanguageUtils.currentLanguage()): MutableList<SleepMaterialEntity>





}
