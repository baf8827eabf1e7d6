/*
 * Room access to sound slice rows, always selected by the parent soundFileId. Inserts replace any
 * row with the same primary key, while the query and the delete act on every slice of one sound
 * file at once.
 */
package com.health.sleeptracker.dp.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface SoundFileSliceDao {

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSoundFileSlice(entities: Array<SoundFileSliceEntity>): List<Long>

    @Transaction
    @Query("select * from SoundFileSliceEntity where soundFileId =:soundFileId")
    suspend fun querySoundFileSlice(soundFileId: Long): List<SoundFileSliceEntity>

    @Transaction
    @Query("DELETE FROM SoundFileSliceEntity where soundFileId =:soundFileId")
    suspend fun deleteBySoundFileId(soundFileId: Long)
}
