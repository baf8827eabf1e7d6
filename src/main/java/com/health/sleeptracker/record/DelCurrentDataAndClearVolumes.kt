/*
 * Removes the current sound file's database row and disk file, empties the service's volume list
 * and advances its sleep index.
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
suspend fun delCurrentDataAndClearVolumes(fileEntity: SleepSoundFileEntity, self: SleepRecordService): Int {
    SQLDatabase.getInstance().sleepSoundDao()
        .deleteSleepFileEntityById(fileEntity.id ?: 0)

    File(fileEntity.filePath ?: "").delete()

    try {
        self.volumeEntities.clear()
    }catch (ex:Exception){
        ex.printStackTrace()
    }

    // The post-increment returns the index before the bump. For example, 3 is returned and
    // sleepIndex becomes 4.
    val a= self.sleepIndex++

   return a
}
