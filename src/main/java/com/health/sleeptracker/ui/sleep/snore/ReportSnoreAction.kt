/*
 * Reports a batch of snore recordings. Files held only on the server are downloaded together,
 * every file is keyed and uploaded in one call, and the results are mapped back to their beans to
 * build a single report request. A failed download, a result count that differs from the bean
 * count, or a failed response makes it return false.
 */
package com.health.sleeptracker.ui.sleep.snore

import com.health.sleeptracker.model.SleepRecordPlayBean
import com.health.sleeptracker.network.NetApi
import com.health.sleeptracker.network.entity.req.GcsUploadFileInfo
import com.health.sleeptracker.network.entity.req.ReportSnoreInfo
import com.health.sleeptracker.network.entity.req.ReportSnoreReq
import com.health.sleeptracker.ui.main.me.SyncRepository
import java.io.File
import java.io.FileInputStream
import kotlin.random.Random

class ReportSnoreAction(private val beans: List<SleepRecordPlayBean>) {


    suspend operator fun invoke(): Boolean {
        val isDownloaded = SyncRepository.downloadSoundFiles(beans.filter { it.fileEntity.fileOnlyExistNet() }
            .map { it.fileEntity })
        if (!isDownloaded) {
            return false
        }
        val info: MutableList<GcsUploadFileInfo> = mutableListOf()
        val uploadMap: HashMap<String, File> = hashMapOf()
        for (bean in beans) {
            val file=File(bean.fileEntity.filePath?:"")
            // info is filled in bean order, so an index into info is also an index into beans, and
            // the matching of results below depends on that.
            var k = UploadRepository.sha256OfStream(FileInputStream(file)) + file.length()
            // append random digits until the key is unique
            while (uploadMap.containsKey(k)){
                // Two files with the same content and length get the same key, so the second one
                // gets one more digit: a key ending in 2048 becomes one ending in, for example,
                // 20487, and this repeats while it still collides.
                k+= Random.nextInt(0, 10)
            }
            uploadMap[k]=file
            val e = GcsUploadFileInfo(
                fileKey = k,
                name = file.name,
                filePath = file.absolutePath
            )
            info.add(e)
        }
        val results = UploadRepository.upLoadFile(100, ArrayList(info))
        val reqList = ArrayList<ReportSnoreInfo>()
        val reqEntity = ReportSnoreReq(reqList)
        if (results.size == beans.size) {
            results.forEach { item ->

                val index = info.indexOfFirst { it.fileKey == item.fileKey }
                val sleepRecordPlayBean = if (index >= 0) beans[index] else null
                sleepRecordPlayBean?.fileEntity?.let { entity ->

                    reqList.add(
                        ReportSnoreInfo(
                            type = entity.snoreType,
                            orgType = entity.originSnoreType,
                            duration = sleepRecordPlayBean.audioTotalTimeMill.toInt() / 1000,
                            fileMd5 = item.fileKey,
                            name = File(entity.filePath ?: "").name,
                            path = item.filePath
                        )
                    )
                }
            }
        } else {
            return false
        }
        val res = NetApi.api.reportSnore(reqEntity).execute()
        if (res.isSuccessful) {
            val response = res.body()
            return response != null && response.code == 0
        }

        return false
    }

}
