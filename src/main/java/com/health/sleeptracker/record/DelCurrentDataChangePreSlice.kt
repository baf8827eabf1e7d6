/*
 * Works like delCurrentDataAndClearVolumes but keeps the volume list: it deletes the record by id
 * and its file, then advances sleepIndex.
 */
package com.health.sleeptracker.record

import android.annotation.SuppressLint
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.SleepSoundFileEntity
import java.io.File

/**
 * 删除当前数据
 */
@SuppressLint("CheckResult")
suspend fun delCurrentData(fileEntity: SleepSoundFileEntity, self: SleepRecordService): Int {
    SQLDatabase.getInstance().sleepSoundDao()
        .deleteSleepFileEntityById(fileEntity.id ?: 0)

    File(fileEntity.filePath ?: "").delete()

    // Returns the old index while the field moves up by one.
    val a= self.sleepIndex++

   return a
}
