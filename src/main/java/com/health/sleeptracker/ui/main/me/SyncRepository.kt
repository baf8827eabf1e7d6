package com.health.sleeptracker.ui.main.me

import android.util.Log
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.BloodGlucoseEntity
import com.health.sleeptracker.dp.table.HeartRateEntity
import com.health.sleeptracker.dp.table.PressureEntity
import com.health.sleeptracker.dp.table.SleepDbSyncEntity
import com.health.sleeptracker.dp.table.SleepSoundFileEntity
import com.health.sleeptracker.network.ApiService
import com.health.sleeptracker.network.NetApi
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.network.download.DownLoadManager
import com.health.sleeptracker.network.download.OnDownLoadListener
import com.health.sleeptracker.network.entity.BaseResponse
import com.health.sleeptracker.network.entity.model.SyncDataBloodGlucoseItem
import com.health.sleeptracker.network.entity.model.SyncDataHeartRateInfo
import com.health.sleeptracker.network.entity.model.SyncDataPressureInfo
import com.health.sleeptracker.network.entity.req.DownDataReq
import com.health.sleeptracker.network.entity.req.UploadDataReq
import com.health.sleeptracker.network.entity.resp.DownDataResp
import com.health.sleeptracker.network.entity.resp.SyncData
import com.health.sleeptracker.utils.logErrorWithTag
import com.ui.basers.appScope
import com.ui.basers.defaultScope
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.concurrent.CancellationException

/**
 * Cloud backup of the user's data. A sync first uploads what is pending locally (for VIP users the
 * recorded sound files, then blood pressure, glucose and heart-rate rows and the per-day sleep
 * databases), then pulls the server's changes page by page from [CacheControl.lastSyncDataSequence],
 * each day database fetched merged into the app's tables ([mergeSleepDbFile]).
 * The result code ([SYN_RESULT]) goes out on [dbEventFlow] / [syncStateFlow].
 *
 * Sound files that exist only in the cloud are fetched one by one with [downloadFile]; their
 * progress goes out on [soundEvents] (file id, download started) and [errorFlow]
 * (success flag to file id, download finished).
 */
object SyncRepository {
    private const val TAG = "SyncRepository"

    /** Rows sent per upload request. */
    private const val UPLOAD_PAGE = 30

    /** The running sync, null when none runs. */
    @JvmField
    var syncJob: Job? = null

    /** The running single sound-file download. */
    var syncJob2: Job? = null

    /** Flags of the next sync (set by [MeSyncStarter] before it starts one). */
    @JvmField
    var sleepChanged: Boolean = true
    @JvmField
    var pressureEnabled: Boolean = true
    @JvmField
    var forceUpload: Boolean = false
    @JvmField
    var verbose: Boolean = false

    @JvmField
    val syncDispatcher: CoroutineDispatcher = Dispatchers.IO

    /** Sync result codes ([SYN_RESULT]). */
    val dbEventFlow = MutableSharedFlow<Int>(extraBufferCapacity = 4)
    val syncStateFlow: SharedFlow<Int> = dbEventFlow.asSharedFlow()

    private val mutableSyncEvents = MutableSharedFlow<Long>(extraBufferCapacity = 16)

    /** Id of a sound file whose download has started. */
    val soundEvents: SharedFlow<Long> = mutableSyncEvents.asSharedFlow()

    private val errorEvents = MutableSharedFlow<Pair<Boolean, Long>>(extraBufferCapacity = 16)

    /** (downloaded, file id) once a sound file download ends. */
    val errorFlow: SharedFlow<Pair<Boolean, Long>> = errorEvents.asSharedFlow()

    /**
     * Reads the sequence on every call, so each request resumes from the latest stored value.
     */
    private val downloadDataRet: suspend ApiService.() -> BaseResponse<DownDataResp> = {
        this.syncUserData(DownDataReq(CacheControl.lastSyncDataSequence))
    }

    /** Starts a sync in the app scope unless one is running; returns the running job. */
    fun launchSync(): Job {
        syncJob?.takeIf { it.isActive }?.let { return it }
        val job = appScope.launch(syncDispatcher) { syncData() }
        syncJob = job
        return job
    }

