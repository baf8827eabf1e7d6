/*
 * Checks whether a noise file already sits in the "noise" storage directory and downloads a batch
 * of noise entities at once through DownLoadManager, reporting to the caller once per batch.
 * multipleDownLoad marks every entity as downloading (2), and each per-URL listener then marks the
 * entity with that URL as failed (1) or done (0). Each listener also bumps one shared counter. The
 * listener whose callback brings the counter up to the batch size makes the single report, passing
 * -1 if it was an error or 0 if it was a success, together with the whole list.
 */
package com.health.sleeptracker.player.multiple

import com.health.sleeptracker.business.breath.BreatheSoundCacheUtil
import com.health.sleeptracker.dp.table.NoisePlayEntity
import com.health.sleeptracker.network.download.DownLoadManager
import com.health.sleeptracker.network.download.DownLoadPool
import com.health.sleeptracker.network.download.OnDownLoadListener
import com.health.sleeptracker.utils.logDebug
import kotlinx.coroutines.isActive
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

/**
 * Description 下载各种噪音文件
 */

object NoiseDownload {
    @JvmStatic
    fun isDownloaded(zipName: String): Boolean {
        // A file that exists but has zero length counts as not downloaded.
        val file = File(BreatheSoundCacheUtil.getStorageDirPath("noise"), zipName)
        if (file.exists() && file.length() > 0) {
            return true
        } else {
            return false
        }
    }

    /**
     * Starts one DownLoadManager download per entity and does not wait for them. For an empty
     * array, call is never invoked.
     */
    suspend fun multipleDownLoad(
        unzip: Array<NoisePlayEntity>,
        call: (status: Int, ent: List<NoisePlayEntity>) -> Unit
    ) {
        // Shared by every listener in this batch, and each error or success adds one. With three
        // entities, the third callback to arrive sees last == 3 and makes the report.
        val count = AtomicInteger(0)
        unzip.let { entitys ->
            entitys.forEach { entity ->
                val url = entity.url
                // DownLoadPool is looked up by URL, so a URL that still has an active job stops
                // the whole batch.
                val job = DownLoadPool.pool[url]
                if (job?.isActive == true) {
                    logDebug("Already in the queue")
                    // -1: failed, 0: all finished
                    call(-1, entitys.toList())
                    // Non-local return out of multipleDownLoad. Entities earlier in the array have
                    // already been handed to DownLoadManager by this point.
                    return
                }
                // 2: downloading, 1: failed, 0: downloaded
                entity.downloadStatus = 2
                DownLoadManager.download(
                    url,
                    entity.url,
                    BreatheSoundCacheUtil.getStorageDirPath("noise"),
                    entity.getFileName(),
                    true,
                    object : OnDownLoadListener {
                        override fun onDownLoadError(
                            url: String?,
                            error: Throwable?,
                        ) {
                            // Here url is the callback's parameter, not the outer loop's value. If
                            // the same URL appears twice, only the first matching entity gets its
                            // status changed.
                            val last = count.addAndGet(1)
                            for (entity in entitys) {
                                if (entity.url == url) {
                                    entity.downloadStatus = 1
                                    break
                                }
                            }
                            // The reported status depends only on the last callback. With two
                            // entities, a success followed by an error reports -1.
                            if (last == entitys.size) {
                                call(-1, entitys.toList())
                            }
                        }

                        override fun onDownLoadStart() {

                        }

                        override fun onDownLoadSuccess(
                            size: Long,
                            localPath: String?,
                            localName: String?,
                        ) {
                            val last = count.addAndGet(1)
                            for (entity in entitys) {
                                if (entity.url == url) {
                                    entity.downloadStatus = 0
                                    break
                                }
                            }
                            // Reports 0 when the last callback is a success, even if an earlier
                            // download failed. Those failures show only as downloadStatus 1 in the
                            // list.
                            if (last == entitys.size) {
                                call(0, entitys.toList())
                            }
                        }

                        override fun onDownLoadProgress(
                            progress: Int,
                            current: Long,
                            total: Long,
                        ) {

                        }

                    })
            }
        }
    }

    /**
     * Leaves only onDownLoadError and onDownLoadSuccess to implement. The empty start and progress
     * handlers are final, so subclasses cannot override them.
     */
    abstract class SimpleOnDownLoadListener : OnDownLoadListener {
        final override fun onDownLoadStart() {}
        final override fun onDownLoadProgress(progress: Int, current: Long, total: Long) {}
    }

}
