/*
 * Marks the new entity with delStatus 1, deletes the old sound file through SleepConfigRepository,
 * then inserts the new record directly into the database.
 */
package com.health.sleeptracker.record

import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.SleepSoundFileEntity
import com.health.sleeptracker.ui.sleep.snore.SleepConfigRepository

suspend fun saveCurrentDataAndInsert(fileEntity: SleepSoundFileEntity, oldFileEntity:SleepSoundFileEntity): Long {
    fileEntity.delStatus = 1

    // 删除旧音频文件数据后插入当前记录
    SleepConfigRepository.deleteSoundFile(oldFileEntity,true)

   // Only one entity is passed, so the first value returned by insertSleepSoundFile is returned.
   return SQLDatabase.getInstance().sleepSoundDao().insertSleepSoundFile(fileEntity)[0]
}
