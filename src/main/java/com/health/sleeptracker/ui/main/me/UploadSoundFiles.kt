/*
 * Hashes each sound entity's file from its filePath and uploads every file in one
 * UploadRepository.upLoadFile call with 102. Each returned filePath is stored in the matching
 * entity's syncUploadUrl. Entries are added in entity order, so a matched index in uploadFiles
 * points to the same entity. If the result count differs from the entity count, it returns false
 * and sets no URLs.
 */
package com.health.sleeptracker.ui.main.me

import com.health.sleeptracker.dp.table.SleepSoundFileEntity
import com.health.sleeptracker.network.entity.req.GcsUploadFileInfo
import com.health.sleeptracker.ui.sleep.snore.UploadRepository
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.CoroutineScope
import kotlin.random.Random

suspend fun uploadSoundFiles(scope: CoroutineScope, entities: ArrayList<SleepSoundFileEntity>): Boolean {
    val uploadFiles = ArrayList<GcsUploadFileInfo>()
    val fileMap = HashMap<String, File>()

    for (entity in entities) {
        val filePathString = entity.filePath ?: ""
        val audioFile = File(filePathString)
        val hash = UploadRepository.sha256OfStream(FileInputStream(audioFile))
        var key = hash + audioFile.length()
        // Identical files give the same hash and length, so a random digit is appended until the
        // key is unused. Each file then keeps a distinct key for matching the upload results.
        while (fileMap.containsKey(key)) {
            key += Random.nextInt(0, 10)
        }
        fileMap[key] = audioFile
        uploadFiles.add(
            GcsUploadFileInfo(
                fileKey = key,
                name = audioFile.name,
                filePath = audioFile.absolutePath
            )
        )
    }

    val resultInfos = UploadRepository.upLoadFile(102, uploadFiles)
    return if (resultInfos.size == entities.size) {
        for (info in resultInfos) {
            for ((index, g) in uploadFiles.withIndex()) {
                if (g.fileKey == info.fileKey) {
                    entities[index].syncUploadUrl = info.filePath
                    break
                }
            }
        }
        true
    } else {
        false
    }
}
