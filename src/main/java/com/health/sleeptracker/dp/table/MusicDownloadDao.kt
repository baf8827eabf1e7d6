/*
 * Records which music items have been downloaded and looks one up by music id and category id. An
 * insert replaces any row with the same id, and a null id gets a generated one.
 */
package com.health.sleeptracker.dp.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface MusicDownloadDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertOrUpdate(vararg  datas: MusicDownloadEntity):  List<Long>?

    @Query("select * from MusicDownloadEntity WHERE musicId = :musicId AND musicCategoryId = :musicCategoryId limit 1")
    suspend fun queryDownloadData(musicId:Int, musicCategoryId:Int):MusicDownloadEntity?



}
