package com.health.sleeptracker.ui.sleep.snore

import android.net.Uri
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import com.health.sleeptracker.BuildConfig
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

object SleepConfigRepository {

    private val labelMutex = Mutex()

    suspend fun loadAiLabel(afterInit: (suspend CoroutineScope.() -> Unit)? = null) =
        withContext(Dispatchers.IO) {// 双重检查锁，避免并发情况下多次初始化

            // 校验是否已初始化
            if (!AudioClassifyHelper.isLabelMapInitialized()) {

                // 使用协程 Mutex 锁，避免线程阻塞
                labelMutex.withLock {
                    // 再次校验
                    if (!AudioClassifyHelper.isLabelMapInitialized()) {

                        AiLabel.initAiLabelMapNewV2()
                        checkAndCopyAssetVideoFile() //默认素材先从assets拷贝到安装目录，再尝试从网络拷贝最新素材。
                        // This runs inside the lock with the map built, but before the label and
                        // material downloads are started.
                        afterInit?.invoke(this)
                        launcherAiLabelDownload() // 启动异步下载标签文件
                        launcherSleepMaterialDownload()// 这儿先下载睡眠材料文件
                    }
                }
            } else if (afterInit != null) {
                // When the map is already initialized, afterInit still runs, but outside the lock.
                afterInit.invoke(this)
            }
        }

    /*
     * 只从本地文件和本地数据库的AI标签列表加载标签文件，
     * 忽略网络和缓存中的AI标签列表，避免重复下载和重复解析。
     */
    suspend fun loadAiLabelWithDownFile(afterInit: (suspend CoroutineScope.() -> Unit)? = null) =
        withContext(Dispatchers.IO) {
            /*
             * 校验是否初始化
             */
            if (!AudioClassifyHelper.isLabelMapInitialized()) {
                var needLabelInit = true
                // The lock guards only the re-check. The init below runs outside it, and its
                // argument says whether another caller finished initialising meanwhile.
                labelMutex.withLock {
                    // 再次校验
                    if (AudioClassifyHelper.isLabelMapInitialized()) {
                        needLabelInit = false
                    }
                }
                AiLabel.initAiLabelMapFromFileAndDbWithDownNewFileV2(!needLabelInit)
                if (needLabelInit) {
                    checkAndCopyAssetVideoFile() //从安装目录asset中读取本地默认新视频文件
                    loadAllSleepMaterialWithDownloadFile(false) //恢复到本地最新的材料文件
                }
                // afterInit runs only when the map was not initialized at the first check. There
                // is no else branch as in loadAiLabel.
                afterInit?.invoke(this)
            }
        }

    /**
     * Written only inside blocks launched on Dispatchers.Main.
     */
    private var labelMapReady = false

    @MainThread
    fun isLabelMapReady(): Boolean {
        return labelMapReady
    }

    private fun initAiLabelMap(downLabelList: List<SnoreLabelEntity>?) {
        // 根据事件类型解析配置
        val map = mutableMapOf<String, Triple<Int, Int, Int>>()
        val snoreLabelList = downLabelList?.filter {
            it.aiFlag == 1 && !it.aiTag.isNullOrEmpty()
        }

        snoreLabelList?.forEach {
            // Durations are in ms. Max is at least 10 s, and min is at least 3 s but never above
            // max. For example, maxSecond=5 and minSecond=20 give max 10000 and min min(10000,
            // 20000) = 10000.
            val maxDuration = max(10000, it.maxSecond * 1000)
            val minDuration = min(maxDuration, max(3000, it.minSecond * 1000))
            map[it.aiTag ?: ""] = Triple(it.type, maxDuration, minDuration)
        }

        // 初始化 AI 标签
        if (map.isNotEmpty()) {
            AudioClassifyHelper.initLabelMap(map)
        }
        // This is set even when the list was null or filtered to nothing, so a later
        // retryAiLabelDownload skips its download.
        labelMapReady = true
    }

    @JvmStatic
    @MainThread
    fun launcherAiLabelDownload() {
        ioScope.launch {
            delay(1000)
            val downLabelList = downloadAndSaveLabelFiles(true)
            launch(Dispatchers.Main) {
                // A null download leaves labelMapReady false, so retryAiLabelDownload can still
                // try.
                if (downLabelList != null) {
                    initAiLabelMap(downLabelList)
                }
            }
        }
    }

    @JvmStatic
    @MainThread
    fun retryAiLabelDownload() {
        ioScope.launch {
            delay(30000L)
            if (!isLabelMapReady()) {
                val downLabelList = downloadAndSaveLabelFiles(false)
                launch(Dispatchers.Main) {
                    if (!isLabelMapReady()) {
                        initAiLabelMap(downLabelList)
                    }
                }
            }
        }
    }

