package com.health.sleeptracker.ui.main.me

import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.dp.table.SleepDbSyncEntity
import com.health.sleeptracker.dp.table.SleepSoundFileEntity
import com.health.sleeptracker.network.ApiService
import com.health.sleeptracker.network.download.DownLoadManager
import com.health.sleeptracker.network.download.OnDownLoadListener
import com.health.sleeptracker.network.entity.BaseResponse
import com.health.sleeptracker.network.entity.req.DownDataReq
import com.health.sleeptracker.network.entity.resp.DownDataResp
import com.health.sleeptracker.utils.logErrorWithTag
import com.ui.basers.defaultScope
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.concurrent.CancellationException

object SyncRepository {
    /**
     * Reads the sequence on every call, so each request resumes from the latest stored value.
     */
    private val downloadDataRet: suspend ApiService.() -> BaseResponse<DownDataResp> = {
        this.syncUserData(DownDataReq(CacheControl.lastSyncDataSequence))
    }

    /**********************************************************文件下载 *****************************************/
    fun downloadSoundFile(entity: SleepSoundFileEntity) {
        // Each call replaces syncJob2, so only the latest job stays referenced.
        syncJob2 = defaultScope.launch {
            val ret = downloadSingleSoundFile(entity, true)
            if (ret) {
                entity.downloadStatus = 0
                // A null id is reported as 0L.
                errorEvents.emit(true to (entity.id ?: 0L))
            } else {
                entity.downloadStatus = 1
                defaultScope.launch {
                    errorEvents.emit(false to (entity.id ?: 0L))
                }

            }
            syncJob2 = null
        }
    }

    /**
     * Removes each database together with its -shm and -wal companion files, skipping any that are
     * absent.
     */
    private suspend fun delDbFile(entitys: List<SleepDbSyncEntity>) = withContext(Dispatchers.IO) {
        entitys.forEach {
            val currentFile = File(SleepDbSyncEntity.sleepSyncDir, it.dbName())
            val shmFile = File(SleepDbSyncEntity.sleepSyncDir, it.dbShmName())
            val walFile = File(SleepDbSyncEntity.sleepSyncDir, it.dbWalName())
            if (currentFile.exists()) {
                currentFile.delete()
            }
            if (shmFile.exists()) {
                shmFile.delete()
            }
            if (walFile.exists()) {
                walFile.delete()
            }
        }
    }

    private suspend fun downloadSingleSoundFile(entity: SleepSoundFileEntity, needUpdateProgress: Boolean): Boolean =
        withContext(Dispatchers.IO) {
            // A blank URL fails before any status change or progress event.
            if (entity.syncUploadUrl.isNullOrBlank()) {
                logErrorWithTag("url 不能为空", "SyncRepository")
                return@withContext false
            }
            // The status is 0 if the file is already local and -1 while it downloads. The caller
            // overwrites it with 0 or 1 once the result is known.
            if (entity.fileExistLocal()) {
                entity.downloadStatus = 0
            } else {
                entity.downloadStatus = -1
            }

            if (needUpdateProgress) {
                withContext(Dispatchers.Main) {
                    mutableSyncEvents.emit(entity.id ?: 0L)
                }
            }
            // java.util.concurrent.CancellationException is the type coroutine cancellation throws
            // on the JVM, so cancelling while awaiting the download returns false instead of
            // propagating.
            try {
                val deferred = CompletableDeferred<Boolean>()
                // A null filePath gives File(""), whose parent is null, so an empty directory is
                // passed.
                val downloadFile = File(entity.filePath ?: "")
                DownLoadManager.download(
                    entity.id.toString(),
                    entity.syncUploadUrl ?: "",
                    downloadFile.parent ?: "",
                    downloadFile.name,
                    false,
                    DownloadResultListener(deferred)
                )
                // Suspends until the listener calls onSuccess or onError. Progress and start
                // callbacks never complete it.
                deferred.await()
            } catch (e: CancellationException) {
                e.printStackTrace()
                false
            }
        }

    private class DownloadResultListener(val deferred: CompletableDeferred<Boolean>) : OnDownLoadListener {

        override fun onStart() {
        }

        override fun onProgress(currentProgress: Int, currentSize: Long, totalSize: Long) {
        }

        override fun onSuccess(status: Long, downloadUrl: String?, saveFilePath: String?) {
            deferred.complete(true)
        }

        override fun onError(url: String?, throwable: Throwable?) {
            deferred.complete(false)
        }
    }

    private class SingleDbDownloadListener(val entity: SleepDbSyncEntity, val deferred: CompletableDeferred<Boolean>) :
        OnDownLoadListener {
        override fun onStart() {
        }

        override fun onProgress(currentProgress: Int, currentSize: Long, totalSize: Long) {
        }

        /**
         * Unlike DownloadResultListener, this listener sets the entity's status itself.
         */
        override fun onSuccess(status: Long, downloadUrl: String?, saveFilePath: String?) {
            entity.downloadStatus = 0
            deferred.complete(true)
        }

        override fun onError(url: String?, throwable: Throwable?) {
            entity.downloadStatus = 1
            deferred.complete(false)
        }
    }
}