    /**
     * Sync started from the Me screen's sync panel: everything is synced. The sync runs in the app
     * scope, so leaving the screen does not cancel it; [scope] is the caller's scope.
     */
    fun startSyncFlow(scope: CoroutineScope, isManual: Boolean, from: String) {
        if (syncJob?.isActive == true) return
        sleepChanged = true
        pressureEnabled = true
        forceUpload = false
        verbose = isManual
        if (verbose) Log.d(TAG, "sync started from $from")
        launchSync()
    }

    /**
     * One whole sync: upload, then download. Returns [SYN_RESULT.SUCCESS], [SYN_RESULT.FAILTURE]
     * or [SYN_RESULT.LOCAL_DB_VERSION_MIN] (a local day database is newer than the cloud's copy,
     * which was kept out).
     */
    suspend fun downloadData(): Int = withContext(Dispatchers.IO) {
        if (!UserControl.isLoggedIn()) return@withContext SYN_RESULT.FAILTURE
        try {
            // A VIP user's clips go up first, so that the day files packed next carry their cloud
            // urls.
            val uploadedClips = if (UserControl.isVip()) uploadLocalSoundFiles() ?: return@withContext SYN_RESULT.FAILTURE
            else emptyList()
            // Days with unsynced sleep-side rows (or a clip just uploaded) become day database
            // files; their rows count as synced once those files are uploaded.
            val packed = if (sleepChanged) packSleepDbFiles(uploadedClips) else null
            if (!uploadLocalData()) return@withContext SYN_RESULT.FAILTURE
            packed?.markSynced()
            var localNewer = false
            // Day files merged without their recordings (unpaid) come down again once for a Premium user.
            val refetch = UserControl.isVip() && CacheControl.syncSkippedRecordings
            if (refetch) CacheControl.lastSyncDataSequence = 0L
            while (true) {
                val result = NetApi.instance.request { downloadDataRet(this) }
                val body = result.body
                val data = body?.data
                if (result.error != null || data == null || !body.isCodeOk()) {
                    return@withContext SYN_RESULT.FAILTURE
                }
                if (!applyDownloaded(data.syncData)) localNewer = true
                CacheControl.lastSyncDataSequence = data.maxSequence
                if (data.more != 1) break
            }
            CacheControl.lastSyncTime = System.currentTimeMillis()
            CacheControl.needsSync = false
            if (refetch) CacheControl.syncSkippedRecordings = false
            if (localNewer) SYN_RESULT.LOCAL_DB_VERSION_MIN else SYN_RESULT.SUCCESS
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logErrorWithTag("sync failed: ${e.message}", TAG)
            SYN_RESULT.FAILTURE
        }
    }

