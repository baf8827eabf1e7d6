/*
 * Persists one classified recording result. A sliced result reuses the file row for its path, or
 * builds a new one. It raises that row's snore score if needed and hands it to the service. Any
 * other result goes through the service's part-file save.
 */
package com.health.sleeptracker.record

import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.SleepSoundEntity
import com.health.sleeptracker.dp.table.SleepSoundFileEntity
import com.health.sleeptracker.record.bean.SaveFileInDb

/**
 * 存储当前录音文件
 */
internal suspend fun saveCurrentFile(
    db: SaveFileInDb,
    service: SleepRecordService,
    entity: SleepSoundEntity
) {
    val isSlice = db.isSlice
    val resultFile = db.resultFile
    // The slice path needs both resultFile and sliceFile. If either is null, the result falls to
    // savePartFile, and resultFile may itself be null there.
    if (isSlice && resultFile != null && db.sliceFile != null) {
        val classificationTime = db.classificationTime
        val lastDb = db.lastDb
        val soundDao = SQLDatabase.getInstance().sleepSoundDao()
        // 查询是否已经存在的文件
        val fileEntity = soundDao.querySleepSoundFileByPath(resultFile.absolutePath)
        val snoreDb = db.snoreScore
        // An existing row for the same absolute path is reused, so one path keeps one row.
        // Otherwise a new, not-yet-uploaded row is built, with soundId 0 when the entity has no
        // id.
        val sleepSoundFile = fileEntity ?: SleepSoundFileEntity(
            soundId = entity.id ?: 0L,
            filePath = resultFile.absolutePath,
            createTime = classificationTime,
            snoreScore = snoreDb,
            originSnoreType = db.soundType,
            snoreType = db.soundType,
            isUpload = false
        )
        // Keeps the highest snore score seen for the file: a stored 40 and a new 55 gives 55,
        // while a stored 70 stays 70.
        if (sleepSoundFile.snoreScore < snoreDb) {
            sleepSoundFile.snoreScore = snoreDb
        }
        service.saveSoundFileEntity(
            sleepSoundFile,
            classificationTime,
            true,
            lastDb
        )
    } else {
        service.savePartFile(
            entity = entity,
            file = resultFile,
            timeStamp = db.classificationTime,
            snoreType = db.soundType,
            snoreScore = db.snoreScore,
            slideScore = db.lastDb
        )
    }
}
