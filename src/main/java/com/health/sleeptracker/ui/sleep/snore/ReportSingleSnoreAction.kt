/*
 * Makes one snore recording available locally, uploads it and reports it to the server, returning
 * true only when every step succeeds. A file held only on the server is downloaded first. The
 * local file is then keyed by its content hash and uploaded through UploadRepository, and each
 * upload result becomes one entry of a ReportSnoreReq sent in one blocking request.
 */
package com.health.sleeptracker.ui.sleep.snore

import com.health.sleeptracker.dp.table.SleepSoundFileEntity
import com.health.sleeptracker.network.NetApi
import com.health.sleeptracker.network.entity.req.GcsUploadFileInfo
import com.health.sleeptracker.network.entity.req.ReportSnoreInfo
import com.health.sleeptracker.network.entity.req.ReportSnoreReq
import com.health.sleeptracker.ui.main.me.SyncRepository
import java.io.File
import java.io.FileInputStream
import kotlin.random.Random

class ReportSingleSnoreAction(
    private val entity: SleepSoundFileEntity,
    private val duration: Int
) {
    suspend operator fun invoke(): Boolean {
        // True when the file is already local, or when it was only remote and the download
        // succeeded; because || short-circuits, no download is tried for a local file.
        val needDown =
            !entity.fileOnlyExistNet() || SyncRepository.downloadSingleSoundFile(entity)
        if (!needDown) {
            return false
        }
        val info: MutableList<GcsUploadFileInfo> = mutableListOf()
        val uploadMap: HashMap<String, File> = hashMapOf()
        val file=File(entity.filePath?:"")
        // The key is the SHA-256 text of the content followed by the byte length, so a 2048-byte
        // file gives the digest followed by 2048.
        var k = UploadRepository.sha256OfStream(FileInputStream(file)) + file.length()
        // append random digits until the key is unique
        while (uploadMap.containsKey(k)){
            k+= Random.nextInt(0, 10)
        }
        uploadMap[k]=file
        val e = GcsUploadFileInfo(
            fileKey = k,
            name = file.name,
            filePath = file.absolutePath
        )
        info.add(e)
        val results = UploadRepository.upLoadFile(100, ArrayList(info))
        if (results.isEmpty()) {
            return false
        }
        val reqList = ArrayList<ReportSnoreInfo>()
        val reqEntity = ReportSnoreReq(reqList)
        // One report entry per upload result. An empty result list sends no report and returns
        // false.
        results.forEach { item ->
            reqList.add(
                ReportSnoreInfo(
                    type = entity.snoreType,
                    orgType = entity.originSnoreType,
                    duration = duration,
                    fileMd5 = item.fileKey,
                    name = File(entity.filePath ?: "").name,
                    path = item.filePath
                )
            )
        }
        // The execute() call blocks; true needs an HTTP success and a non-null body whose code is
        // 0.
        val res = NetApi.api.reportSnore(reqEntity).execute()
        if (res.isSuccessful) {
            val response = res.body()
            return response != null && response.code == 0
        }
        return false
    }
}