    /** Uploads pending rows page by page; false when a request fails. */
    private suspend fun uploadLocalData(): Boolean {
        val db = SQLDatabase.getInstance()
        // Days a forced upload has taken this run: each day is sent once.
        val forced = HashSet<Long>()
        while (true) {
            val bpList = if (pressureEnabled) db.pressureDao().queryPressureBySyncStatus(1, UPLOAD_PAGE) else emptyList()
            var left = UPLOAD_PAGE - bpList.size
            val bsList = if (pressureEnabled && left > 0) db.bloodGlucoseDao().queryBySyncStatus(1, left) else emptyList()
            left -= bsList.size
            val hrList = if (pressureEnabled && left > 0) db.heartRateDao().queryRateBySyncStatus(1, left) else emptyList()
            left -= hrList.size
            val sleepList: MutableList<SleepDbSyncEntity> = if (sleepChanged && left > 0) {
                val candidates = if (forceUpload) db.sleepDbSyncDao().queryAllEffective().filter { it.cid !in forced }.take(left).onEach { forced.add(it.cid) }
                else db.sleepDbSyncDao().queryUnSynData(left)
                candidates.filter {
                    it.syncStatus != -1 || forceUpload
                }.filter {
                    File(SleepDbSyncEntity.getSleepSyncDir(), it.dbName()).exists()
                }.toMutableList()
            } else mutableListOf()

            if (bpList.isEmpty() && bsList.isEmpty() && hrList.isEmpty() && sleepList.isEmpty()) return true

            if (sleepList.isNotEmpty() && !uploadDbFiles(defaultScope, ArrayList(sleepList))) return false

            val req = UploadDataReq(
                bpList.map {
                    SyncDataPressureInfo(it.sid, it.cid, it.diastole, it.systolic, it.pulse, 0, it.delStatus, it.addTime, "", 18)
                }.toMutableList(),
                bsList.map {
                    SyncDataBloodGlucoseItem(it.sid, it.cid, it.value, it.statusId, it.delStatus, it.addTime, "", 18)
                }.toMutableList(),
                hrList.map {
                    SyncDataHeartRateInfo(it.sid, it.cid, it.bpm, it.status, it.delStatus, it.addTime, "", 0.0f, 18)
                }.toMutableList(),
                sleepList
            )
            val result = NetApi.instance.request { uploadUserData(req) }
            if (result.error != null || result.body == null || !result.body!!.isCodeOk()) return false

            // Accepted rows: synced ones are stored as such, removed ones leave the device.
            bpList.forEach { it.syncStatus = 2 }
            db.pressureDao().insertOrUpdate(*bpList.filter { it.delStatus != 2 }.toTypedArray())
            db.pressureDao().deleteByCids(*bpList.filter { it.delStatus == 2 }.map { it.cid }.toLongArray())
            bsList.forEach { it.syncStatus = 2 }
            db.bloodGlucoseDao().insertOrUpdate(bsList.filter { it.delStatus != 2 }.toTypedArray())
            db.bloodGlucoseDao().deleteByCids(*bsList.filter { it.delStatus == 2 }.map { it.cid }.toLongArray())
            hrList.forEach { it.syncStatus = 2 }
            db.heartRateDao().insertOrUpdate(*hrList.filter { it.delStatus != 2 }.toTypedArray())
            db.heartRateDao().deleteByCids(*hrList.filter { it.delStatus == 2 }.map { it.cid }.toLongArray())
            if (sleepList.isNotEmpty()) {
                sleepList.forEach { it.syncStatus = -1 }
                db.sleepDbSyncDao().updateBatch(sleepList)
            }
            if (verbose) Log.d(TAG, "uploaded ${bpList.size}/${bsList.size}/${hrList.size}/${sleepList.size}")
        }
    }

    /**
     * Uploads the changed recorded sound files (VIP) whose file is not yet in the cloud (no
     * syncUploadUrl) and stores them all as synced; returns the files uploaded now (given their
     * url), null when an upload fails. isUpload stays the feedback pages' "feedback sent" mark.
     */
    private suspend fun uploadLocalSoundFiles(): List<SleepSoundFileEntity>? {
        val dao = SQLDatabase.getInstance().soundDao()
        val pending = dao.queryUnSyncSoundFileData(UPLOAD_PAGE).filter { it.fileExistLocal() }
        if (pending.isEmpty()) return emptyList()
        val files = ArrayList(pending.filter { it.syncUploadUrl.isNullOrEmpty() })
        if (files.isNotEmpty() && !uploadSoundFiles(defaultScope, files)) return null
        pending.forEach { it.syncStatus = -1 }
        dao.insertSleepSoundFiles(pending)
        return files
    }

