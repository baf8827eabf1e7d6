/*
 * Hashes each entity's database file in the sleep sync directory and uploads all the files in one
 * UploadRepository.upLoadFile call with 101. Each returned filePath is written back to the
 * matching entity's dataUrl. uploadFiles is filled in entity order, so an index in it is also its
 * entity's index. If the result count differs from the entity count, it returns false and sets no
 * URLs.
 */
package com.health.sleeptracker.ui.main.me

import com.health.sleeptracker.dp.table.SleepDbSyncEntity
import com.health.sleeptracker.network.entity.req.GcsUploadFileInfo
import com.health.sleeptracker.ui.sleep.snore.UploadRepository
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.CoroutineScope
import kotlin.random.Random

suspend fun uploadDbFiles(scope: CoroutineScope, entities: ArrayList<SleepDbSyncEntity>): Boolean {
    val uploadFiles = ArrayList<GcsUploadFileInfo>()
    val fileMap = HashMap<String, File>()

    for (entity in entities) {
        val dbFile = File(SleepDbSyncEntity.getSleepSyncDir(), entity.dbName())
        val hash = UploadRepository.sha256OfStream(FileInputStream(dbFile))
        // The key is the hash text followed by the byte length. A duplicate file's key gets random
        // digits appended until it is unused, so K becomes, for example, K3.
        var key = hash + dbFile.length()
        while (fileMap.containsKey(key)) {
            key += Random.nextInt(0, 10)
        }
        fileMap[key] = dbFile
        uploadFiles.add(
            GcsUploadFileInfo(
                fileKey = key,
                name = dbFile.name,
                filePath = dbFile.absolutePath
            )
        )
    }

    val resultInfos = UploadRepository.upLoadFile(101, uploadFiles)
    return if (resultInfos.size == entities.size) {
        for (info in resultInfos) {
            for ((index, g) in uploadFiles.withIndex()) {
                if (g.fileKey == info.fileKey) {
                    entities[index].dataUrl = info.filePath
                    break
                }
            }
        }
        true
    } else {
        false
    }
}
