package com.health.sleeptracker.ui.sleep.snore

import android.net.Uri
import com.health.sleeptracker.CTX
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.NoisePlayEntity
import com.health.sleeptracker.dp.table.SleepMaterialEntity
import com.health.sleeptracker.dp.table.SleepSoundFileEntity
import com.health.sleeptracker.dp.table.SnoreLabelEntity
import com.health.sleeptracker.dp.table.SnoreModelEntity
import com.health.sleeptracker.model.SleepRecordData
import com.health.sleeptracker.model.SleepRecordPlayBean
import com.health.sleeptracker.network.NetApi
import com.health.sleeptracker.network.download.DownLoadManager
import com.health.sleeptracker.network.download.OnDownLoadListener
import com.health.sleeptracker.player.multiple.NoiseDownload
import com.health.sleeptracker.record.snore.AudioClassifyHelper
import com.health.sleeptracker.ui.adapter.BaseDataAdapter
import com.health.sleeptracker.utils.MMKVUtils
import com.ui.basers.ioScope
import java.io.File
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import com.health.sleeptracker.ui.sleep.snore.loadAllSleepMaterialWithDownloadFile as loadAllMaterialFiles
import com.health.sleeptracker.ui.sleep.snore.loadCurrentSleepMaterial as loadCurrentMaterial
import com.health.sleeptracker.ui.sleep.snore.retryDownloadFailedAiModel as retryFailedAiModel

/**
 * The data sleep tracking needs beside the night itself: the sound labels and the snore
 * classification model, the sleep backgrounds (video, music or noise mix, with their files), and
 * the recorded clips (listing, deleting, reporting corrected labels).
 */
object SleepConfigRepository {

    /** This object, as some callers name it. */
    val instance: SleepConfigRepository
        get() = this

    private val labelMutex = Mutex()
    private val downloadMutex = Mutex()

    /** Serialises refreshing the label table (SleepConfigRepositoryLoadAiLabel2). */
    fun getDownloadMutex(): Mutex = downloadMutex

    /** Serialises reading and refreshing the sleep material table (loadSleepMaterialLocked). */
    val sleepFileMutex = Mutex()

    val currentSleepMaterialMutex = Mutex()

    // ---- sound labels ----

    /**
     * The sound labels (from the database, refreshed from the server once a day); the first call
     * also sets them as the classifier's labels. [afterInit] runs once the labels are in place.
     */
    suspend fun loadAiLabel(afterInit: (suspend () -> Any?)? = null): List<SnoreLabelEntity>? =
        withContext(Dispatchers.IO) {
            val labels = SleepConfigRepositoryLoadAiLabel2(null).load()
            if (!AudioClassifyHelper.isLabelMapInitialized()) {
                labelMutex.withLock {
                    if (!AudioClassifyHelper.isLabelMapInitialized()) {
                        initAiLabelMap(labels)
                        checkAndCopyAssetVideoFile()
                    }
                }
            }
            afterInit?.invoke()
            labels
        }

    /**
     * The sound labels with their animations downloaded ([onlyAi]: only the labels the
     * classifier gives); [callback] gets the labels once every animation is there.
     */
    suspend fun loadAiLabelWithDownFile(
        onlyAi: Boolean = false,
        callback: ((List<SnoreLabelEntity>?, Boolean) -> Unit)? = null,
    ): List<SnoreLabelEntity>? = LoadAiLabelWithDownFileLambda({ null }, onlyAi, callback).invoke()

    /** The labels of the recording filter (all sound labels). */
    suspend fun getRecordList(): List<SnoreLabelEntity>? = loadAiLabel()

    /** Written only inside blocks launched on Dispatchers.Main. */
    private var labelMapReady = false

    fun isLabelMapReady(): Boolean = labelMapReady

    /** Gives the classifier the labels it can answer (aiFlag 1) with their clip lengths. */
    fun initAiLabelMap(downLabelList: List<SnoreLabelEntity>?) {
        val map = mutableMapOf<String, Triple<Int, Int, Int>>()
        downLabelList?.filter { it.aiFlag == 1 && !it.aiTag.isNullOrEmpty() }?.forEach {
            // Durations are in ms. Max is at least 10 s, and min is at least 3 s but never above
            // max. For example, maxSecond=5 and minSecond=20 give max 10000 and min 10000.
            val maxDuration = max(10000, it.maxSecond * 1000)
            val minDuration = min(maxDuration, max(3000, it.minSecond * 1000))
            map[it.aiTag ?: ""] = Triple(it.type, maxDuration, minDuration)
        }
        // Ready only with labels, so that a failed fetch is tried again (retryAiLabelDownload).
        if (map.isNotEmpty()) {
            AudioClassifyHelper.initLabelMap(map)
            labelMapReady = true
        }
    }