    /**
     * Stores one downloaded page, each day database fetched merged into the app's tables. Returns
     * false when a local day database was newer than the cloud's and was kept.
     */
    private suspend fun applyDownloaded(data: SyncData): Boolean {
        val db = SQLDatabase.getInstance()
        // Downloaded rows carry sync status 2, so they are never queued for upload again.
        db.pressureDao().insertOrUpdate(*data.bpList.filter { it.delStatus != 2 }.map {
            PressureEntity(it.cid, it.sid, it.contract, it.diastole, it.pulse, it.dataTime, it.delStatus, 2)
        }.toTypedArray())
        db.pressureDao().deleteByCids(*data.bpList.filter { it.delStatus == 2 }.map { it.cid }.toLongArray())
        db.bloodGlucoseDao().insertOrUpdate(data.bsList.filter { it.delStatus != 2 }.map {
            BloodGlucoseEntity(it.cid, it.sid, it.bloodSugar, it.status, it.dataTime, it.delStatus, 2)
        }.toTypedArray())
        db.bloodGlucoseDao().deleteByCids(*data.bsList.filter { it.delStatus == 2 }.map { it.cid }.toLongArray())
        db.heartRateDao().insertOrUpdate(*data.hrList.filter { it.delStatus != 2 }.map {
            HeartRateEntity(it.cid, it.sid, it.hartRate, it.status, it.dataTime, it.delStatus, 2)
        }.toTypedArray())
        db.heartRateDao().deleteByCids(*data.hrList.filter { it.delStatus == 2 }.map { it.cid }.toLongArray())

        var keptLocal = false
        val dbDao = db.sleepDbSyncDao()
        val removed = ArrayList<SleepDbSyncEntity>()
        for (remote in data.sleepList) {
            val local = dbDao.queryByDate(remote.date)
            if (remote.delStatus == 2) {
                local?.let { removed.add(it) }
                continue
            }
            if (local != null && local.cid == remote.cid && (local.version ?: 0) > (remote.version ?: 0)) {
                keptLocal = true
                continue
            }
            remote.syncStatus = -1
            if (remote.dataUrl.isNotBlank()) {
                remote.downloadStatus = 2
                // Another install's file of a date held here comes down under the same name: this
                // install's file of that date is put back after the merge, for its next pack.
                val file = File(SleepDbSyncEntity.getSleepSyncDir(), remote.dbName())
                val own = if (local != null && local.cid != remote.cid && file.exists()) file.readBytes() else null
                if (!downloadDbFile(remote) || !mergeDbFile(remote)) remote.syncStatus = 0
                own?.let { file.writeBytes(it) }
            }
            // Another install's file of a date held here (its own cid) is merged only: the stored
            // row stays this install's file of that date, for its next pack and upload.
            if (local == null || local.cid == remote.cid) dbDao.insertOrUpdate(remote)
        }
        if (removed.isNotEmpty()) {
            delDbFile(removed)
            dbDao.delete(*removed.toTypedArray())
        }
        return !keptLocal
    }

    /** Merges one downloaded day database into the app's tables ([mergeSleepDbFile]); false when it cannot be read. */
    private suspend fun mergeDbFile(entity: SleepDbSyncEntity): Boolean = try {
        mergeSleepDbFile(entity.dbName())
        true
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        logErrorWithTag("merge of ${entity.dbName()} failed: ${e.message}", TAG)
        false
    }

    /** Downloads one day database into [SleepDbSyncEntity.getSleepSyncDir]. */
    private suspend fun downloadDbFile(entity: SleepDbSyncEntity): Boolean = withContext(Dispatchers.IO) {
        try {
            val deferred = CompletableDeferred<Boolean>()
            DownLoadManager.download(
                entity.cid.toString(),
                entity.dataUrl,
                SleepDbSyncEntity.getSleepSyncDir(),
                entity.dbName(),
                false,
                SingleDbDownloadListener(entity, deferred)
            )
            deferred.await()
        } catch (e: CancellationException) {
            throw e
        }
    }

    /** Fetches one cloud-only sound file (tap on a recording); see [soundEvents] and [errorFlow]. */
    fun downloadFile(entity: SleepSoundFileEntity) = downloadSoundFile(entity)

    /** Fetches several cloud-only sound files one after the other; false when one fails. */
    suspend fun downloadSoundFiles(entities: List<SleepSoundFileEntity>): Boolean {
        for (entity in entities) {
            val ok = downloadSingleSoundFile(entity, false)
            entity.downloadStatus = if (ok) 0 else 1
            if (!ok) return false
        }
        return true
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
            if (syncJob2 === coroutineContext[Job]) syncJob2 = null
        }
    }

    /**
     * Removes each database together with its -shm and -wal companion files, skipping any that are
     * absent.
     */
    private suspend fun delDbFile(entitys: List<SleepDbSyncEntity>) = withContext(Dispatchers.IO) {
        entitys.forEach {
            val currentFile = File(SleepDbSyncEntity.getSleepSyncDir(), it.dbName())
            val shmFile = File(SleepDbSyncEntity.getSleepSyncDir(), it.dbShmName())
            val walFile = File(SleepDbSyncEntity.getSleepSyncDir(), it.dbWalName())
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

    suspend fun downloadSingleSoundFile(entity: SleepSoundFileEntity, needUpdateProgress: Boolean = true): Boolean =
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
