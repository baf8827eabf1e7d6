/*
 * Finalizes a just-written recording slice: it may first create the sound entity, then stores a
 * plain file row when saveDb.isAiModelLoad is false, or else saves the current file. Every path
 * past the entity check clears service.started and sets the helper's saveState to 2, including the
 * early return when currentSound is null.
 */
package com.health.sleeptracker.record

import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.dp.table.SleepSoundFileEntity
import com.health.sleeptracker.record.bean.SaveFileInDb

internal suspend fun onFileCreate(
    service: SleepRecordService,
    saveDb: SaveFileInDb
) {
    if (service.startTime == 0L && CacheControl.sleepCurEntityId != -1L) {
        service.createSoundEntity()
    }
    val endTime = System.currentTimeMillis()
    val currentSound = service.currentSound
    if (currentSound == null) {
        service.started.set(false)
        SleepRecordHelper.getInstance().saveState.set(2)
        return
    }
    if (!saveDb.isAiModelLoad) {
        // The row gets a zero score and all flags false, and soundId falls back to 0 when the
        // current sound has no id.
        val entity = SleepSoundFileEntity(
            id = null,
            soundId = currentSound.id ?: 0L,
            filePath = saveDb.resultFile?.absolutePath,
            createTime = saveDb.classificationTime,
            snoreScore = 0.0F,
            isUpload = false,
            originSnoreType = 0,
            snoreType = 0,
            isDetect = false,
            isCollect = false,
            isRead = false,
        )
        service.saveSoundFileEntity(
            entity,
            saveDb.classificationTime,
            false,
            saveDb.lastDb
        )
        service.started.set(false)
        SleepRecordHelper.getInstance().saveState.set(2)
        return
    }
    val preSliceName = saveDb.separatePreFileName
    // Both branches save the current file, but a non-empty pre-slice name is handled by
    // changePreSlice2PartFile first.
    if (preSliceName.isNullOrEmpty()) {
        saveCurrentFile(saveDb, service, currentSound)
    } else {
        service.changePreSlice2PartFile(preSliceName)
        saveCurrentFile(saveDb, service, currentSound)
    }
    service.started.set(false)
    SleepRecordHelper.getInstance().saveState.set(2)
}
