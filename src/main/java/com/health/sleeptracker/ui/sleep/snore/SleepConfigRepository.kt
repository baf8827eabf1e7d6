package com.health.sleeptracker.ui.sleep.snore

import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.NoisePlayEntity
import com.health.sleeptracker.dp.table.SnoreModelEntity
import com.health.sleeptracker.network.download.DownLoadManager
import com.health.sleeptracker.network.download.OnDownLoadListener
import com.health.sleeptracker.player.multiple.NoiseDownload
import java.io.File
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object SleepConfigRepository {

    private class DownSnoreListener constructor(
        private val scope: CoroutineScope,
        private val callback: (suspend (snoreEntity: SnoreModelEntity?) -> Unit)?,
        private val entity: SnoreModelEntity,
        private val file: File?
    ) : OnDownLoadListener {
        override fun onDownLoadStart() {
            // unused
        }

        override fun onDownLoadError(url: String?, error: Throwable?) {
            // Failure reaches the callback as a null entity. It runs inside scope because the
            // callback suspends.
            scope.launch {
                callback?.invoke(null)
            }
        }

        override fun onDownLoadSuccess(size: Long, localPath: String?, localName: String?) {
            scope.launch {
                // The entity is stored before the callback runs, so the callback sees the saved
                // row.
                SQLDatabase.instance.snoreModelDao().insertSnoreModelEntity(entity)
                // Without a callback the passed file is deleted once the entity row is stored;
                // with one, the file is kept.
                if (callback == null) {
                    file?.delete()
                }
                val fileName = entity.snoreFile
                retryDetectedLocalFile(fileName)
                callback?.invoke(entity)
            }
        }

        override fun onDownLoadProgress(stage: Int, current: Long, total: Long) {
        }
    }

    private suspend fun downSnore(
        entity: SnoreModelEntity,
        scope: CoroutineScope,
        callback: (suspend (snoreEntity: SnoreModelEntity?) -> Unit)?,
        file: File?
    ) {
        // A null url or file name is passed on as an empty string. The url also serves as the
        // local link.
        val link = entity.snoreModelUrl ?: ""
        val name = entity.fileName ?: ""
        val listener = DownSnoreListener(
            scope = scope,
            callback = callback,
            entity = entity,
            file = file
        )
        DownLoadManager.download(
            url = link,
            localLink = link,
            localPath = SnoreModelEntity.snoreDir,
            localName = name,
            isMiddleware = true,
            onDownLoadListener = listener
        )
    }

    private class DownloadSleepVideoListener(
        private val deferred: CompletableDeferred<Boolean>
    ) : OnDownLoadListener {

        override fun onDownLoadStart() {
            // unused
        }

        override fun onDownLoadError(url: String?, error: Throwable?) {
            deferred.complete(false)
        }

        override fun onDownLoadSuccess(size: Long, localPath: String?, localName: String?) {
            deferred.complete(true)
        }

        override fun onDownLoadProgress(stage: Int, current: Long, total: Long) {
            // unused
        }
    }

    private suspend fun downWhiteNoiseBySleepMaterial(
        entities: ArrayList<NoisePlayEntity>
    ): Boolean {
        val mutableEntities: ArrayList<NoisePlayEntity> = arrayListOf()
        entities.forEach { entity: NoisePlayEntity ->
            val link = entity.url
            if (link.isNullOrBlank()) {
                // One entity with a blank url fails the whole batch before any download starts,
                // though earlier entities already had their status set.
                return false
            }
            if (!NoiseDownload.isDownloaded(entity.fileName)) {
                entity.downloadStatus = -1
                mutableEntities.add(entity)
            } else {
                entity.downloadStatus = 0
            }
        }
        // When every file is already present, true is returned without starting a download.
        if (mutableEntities.isEmpty()) {
            return true
        }
        return try {
            val deferred = CompletableDeferred<Boolean>()
            NoiseDownload.multipleDownLoad(*mutableEntities.toTypedArray()) { result ->
                deferred.complete(result)
            }
            // Suspends until the multi-download callback reports; any exception thrown here yields
            // false.
            deferred.await()
        } catch (e: Exception) {
            false
        }
    }

}