    fun launcherAiLabelDownload() {
        ioScope.launch {
            delay(1000)
            val labels = loadAiLabel()
            launch(Dispatchers.Main) { if (labels != null) initAiLabelMap(labels) }
        }
    }

    /** Tries the labels again 30 s later when they could not be loaded. */
    fun retryAiLabelDownload() {
        ioScope.launch {
            delay(30000L)
            if (!isLabelMapReady()) {
                val labels = loadAiLabel()
                launch(Dispatchers.Main) { if (!isLabelMapReady()) initAiLabelMap(labels) }
            }
        }
    }

    /** Once per install: every stored clip keeps its first label as originSnoreType. */
    suspend fun checkMigrateSnoreLabel() {
        if (MMKVUtils.getBoolean("key_snore_origin_label_migrate", false, true)) return
        val db = SQLDatabase.getInstance().sleepSoundDao()
        val list = db.querySleepSoundFileAll()
        list.forEach { it.originSnoreType = it.snoreType }
        db.insertSleepSoundFile(*list.toTypedArray())
        MMKVUtils.putBoolean("key_snore_origin_label_migrate", true, true)
    }

    // ---- snore classification model ----

    /**
     * Finds the snore model: a stored model whose file exists goes to [onModel]; a stored model,
     * or without one the model the app config names, is downloaded first; without any model
     * [onMissing] runs (or [onModel] with null when there is none).
     */
    suspend fun loadSnoreModel(
        onMissing: (suspend (SnoreModelEntity?) -> Unit)? = null,
        onModel: (suspend (SnoreModelEntity?) -> Unit)? = null,
    ) = withContext(Dispatchers.IO) {
        val model = SQLDatabase.getInstance().snoreModelDao().querySnoreModelEntity() ?: loadSnoreModelConfig()
        when {
            model != null && model.snoreFileExist() -> onModel?.invoke(model)
            model != null && !model.snoreModelUrl.isNullOrEmpty() -> downSnore(model, ioScope, forwardSnoreModel(onModel), null)
            onMissing != null -> onMissing.invoke(null)
            else -> onModel?.invoke(null)
        }
    }

    /** The model the app config (/api/content/getConfig, app_conf) names; stored once downloaded. */
    private fun loadSnoreModelConfig(): SnoreModelEntity? = try {
        NetApi.getApi().getConfig().execute().body()?.data?.appConf
    } catch (e: Exception) {
        null
    }

    fun retryDownloadFailedAiModel() {
        ioScope.launch { retryFailedAiModel() }
    }

    // ---- sleep backgrounds ----

    /** The sleep materials (backgrounds), from the database, refreshed from the server daily. */
    suspend fun loadSleepMaterial(block: (suspend (List<SleepMaterialEntity>?) -> Unit)? = null): List<SleepMaterialEntity> =
        loadSleepMaterialLocked(block)

    /** The material in use (saved choice, else the first), or null for an empty list. */
    suspend fun findUseMaterial(list: List<SleepMaterialEntity>): SleepMaterialEntity? =
        FindUseMaterialLambda(list).invoke()

    /**
     * Every material with its files downloaded, paired with the one in use; null when a download
     * failed. [withSelected] also looks up each material's music or noise mix.
     */
    suspend fun loadAllSleepMaterialWithDownloadFile(withSelected: Boolean = true) =
        withContext(Dispatchers.IO) { loadAllMaterialFiles(withSelected) }

    /** The material in use, its video downloaded in the background when missing. */
    suspend fun loadCurrentSleepMaterial(includeMusic: Boolean = true): SleepMaterialEntity? =
        withContext(Dispatchers.IO) { loadCurrentMaterial(includeMusic) }

    /** Downloads the materials' files in the background. */
    fun launchSleepMaterialDownload() {
        ioScope.launch {
            delay(3000)
            loadAllSleepMaterialWithDownloadFile(false)
        }
    }

    /** Downloads [entity]'s video; true once it is saved. */
    suspend fun downloadSleepVideo(entity: SleepMaterialEntity): Boolean {
        return try {
            val deferred = CompletableDeferred<Boolean>()
            DownLoadManager.download(
                entity.videoUrl, entity.videoUrl, SleepMaterialEntity.sleepVideoDir,
                entity.getSleepVideoNameFile().name, false, DownloadSleepVideoListener(deferred)
            )
            deferred.await()
        } catch (e: Exception) {
            // Any exception while starting or awaiting the download gives false.
            false
        }
    }

    /** Copies the bundled default background video out of the assets (in the background). */
    fun checkAndCopyAssetVideoFile() {
        ioScope.launch {
            SleepMaterialEntity.copyAssetToCache(CTX.appContext, "videos/", "sleep_default_video3.mp4")
        }
    }

    // ---- recorded clips ----