    suspend fun checkMigrateSnoreLabel() {
        val hasMigrate = MMKVUtils.getBoolean("key_snore_origin_label_migrate", false, true)
        if (hasMigrate){
            return
        }
        val db = SQLDatabase.getInstance().sleepSoundDao()
        val list = db.querySleepSoundFileAll()
        // Copies the current snoreType into originSnoreType for every stored row, once, before the
        // flag is set.
        list?.forEach {
            it.originSnoreType = it.snoreType
        }
        list?.toTypedArray()?.let {
            db.insertSleepSoundFile(*it)
        }

        // The persisted flag is written only when the in-memory flag was still false.
        if (!CacheControl.snoreOriginLabelMigrated) {
            CacheControl.snoreOriginLabelMigrated = true
            MMKVUtils.putBoolean("key_snore_origin_label_migrate", true, true)
        }
    }

    @JvmStatic
    fun launcherSleepMaterialDownload() {
        ioScope.launch {
            delay(3000)
            val downSleepMaterialList = downloadAndSaveMaterialFiles(true)
            launch(Dispatchers.Main) {
                //需要回到主线程触发视频下载
                initSleepMaterialList(downSleepMaterialList?: emptyList(), requestImmediately = true)
            }
        }
    }

    @JvmStatic
    fun retryDownloadFailedAiModel() {
        ioScope.launch {
            val downSleepMaterialList = downloadAndSaveMaterialFiles(false)
            launch(Dispatchers.Main) {
                initSleepMaterialList(downSleepMaterialList?: emptyList(), requestImmediately = true)
            }
        }
    }

    @WorkerThread
    suspend fun downloadSleepVideo(entity: SleepMaterialEntity):Boolean{
        try {
            // Turns the listener callbacks into a suspending result. Complete, failure and cancel
            // each complete it, and progress is ignored.
            val deferred = CompletableDeferred<Boolean>()

            DownLoadManager.download(
                entity.videoUrl,
                entity.videoUrl,
                saveDirName = SleepMaterialEntity.sleepVideoDir,
                saveFileName = entity.videoFileNameFromUrl,
                overwriteForce = true,
                object : DownLoadManager.DownLoadStateListener {
                    override fun onComplete(url: String, savedPath: String) {
                        deferred.complete(true)
                    }

                    override fun onFailed(url: String, errorMsg: String, exception: Exception?) {
                        deferred.complete(false)
                    }

                    override fun onProgressUpdate(
                        url: String,
                        totalSize: Long,
                        curOffset: Long,
                        progress: Int,
                        downLoadSpeed: Long,
                    ) {
                    }

                    override fun onCancel(url: String) {
                        deferred.complete(false)
                    }
                }
            )

            return deferred.await()
        }catch (e:Exception){
        }
        // Any exception while starting or awaiting the download gives false. That includes
        // coroutine cancellation, which is not rethrown.
        return false
    }

    // 检查assets目录是否有默认备份的视频文件
    private fun checkAndCopyAssetVideoFile(){
        // The copy is launched, not awaited, so callers go on before the default video is in
        // place.
        ioScope.launch {
            val dir = "videos/"
            val defaultFileName = "sleep_default_video3.mp4"
            SleepMaterialEntity.copyAssetToCache(CTX.appContext, dir, defaultFileName)
        }
    }

    /**
     * 将录音事件对应文件放入缓存
     */
    private val sleepFileMutex = Mutex()
    suspend fun loadSnoreModel(
        afterInit: (suspend CoroutineScope.() -> Unit)? = null,
        errorInit: (suspend CoroutineScope.() -> Unit)? = null,
    ) = withContext(Dispatchers.IO) {
        // withContext waits for this child, so loadSnoreModel returns only after the cache is
        // saved or the query gave null.
        launch {
            // 使用 Mutex 保证线程安全
            sleepFileMutex.withLock {
                val map = SoundUtils.querySleepSoundFileWithSoundTypeAndLimit(
                    1000L * 60 * 60,
                    SoundType.FILE,
                    true
                ) ?: return@withLock

                val sleepRecordData = map.mapTo(mutableListOf()) {
                    SnoreRecordData(BaseDataAdapter.DataType.DATA, null, it)
                }

                WaveformViewCache.saveRecordDataList(sleepRecordData)
                afterInit?.invoke(this)
            }
        }
    }

    suspend fun loadAllSleepMaterialWithDownloadFile(refresh: Boolean = false) = withContext(Dispatchers.IO){
        if (!isSleepMaterialAllReady()) {
            val allMaterial = multiLoader<SleepMaterialEntity>().getAllRawUrlUnSelected()
            // A null or empty list gives true. Its negation tells downloadAndSaveMaterialFiles
            // that local materials exist.
            val needRefresh = allMaterial?.isNullOrEmpty() ?: true
            var materialReady = false
            currentSleepMaterialMutex.withLock {
                // 再次校验
                if (isSleepMaterialAllReady()) {
                    materialReady = true
                }
            }
            if (!materialReady) {
                val sleepMaterialList = downloadAndSaveMaterialFiles(false, !needRefresh)
                initSleepMaterialList(sleepMaterialList?: emptyList())
            }
            if (refresh) {
                SingletonFactory.refreshBuildinSnoreVideo()
            }
        }
    }

