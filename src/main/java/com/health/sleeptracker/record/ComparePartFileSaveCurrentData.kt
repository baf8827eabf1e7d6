/*
 * Replaces an old sound file record with a new one: it marks the new entity, deletes the old
 * file's data, then saves the new entity through the service.
 */
package com.health.sleeptracker.record

import com.health.sleeptracker.dp.table.SleepSoundFileEntity
import com.health.sleeptracker.ui.sleep.snore.SleepConfigRepository

suspend fun saveCurrentDataWithSize(fileEntity: SleepSoundFileEntity, oldFileEntity:SleepSoundFileEntity, self: SleepRecordService, fileSize: Long, duration: Int) {
    // The mark is set before the save, so the stored record carries it.
    fileEntity.delStatus = 1

    // 删除旧音频文件数据
        SleepConfigRepository.deleteSoundFile(oldFileEntity,true)

         self.saveSoundFileEntity(fileEntity, fileSize, false, duration)
}