    /** The clips of [snoreType] recorded in the night [sleepId] that still have their file. */
    suspend fun getRecordList(snoreType: Int, sleepId: Long): MutableList<SleepRecordData> {
        val recordItemData = ArrayList<SleepRecordData>()
        val dao = SQLDatabase.getInstance().sleepSoundDao()
        val fileList = dao.querySleepSoundFileWithSoundType(sleepId, snoreType, true) ?: return recordItemData
        // 只保留本地或网络上存在的文件
        for (file in fileList.filter { it.fileExistLocalOrNet() }) {
            val volumeList = dao.querySleepSoundVolume(file.id ?: 0L)
            // At least two volume samples are needed; start and end come from the first and last.
            if (volumeList.size < 2) continue
            val startTime = volumeList.first().time
            val endTime = volumeList.last().time
            if (endTime > startTime) {
                recordItemData.add(
                    SleepRecordData(
                        BaseDataAdapter.DataType.DATA,
                        SleepRecordPlayBean(
                            startTime, endTime, 0, Uri.fromFile(File(file.filePath ?: "")),
                            fileEntity = file, volumes = volumeList, sleepId = sleepId,
                        )
                    )
                )
            }
        }
        return recordItemData
    }

    /** Uploads the clips whose label the user corrected; true when the report was taken. */
    suspend fun reportSnore(beans: List<SleepRecordPlayBean>): Boolean = ReportSnoreAction(beans).invoke()

    /** Reports one clip whose label the user corrected; true when the report was taken. */
    suspend fun reportSingleSnore(sleepFile: SleepSoundFileEntity, sleepFileDuration: Int): Boolean =
        ReportSingleSnoreAction(sleepFile, sleepFileDuration).invoke()

    suspend fun deleteSoundFile(
        soundFileEntity: SleepSoundFileEntity,
        currentMode: Boolean,
    ) {
        // The file is deleted before the database write, and database errors are swallowed. A
        // failed write leaves a row whose file is gone.
        soundFileEntity.filePath?.let { File(it).delete() }
        try {
            // Outside current mode, the row is only marked deleted and pending sync. In current
            // mode, a type-1 snore is marked through delSnore, and any other row is removed with
            // its volumes.
            if (!currentMode) {
                soundFileEntity.delStatus = 2
                soundFileEntity.syncStatus = 1
                SQLDatabase.getInstance().sleepSoundDao().insertSleepSoundFile(soundFileEntity)
            } else {
                if (soundFileEntity.snoreType == 1) {
                    soundFileEntity.delSnore = 2
                    soundFileEntity.syncStatus = 1
                    SQLDatabase.getInstance().sleepSoundDao().insertSleepSoundFile(soundFileEntity)
                } else {
                    // Volume rows are removed before the file row they belong to.
                    SQLDatabase.getInstance().sleepSoundDao()
                        .deleteSleepVolumeEntity(soundFileEntity.id ?: 0L)
                    SQLDatabase.getInstance().sleepSoundDao()
                        .deleteSleepFileEntityWithId(soundFileEntity.id ?: 0L)
                }
            }
        } catch (e: Exception) {
        }
    }

    suspend fun deleteSoundFileList(soundFileList: List<SleepSoundFileEntity>) {
        try {
            // Files are removed first. An exception partway leaves earlier files deleted and no
            // rows updated.
            soundFileList.forEach {
                it.filePath?.let { File(it).delete() }
                it.delStatus = 2
                it.syncStatus = 1
            }
            SQLDatabase.getInstance().sleepSoundDao().insertSleepSoundFiles(soundFileList)
        } catch (e: Exception) {
        }
    }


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
                SQLDatabase.getInstance().snoreModelDao().insertSnoreModelEntity(entity)
                // Without a callback the passed file is deleted once the entity row is stored;
                // with one, the file is kept.
                if (callback == null) {
                    file?.delete()
                }
                val fileName = entity.getSnoreFile()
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
        val name = entity.getFileName() ?: ""
        val listener = DownSnoreListener(
            scope = scope,
            callback = callback,
            entity = entity,
            file = file
        )
        DownLoadManager.download(link, link, SnoreModelEntity.snoreDir, name, false, listener)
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

    internal suspend fun downWhiteNoiseBySleepMaterial(
        entities: List<NoisePlayEntity>
    ): Boolean {
        val mutableEntities: ArrayList<NoisePlayEntity> = arrayListOf()
        entities.forEach { entity: NoisePlayEntity ->
            val link = entity.url
            if (link.isNullOrBlank()) {
                // One entity with a blank url fails the whole batch before any download starts,
                // though earlier entities already had their status set.
                return false
            }
            if (!NoiseDownload.isDownloaded(entity.getFileName())) {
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
            NoiseDownload.multipleDownLoad(mutableEntities.toTypedArray()) { status, _ ->
                deferred.complete(status == 0)
            }
            // Suspends until the multi-download callback reports; any exception thrown here yields
            // false.
            deferred.await()
        } catch (e: Exception) {
            false
        }
    }
}