    val currentSleepMaterialMutex = Mutex()
    suspend fun loadCurrentSleepMaterial(refresh: Boolean = false) =  withContext(Dispatchers.IO) {
        //保证在一次安装环境下，本地下载默认材料仅执行一次
        currentSleepMaterialMutex.withLock {
            val allMaterial = multiLoader<SleepMaterialEntity>().getAllRawUrlUnSelected()
            val needRefresh = allMaterial?.isNullOrEmpty() ?: true
            val hasMigrate = MMKVUtils.getBoolean(MMKVConstants.KEY_SLEEP_DATA_BUILDIN_FILE_MIGRATE, false, true)
            if (!hasMigrate) {
                SoundUtils.checkValidSnoreVideo(delete = refresh)
                if (refresh) {
                    // The flag is stored only on a refresh in non-debug builds, so debug builds
                    // repeat the video check on every call.
                    if (!BuildConfig.DEBUG) {
                        MMKVUtils.putBoolean(
                            MMKVConstants.KEY_SLEEP_DATA_BUILDIN_FILE_MIGRATE,
                            true,
                            true
                        )
                    }
                }
            }

            if (isSleepMaterialAllReady()) {
                // `or` evaluates both sides. When everything is ready this returns, unless a
                // refresh was asked for and local materials exist. For example, refresh=true with
                // needRefresh=false goes on to download.
                if (!refresh or needRefresh) {
                    return@withContext
                }
            }
            val sleepMaterialList = downloadAndSaveMaterialFiles(false, !needRefresh)
            initSleepMaterialList(sleepMaterialList?: emptyList())
            if (needRefresh) {
                SingletonFactory.refreshBuildinSnoreVideo()
            }
        }
    }

    suspend fun reportSnore(snoreList: List<SleepSoundFileEntity>) = withContext(Dispatchers.IO) {
        if (!AppStateUtils.isLogin.get()) {
            return@withContext
        }

        snoreList.filter {
            (it.reportedSnoreType == 0
                    && (it.snoreType != 0 && it.snoreType != -3)
                    && it.getAiTypeLabel() != 0)
        }.onEach {
            // Entries are reported one after another. An entry that keeps failing holds back the
            // rest for up to two minutes.
            reportSingleSnore(it, 1)
        }
    }

    private suspend fun reportSingleSnore(snoreEntity: SleepSoundFileEntity, retryTime: Int) =
        withContext(Dispatchers.IO) {
            val guid = LogUtils.getAppGUID()
            val userId = AppStateUtils.loginUid.get()
            val devId = AppStateUtils.mac

            // Returning here does not mark the entry, so it passes the filter again on the next
            // reportSnore call.
            if (guid.isNullOrEmpty() || userId.isNullOrEmpty()) {
                return@withContext
            }
            val result = CTX.client.sleepTrackerApi.saveSnoreReportWithReportApi(
                SaveReportSnoreParams(
                    aiDuration = snoreEntity,
                    guid = guid,
                    userId = userId,
                    devId = devId
                )
            )
            // retryTime starts at 1. The third attempt marks the entry reported whatever the
            // result, so one entry makes at most three calls with 60 s waits between them.
            if ((result.suc && result.data?.aiReportStatus == 1) || retryTime == 3) {
                snoreEntity.updateAiReport()
                return@withContext
            }

            Logger.e("日志hang4-上报测试")

            delay(60000)
            reportSingleSnore(snoreEntity, retryTime + 1)
        }

    suspend fun getRecordList(
        snoreType: Int,
        minDuration: Long = 1000L * 20
    ): MutableList<SleepRecordData> {
        val recordItemData = ArrayList<SleepRecordData>()
        val dao = SQLDatabase.getInstance().sleepSoundDao()
        val fileList = dao.querySleepSoundFileWithSoundType(minDuration, snoreType, true)
            ?: return recordItemData
        // 只保留本地或网络上存在的文件
        val existFileList = fileList.filter { file ->
            file.fileExistLocalOrNet()
        }
        for (file in existFileList) {
            // A null id queries with 0.
            val volumeList = SQLDatabase.getInstance().sleepSoundDao().querySleepSoundVolume(file.id ?: 0L)
            var startTime = 0L
            var endTime = 0L
            // At least two volume samples are needed. Start and end come from the first and last
            // sample.
            if (!volumeList.isNullOrEmpty() && volumeList.size >= 2) {
                startTime = volumeList.firstOrNull()?.time ?: 0L
                endTime = volumeList.lastOrNull()?.time ?: 0L
            }
            // A strictly later end is required. This also means volumeList is non-null for the !!
            // below.
            if (endTime > startTime) {
                val uri = Uri.fromFile(File(file.filePath ?: ""))
                recordItemData.add(
                    SleepRecordData(
                        BaseDataAdapter.DataType.DATA,
                        SleepRecordPlayBean(
                            startTime,
                            endTime,
                            0,
                            uri,
                            data = file,
                            volumeList = volumeList!!,
                            minDuration = minDuration
                        )
                    )
                )
            }
        }
        return recordItemData
    }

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

    suspend fun deleteSoundFileList(soundFileList: ArrayList<SleepSoundFileEntity>) {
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
