/*
 * Records a sleep session through the shared SleepRecordHelper as a foreground service and turns
 * its callbacks into database rows for the session, its clips and their volume curve. Companion
 * methods send START, PAUSE or RESUME intents, and START installs listeners that hand every
 * callback to ioScope. Volumes gather in volumeEntities under the current sleepIndex until
 * saveVolumes2Db flushes them or saveSoundFileEntity ties them to a clip. Each sound and snore
 * type keeps at most 15 clips; past that, a new clip replaces the query's last entry only if it is
 * longer in whole seconds or, on a tie, scores higher.
 */
package com.health.sleeptracker.record

import android.app.NotificationManager
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ServiceInfo
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.util.Pair
import androidx.lifecycle.Observer
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.CTX
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.SleepSoundEntity
import com.health.sleeptracker.dp.table.SleepSoundFileEntity
import com.health.sleeptracker.dp.table.SleepSoundVolumeEntity
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.model.SleepRecordData
import com.health.sleeptracker.model.SleepRecordPlayBean
import com.health.sleeptracker.notify.NotificationUtils
import com.health.sleeptracker.notify.item.RecordPush
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.record.snore.AudioClassifyHelper
import com.health.sleeptracker.ui.adapter.BaseDataAdapter
import com.health.sleeptracker.ui.sleep.monitor.SleepMonitorController
import com.health.sleeptracker.ui.sleep.snore.SleepConfigRepository
import com.health.sleeptracker.utils.DateFormatUtil
import com.health.sleeptracker.utils.VideoUtils
import com.health.sleeptracker.utils.logDebugWithTag
import com.ui.basers.ioScope
import com.ui.basers.observeEvent
import com.zlw.main.recorderlib.recorder.RecordConfig
import com.zlw.main.recorderlib.recorder.RecordHelper
import com.zlw.main.recorderlib.recorder.listener.RecordDataListener
import com.zlw.main.recorderlib.recorder.listener.RecordFftDataListener
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener
import com.zlw.main.recorderlib.utils.FileUtils
import com.zlw.main.recorderlib.utils.Logger
import java.io.File
import java.text.SimpleDateFormat
import java.util.ConcurrentModificationException
import java.util.Date
import java.util.Locale
import java.util.Vector
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Android runs one instance of this service, and its fields are written from many ioScope
 * coroutines at once. volumeEntities is a Vector, so each single call on it is synchronized, but a
 * sequence of calls such as check-then-read is not.
 */
class SleepRecordService : Service() {
    /**
     * Holds the last value passed to showForeground. It only goes into the RecordPush content,
     * while the posted notification always uses PushType.RECORD_AUDIO.notifyId.
     */
    var notifyId = 0
    /** 开始时间戳 */
    var startTime: Long = 0L
    /** 当前分区  */
    var currentSound: SleepSoundEntity? = null
    private val isSaving = AtomicBoolean(false)
    /** 当期区间内记录的音量  */
    val volumeEntities = Vector<SleepSoundVolumeEntity>()
    /** 音量索引  */
    var sleepIndex = 0
    private val isPending = AtomicBoolean(false)
    /** Set while a cut recording file is being stored (see onFileCreate). */
    @JvmField
    val started = AtomicBoolean(false)
    /** Set while the recording progress shown in the UI is being refreshed (see delayNotifyUI). */
    @JvmField
    val active = AtomicBoolean(false)
    /** The requests onCreate listens to; onDestroy lets go of both. */
    private lateinit var optObserver: Observer<Any>
    private var optJob: Job? = null

    override fun onCreate() {
        super.onCreate()
        // A PiP request re-posts the foreground notification only once the monitor has expired.
        // Stop goes through the companion's stopRecording with this service as context, the same
        // path outside callers use.
        optObserver = Observer { event ->
            when (event) {
                is SleepRecordManager.ServiceOptEvent.PiP -> if (SleepMonitorController.isMonitorExpired()) showForeground(0)
                SleepRecordManager.ServiceOptEvent.Stop -> stopRecording(this)
                else -> {}
            }
        }
        // observeForever has no lifecycle owner, so the observer stays registered until onDestroy
        // removes it.
        SleepRecordManager.liveData.observeForever(optObserver)
        optJob = ioScope.launch {
            (ApplicationScopeViewModelProvider.getEventBus() as EventBusCore).observeWithoutLifecycle(SleepRecordManager.ServiceOptEvent::class.java.name) {
                // Every ServiceOptEvent on the bus re-reads the session row for the current sleep
                // stamp, so currentSound follows stamp changes. A missing row is created unless
                // the stamp is -1, the value every method here skips.
                ioScope.launch {
                    currentSound = SQLDatabase.getInstance().sleepSoundDao()
                        .querySleepSound(CacheControl.currentSleepStamp)?.firstOrNull()
                    if (currentSound == null && CacheControl.currentSleepStamp != -1L) createSoundEntity()
                }
            }
        }
    }

    /**
     * No binder is offered, so a client that binds gets nothing to call.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unhooks the LiveData observer and the bus job. The shared SleepRecordHelper is not
        // stopped here; stopRecording stops it before calling stopService.
        SleepRecordManager.liveData.removeObserver(optObserver)
        optJob?.cancel()
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .cancel(PushType.RECORD_AUDIO.notifyId)
        // Drops foreground state and removes its notification, the same PushType.RECORD_AUDIO id
        // cancelled just above.
        stopForeground(STOP_FOREGROUND_REMOVE)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent is what the system delivers when it restarts a START_STICKY service after
        // killing it. The service then stops itself instead of resuming recording.
        intent ?: run {
            stopSelf()
            return START_NOT_STICKY
        }
        // Intents without extras, or without KEY_ACTION_TYPE, fall through to the default Service
        // result and change nothing.
        val extras = intent.extras ?: return super.onStartCommand(intent, flags, startId)
        val actionType =
            if (extras.containsKey(KEY_ACTION_TYPE)) extras.getInt(KEY_ACTION_TYPE, 0)
            else return super.onStartCommand(intent, flags, startId)

        // The helper is a process-wide singleton, so the state checks below see recordings started
        // by earlier commands.
        val audioRecordHelper = SleepRecordHelper.getInstance()
        when (actionType) {
            START -> {
                // Foreground is entered before any state check, so a START while already recording
                // still refreshes the notification and re-installs the listeners.
                showForeground(0)
                addListener()
                if (audioRecordHelper.state != RecordHelper.RecordState.RECORDING) {
                    // The companion's recordConfig object is handed to the helper on each START
                    // that finds it not recording.
                    audioRecordHelper.config = recordConfig
                    val state = audioRecordHelper.state
                    // Only IDLE or STOP may begin a new recording. PAUSE and every other state are
                    // just logged, so a paused session has to go through RESUME.
                    if (state != RecordHelper.RecordState.IDLE && state != RecordHelper.RecordState.STOP) {
                        Logger.w(TAG, "状态异常当前状态： %s", state.name)
                    } else {
                        // A classifier is built from config.snoreFile only when the helper has an
                        // output file; otherwise whatever audioClassifyHelper it held before is
                        // left in place.
                        if (audioRecordHelper.hasOutputFile()) {
                            audioRecordHelper.audioClassifyHelper =
                                AudioClassifyHelper(CTX.appContext, audioRecordHelper.config.snoreFile)
                        }
                        audioRecordHelper.makeFile()
                        val pcmPath = audioRecordHelper.newTmpPcmPath()
                        Logger.i(TAG, "----------------开始录制 %s------------------------",
                            audioRecordHelper.config.format.name)
                        Logger.i(TAG, "参数： %s", audioRecordHelper.config.toString())
                        Logger.d(TAG, "pcm缓存 tmpFile: %s", pcmPath)
                        Logger.d(TAG, "录音文件 resultFile: %s", audioRecordHelper.resultFile.absolutePath)

                        // Each recording run gets a fresh temporary PCM file before its own
                        // AudioRecordThread starts.
                        audioRecordHelper.tmpFile = File(pcmPath)
                        audioRecordHelper.AudioRecordThread().start()
                    }
                }
            }
            STOP -> {
                // STOP intents are handled here, though the companion's stopRecording stops the
                // helper directly instead of sending one.
                audioRecordHelper.stop()
            }
            RESUME -> {
                showForeground(0)
                // Resume is accepted only from PAUSE. The thread restarts on a new temporary PCM
                // file, while the resultFile and classifier set up by START are not touched.
                if (audioRecordHelper.state != RecordHelper.RecordState.PAUSE) {
                    Logger.w(TAG, "状态异常当前状态： %s", audioRecordHelper.state.name)
                } else {
                    val pcmPath: String = audioRecordHelper.newTmpPcmPath()
                    Logger.d(TAG, "tmpPCM File: %s", pcmPath)
                    audioRecordHelper.tmpFile = File(pcmPath)
                    audioRecordHelper.AudioRecordThread().start()
                }
            }
            PAUSE -> {
                val state = audioRecordHelper.state
                if (state != RecordHelper.RecordState.RECORDING) {
                    Logger.w(TAG, "状态异常当前状态： %s", state.name)
                } else {
                    // PAUSE only sets the helper's state and calls notifyStateChanged; no thread
                    // is stopped or joined in this method.
                    audioRecordHelper.state = RecordHelper.RecordState.PAUSE
                    audioRecordHelper.notifyStateChanged()
                }
            }
        }
        // Every action code, known or not, returns START_STICKY, so after a kill the system
        // restarts the service with the null intent handled at the top.
        return START_STICKY
    }

    private fun addListener() {
        val audioRecordHelper = SleepRecordHelper.getInstance()
        // These assignments replace any listeners the companion setters installed earlier, and
        // those setters replace these in turn.
        audioRecordHelper.stateListener = object : RecordStateListener {
            override fun onStateChange(state: RecordHelper.RecordState?) {
                // The session row is created lazily, on the first RECORDING notification, when
                // none is known and a sleep stamp is set.
                if (state == RecordHelper.RecordState.RECORDING && currentSound == null &&
                    CacheControl.currentSleepStamp != -1L
                ) {
                    ioScope.launch { createSoundEntity() }
                }
            }

            override fun onError(error: String?) {
            }
        }
        audioRecordHelper.classifyListener = object : SleepRecordClassifyListener {
            // Every callback only launches a coroutine on ioScope, so the recorder's caller
            // returns at once. Saves from different callbacks can interleave on volumeEntities.
            override fun onClassifySounds(volumes: ArrayList<Triple<Int, Long, Int>>, hasData: Boolean) {
                ioScope.launch { saveClassifySounds2Volumes(volumes, hasData) }
            }

            override fun onPartFile(file: File?, timeStamp: Long, snoreType: Int, snoreScore: Float, slideScore: Int) {
                // A clip reported before currentSound exists is dropped, because its row needs the
                // session id as soundId.
                val entity = currentSound ?: return
                ioScope.launch { savePartFile(entity, file, timeStamp, snoreType, snoreScore, slideScore) }
            }

            override fun onPreSlice(filePath: String) {
                ioScope.launch { changePreSlice2PartFile(filePath) }
            }
        }
        audioRecordHelper.soundSizeListener = object : SleepRecordSoundSizeListener {
            override fun onSliceVolume(volume: Int, type: Int, time: Long) {
                ioScope.launch { saveSound2Volumes(volume, time, type) }
            }

            override fun onSampleVolume(volume: Int, type: Int, time: Long, needSaveDb: Boolean) {
                ioScope.launch { saveSound2Volumes(volume, time, type) }
            }

            override fun onRecordsUpdated(volumes: ArrayList<Pair<Int, Long>>) {
                ioScope.launch { saveSounds2Volumes(volumes) }
            }

            override fun onBufferedRecordsUpdated(volumes: ArrayList<Pair<Int, Long>>) {
                ioScope.launch { saveSounds2Volumes(volumes) }
            }

            override fun onQueuedRecordsUpdated(volumes: ArrayList<Triple<Int, Long, Int>>) {
                ioScope.launch { saveClassifySounds2Volumes(volumes, false) }
            }

            override fun onIndexEnd() {
                ioScope.launch { saveVolumes2Db() }
            }
        }
        audioRecordHelper.service = this
    }

    fun showForeground(now: Int) {
        val notifyId = now
        // START and RESUME come by startForegroundService while the app is in the foreground, and
        // the system ends the app unless startForeground follows, whether or not monitoring runs.
        this.notifyId = notifyId
        // Holds the running device's API level (SDK_INT). Level 30 and up uses the overload that
        // declares the microphone foreground type.
        val targetSdk = Build.VERSION.SDK_INT
        // The channel is fetched or made before the notification is built, because posting needs a
        // channel on API 26 and up.
        NotificationUtils.getOrCreateChannel(
            this, KEY_CHANNEL_ID, "Normal",
            NotificationManager.IMPORTANCE_DEFAULT,
            enableLights = true,
            enableVibration = false
        )
        val pushModel = RecordPush(this, notifyId.toString())
        val notification = pushModel.build(PushType.RECORD_AUDIO, KEY_CHANNEL_ID, false)
        // A failing startForeground is only printed, and the caller carries on without an error.
        try {
            if (targetSdk < 30) startForeground(PushType.RECORD_AUDIO.notifyId, notification)
            else startForeground(
                PushType.RECORD_AUDIO.notifyId, notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Settles the stored clip for filePath after a pre-slice. With fewer than 15 clips of its
     * soundId and snoreType it is marked delStatus 1 and saved; otherwise it competes with the
     * query's last entry, and the loser's file is deleted.
     */
    suspend fun changePreSlice2PartFile(filePath: String) {
        val fileEntity = SQLDatabase.getInstance().sleepSoundDao()
            .querySleepSoundFileByPathAndTime(filePath) ?: return
        // delStatus 1 is what this method sets on a clip it keeps, so an already settled clip is
        // left alone.
        if (fileEntity.delStatus == 1) return
        val dbAll = SQLDatabase.getInstance().sleepSoundDao()
            .querySleepSoundFileAndTime(
                soundId = fileEntity.soundId,
                soundType = fileEntity.snoreType
            )?.toMutableList()
        // Unlike in comparePartFileWithDbDataAndSave, the clip's own row is not taken out of the
        // list before the size check.
        if (!dbAll.isNullOrEmpty() && dbAll.size >= 15) {
            val firstEntity = dbAll.last()
            // A clip without diffTime cannot be compared and is left as it is.
            val diffTime = fileEntity.diffTime ?: return
            // Keeping the new clip deletes the list's last entry with its file, then marks the new
            // clip delStatus 1 and stores it.
            val saveCurrentData: suspend () -> Unit = {
                SleepConfigRepository.deleteSoundFile(firstEntity, true)
                fileEntity.delStatus = 1
                SQLDatabase.getInstance().sleepSoundDao().insertSleepSoundFile(fileEntity)
            }
            // Losing deletes the new clip and empties the whole shared volume buffer.
            val delCurrentData: suspend () -> Unit = {
                SleepConfigRepository.deleteSoundFile(fileEntity, true)
                volumeEntities.clear()
            }
            val firstStamp = firstEntity.diffTime ?: 0L
            //While stamp equal then Compare score
            if (firstStamp / 1000 == diffTime / 1000) {
                if (firstEntity.snoreScore < fileEntity.snoreScore) {
                    saveCurrentData()
                } else {
                    delCurrentData()
                }
                return
            }
            // Otherwise the longer clip wins. For example, 3000 against 5200 gives 3 < 5, so the
            // new clip is kept and the stored one deleted.
            if (firstStamp < diffTime) {
                saveCurrentData()
            } else {
                delCurrentData()
            }
            return
        }
        fileEntity.delStatus = 1
        SQLDatabase.getInstance().sleepSoundDao().insertSleepSoundFile(fileEntity).firstOrNull()
    }

    suspend fun createSoundEntity() {
        // Callers check that the stamp is not -1; this method does not.
        val stamp = CacheControl.currentSleepStamp
        // An existing row for the stamp wins, and its startTime replaces the service's own.
        currentSound = SQLDatabase.getInstance().sleepSoundDao().querySleepSound(stamp)?.firstOrNull()
        if (currentSound != null) {
            startTime = currentSound!!.startTime
            return
        }
        // A new row takes startTime as it stands; after reset() that is 0.
        currentSound = SleepSoundEntity(sleepId = stamp, startTime = startTime)
        val sleepId = SQLDatabase.getInstance().sleepSoundDao()
            .insertSleepSound(currentSound!!)?.firstOrNull() ?: -1L
        // A failed insert (no id, or -1) clears all session state through reset(). The next
        // RECORDING notification or bus event then tries again.
        if (sleepId == -1L) {
            reset()
            withContext(Dispatchers.Main) {
            }
            return
        }
        // The generated id becomes the soundId of every clip saved later in this session.
        currentSound?.id = sleepId
    }

    suspend fun savePartFile(entity:SleepSoundEntity,file: File?,timeStamp:Long,snoreType:Int,snoreScore:Float,slideScore:Int){
        val entity2 = SQLDatabase.getInstance().sleepSoundDao()
            .querySleepSoundFileByPath(file?.absolutePath ?: "")
        // A row already stored for the path is updated in place with the new type, score and time,
        // and marked unread. Otherwise a new row is inserted for the session, and its generated id
        // is kept on the entity.
        val fileEntity = if (entity2 != null) {
            entity2.apply {
                this.originSnoreType = snoreType
                this.snoreType = snoreType
                this.snoreScore = snoreScore
                this.isRead = false
                this.createTime = timeStamp
            }
        } else {
            SleepSoundFileEntity(
                null, entity.id ?: 0L, file?.absolutePath, timeStamp, snoreScore, false,
                snoreType, snoreType, true, false, false, 1, null, 0L, null, 0, 2
            ).apply {
                this.id = SQLDatabase.getInstance().sleepSoundDao()
                    .insertSleepSoundFile(this).firstOrNull()
            }
        }
        // Either way the entity now carries its row id, which the comparison uses to leave the
        // clip's own row out of the count.
        comparePartFileWithDbDataAndSave(
            fileEntity, timeStamp, slideScore
        )
    }

    /**
     * Called by saveSoundFileEntity for clips saved under the cap. It returns true after deleting
     * this clip when 15 or more of its soundId and snoreType are stored; it then also drops
     * buffered volumes and moves on to the next sleepIndex.
     */
    private suspend fun checkSizeOver(fileEntity:SleepSoundFileEntity):Boolean{
        val dbSize =
            SQLDatabase.getInstance().sleepSoundDao().querySleepSoundFileAndTime(
                soundId =  fileEntity.soundId,
                soundType =  fileEntity.snoreType
            )
        if (dbSize.isNullOrEmpty() || dbSize.size < 15) return false
        SleepConfigRepository.deleteSoundFile(fileEntity, true)
        try {
            volumeEntities.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        sleepIndex++
        return true
    }

    /** Refreshes the recording progress shown in the UI for a sound of [soundType]. */
    fun delayNotifyUI(soundType: Int) {
        // Work goes to the package-level delayNotifyUI, given this service, on ioScope. The full
        // name points the call there rather than at this member.
        ioScope.launch { com.health.sleeptracker.record.delayNotifyUI(soundType, this@SleepRecordService) }
    }

    /**
     * Drops all per-session state. The next volume save reloads sleepIndex from the database, the
     * next clip finds no currentSound, and a new session row would start at startTime 0.
     */
    fun reset() {
        try {
            startTime = 0L
            volumeEntities.clear()
            sleepIndex = 0
            currentSound = null
            isSaving.set(false)
        } catch (e: Exception) {
        }
    }

    private suspend fun comparePartFileWithDbDataAndSave(
        fileEntity:SleepSoundFileEntity,
        timeStamp: Long,
        slideScore: Int
    ) {
        val dbAll = SQLDatabase.getInstance().sleepSoundDao()
            .querySleepSoundFileAndTime(
                soundId = fileEntity.soundId,
                soundType = fileEntity.snoreType
            )?.toMutableList()
        // The clip's own row, found by id, is taken out of the list, so it neither counts toward
        // the 15 nor can be picked as the rival. Its stored volumes still serve as a fallback
        // below.
        val existFileEntity = dbAll?.takeIf { it.isNotEmpty() }
            ?.find{
                it.id == fileEntity.id
            }?.apply {
                dbAll?.remove(this)
            }
        // Under the cap the clip is marked delStatus 1 and saved with hasData false.
        // saveSoundFileEntity then first runs checkSizeOver and times the clip by its file's
        // duration.
        if (dbAll.isNullOrEmpty() || dbAll.size < 15) {
            fileEntity.delStatus = 1
            saveSoundFileEntity(fileEntity, timeStamp, false, slideScore)
            return
        }
        val firstEntity = dbAll.last()
        //当前片段最晚的音量时间
        val fileEntiyingTimeStamp = volumeEntities.takeIf { it.isNotEmpty() }
            ?.runCatching {
                // Buffered volumes come first, and the clip's stored volumes are used only when
                // the buffer gives nothing. runCatching turns a failed read of the shared Vector
                // into that fallback.
                lastOrNull()
            }?.getOrNull()?.time
            ?: existFileEntity?.soundVolumeEntity?.lastOrNull()?.time
        //当前片段的时长
        val sleepingTimeStamp =
            existFileEntity?.takeIf { (it.diffTime ?: 0L) > 0L }?.let {
                // For a row that already has a positive diffTime, the duration runs from its first
                // stored volume to the end time. Otherwise it runs from the first buffered volume,
                // and with neither it is -1.
                fileEntiyingTimeStamp?.minus((existFileEntity.soundVolumeEntity?.firstOrNull()?.time ?: 0L))
            } ?: volumeEntities.takeIf { it.isNotEmpty() }?.first()?.time?.let {
                fileEntiyingTimeStamp?.minus(it)
            } ?: -1L

        // Winning deletes the rival's file and row and saves the clip with hasData true, which
        // skips the cap check and the file-duration timing.
        val saveCurrentData: suspend () -> Unit = {
            SleepConfigRepository.deleteSoundFile(firstEntity, true)
            saveSoundFileEntity(fileEntity, timeStamp, true, slideScore)
        }
        // Losing deletes the new clip and empties the whole volume buffer, so those samples are
        // never stored.
        val delCurrentData: suspend () -> Unit = {
            SleepConfigRepository.deleteSoundFile(fileEntity, true)
            volumeEntities.clear()
        }

        //While the file stamp is not equal
        val firstStamp = firstEntity.diffTime ?: 0L
        // Kotlin division truncates toward zero, so a duration of -1 counts as second 0. A rival
        // with diffTime under 1000 then ties and the scores decide, while any longer rival keeps
        // its place and the new clip is deleted.
        if (firstStamp / 1000 != sleepingTimeStamp / 1000) {
            // For example, a buffer running from 1000 to 8000 gives 7000; against a rival's 6500
            // that is 7 vs 6, so the rival goes and the clip is saved.
            if (firstStamp < sleepingTimeStamp) {
                saveCurrentData()
            } else {
                delCurrentData()
            }
            return
        }
        //While stamp equal then Compare score
        if (firstEntity.snoreScore < fileEntity.snoreScore) {
            saveCurrentData()
        } else {
            delCurrentData()
        }
    }

    /**
     * Appends (volume, time) pairs to the buffer under the current sleepIndex, dropping them when
     * no sleep stamp is set. Any exception is swallowed.
     */
    suspend fun saveSounds2Volumes(
        volumes: ArrayList<Pair<Int, Long>>
    ) {
        try {
            val timeStamp = CacheControl.currentSleepStamp
            if (timeStamp == -1L) return
            // sleepIndex 0 means it has not yet been loaded for this session, so the index stored
            // for the stamp plus one is taken. With no stored row it stays 0 and the lookup
            // repeats on the next call.
            if (sleepIndex == 0) {
                val dbDate = SQLDatabase.getInstance().sleepSoundDao().querySleepSoundVolumeBySleepId2(timeStamp)
                if (dbDate != null) sleepIndex = dbDate.sleepIndex + 1
            }
            volumeEntities.addAll(
                volumes.map {
                    SleepSoundVolumeEntity(
                        sleepId = timeStamp,
                        sleepIndex = sleepIndex,
                        time = it.second ,
                        volume = it.first
                    )
                }
            )
        } catch (e: Exception) {
        }
    }
    suspend fun saveSound2Volumes(
        volumes: Int,
        time:Long,
        voidType:Int
    ) {
        // A zero volume is dropped before any stamp check; other values are buffered with voidType
        // as mutation.
        if (volumes == 0) return
        try {
            val timeStamp = CacheControl.currentSleepStamp
            if (timeStamp == -1L) return
            if (sleepIndex == 0) {
                val dbDate = SQLDatabase.getInstance().sleepSoundDao().querySleepSoundVolumeBySleepId2(timeStamp)
                if (dbDate != null) sleepIndex = dbDate.sleepIndex + 1
                // The stamp is read again after the suspending query, so a sample is dropped if
                // the stamp became -1 in the meantime.
                if (CacheControl.currentSleepStamp != -1L){
                    volumeEntities.add(
                        SleepSoundVolumeEntity(
                            sleepId = CacheControl.currentSleepStamp,
                            sleepIndex = sleepIndex,
                            time = time ,
                            volume = volumes,
                            mutation = voidType
                        )
                    )
                }
            }else{
                volumeEntities.add(
                    SleepSoundVolumeEntity(
                        sleepId = timeStamp,
                        sleepIndex = sleepIndex,
                        time = time ,
                        volume = volumes,
                        mutation = voidType
                    )
                )
            }
        } catch (e: Exception) {
        }
    }
    suspend fun saveClassifySounds2Volumes(
        volumes: ArrayList<Triple<Int,Long,Int>>,hasData: Boolean
    ) {
        try {
            if (CacheControl.currentSleepStamp == -1L) return
            // Classified volumes replace the buffer rather than add to it, so anything buffered so
            // far is discarded.
            if (volumeEntities.isNotEmpty()){
                volumeEntities.clear()
            }
            if (sleepIndex == 0) {
                val dbDate = SQLDatabase.getInstance().sleepSoundDao()
                    .querySleepSoundVolumeBySleepId2(CacheControl.currentSleepStamp)
                if (dbDate != null) sleepIndex = dbDate.sleepIndex + 1
            }
            // Each Triple is read as (volume, time, mutation).
            val volume = volumes.map {
                SleepSoundVolumeEntity(
                    sleepId = CacheControl.currentSleepStamp,
                    sleepIndex = sleepIndex,
                    time = it.second ,
                    volume = it.first,
                    mutation = it.third
                )
            }
            // The buffer was just cleared, so hasData only matters for samples other coroutines
            // added in between: true puts the classified run before them, false after.
            if(hasData){
                volumeEntities.addAll(0,volume)
            }else {
                volumeEntities.addAll(volume)
            }
        } catch (e: Exception) {
        }
    }
    suspend fun saveVolumes2Db() {
        if (volumeEntities.isNotEmpty()) {
            val batch = volumeEntities.toTypedArray()
            // Each flushed batch gets its own sleepIndex, so later volumes (also those added while
            // it is stored) start a new index and stay buffered for the next batch.
            sleepIndex++
            SQLDatabase.getInstance().sleepSoundDao()
                .insertSleepSoundVolume(*batch)
            // Removal is by identity against the snapshot, so samples appended while the insert
            // ran stay buffered, even if they look equal.
            volumeEntities.removeIf { volume -> batch.any { it === volume } }
        }
    }

    suspend fun saveSoundFileEntity(
        fileEntity: SleepSoundFileEntity,
        timeStamp: Long,
        hasData: Boolean,
        slideScore: Int
    ) {
        try {
            // With hasData false the cap is checked again, and a full type deletes the clip before
            // anything is stored.
            if (!hasData && checkSizeOver(fileEntity)) return
            val soundFileId =
                SQLDatabase.getInstance().sleepSoundDao()
                    .insertSleepSoundFile(fileEntity)
                    .firstOrNull()
            // Only clips saved with hasData false are timed by their audio file's duration;
            // otherwise timeVolume ends up 0.
            val fileDiffTime = if (hasData) null else VideoUtils.getDuration(fileEntity.filePath ?: "")
            // The end time is start plus duration, where start is the first volume stored for the
            // clip's row or else the first buffered sample. For example, a first sample at 1000
            // and a duration of 2500 give 3500; a failed read or an empty buffer gives 0.
            val timeVolume = fileDiffTime?.let { diffTime ->
                SQLDatabase.getInstance().sleepSoundDao().querySleepSoundVolume(fileEntity.id ?: 0L, 1)
                    ?.runCatching { firstOrNull() }?.getOrNull()
                    ?.let {
                        it.time + diffTime
                    } ?:
                volumeEntities.takeIf { it.isNotEmpty() }?.runCatching {
                    first().time + diffTime
                }?.getOrElse {
                    it.printStackTrace()
                    null
                } ?: 0L
            } ?: 0L
            // When the insert returned no id, nothing is written and the buffer is kept.
            if (soundFileId == null) return
            // With nothing buffered, the clip still gets one volume point at timeVolume, or
            // timeStamp when that is 0. Its value is slideScore or, when slideScore is 0, a random
            // value from 20 to 29.
            if (volumeEntities.isEmpty()) {
                val saveVolumeEntity = ArrayList<SleepSoundVolumeEntity>()
                val volume = if (slideScore == 0) Random.nextInt(20, 30) else slideScore
                saveVolumeEntity.add(
                    SleepSoundVolumeEntity(
                        sleepId = CacheControl.currentSleepStamp,
                        time = timeVolume.takeIf { it != 0L } ?: timeStamp,
                        volume = volume,
                        sleepIndex = sleepIndex
                    )
                )
                SQLDatabase.getInstance().sleepSoundDao()
                    .insertSleepSoundVolume(*saveVolumeEntity.toTypedArray())
                return
            }
            var saveVolumes: ArrayList<SleepSoundVolumeEntity>? = null
            // A ConcurrentModificationException during this selection is swallowed. If it hits the
            // filter, saveVolumes stays null and no volumes are inserted.
            try {
                // Buffered samples up to the cutoff (timeVolume, or timeStamp when it is 0) belong
                // to this clip. Later samples are cleared below all the same.
                saveVolumes = ArrayList(
                    volumeEntities.filter {
                        it.time <= (timeVolume.takeIf { it != 0L } ?: timeStamp)
                    }
                )
                // If the clip ends after the last buffered sample, a closing point is added. For
                // example, samples at 1000, 2000 and 3000 with timeVolume 3500 add a point at 3500
                // carrying the last volume, or slideScore when that is non-zero.
                if (timeVolume.takeIf { it != 0L }
                        ?.let { it > volumeEntities.last().time } == true) {
                    val volume = volumeEntities.last().volume
                    val saveVolume = if (slideScore == 0) volume else slideScore
                    saveVolumes.add(
                        SleepSoundVolumeEntity(
                            sleepId = CacheControl.currentSleepStamp,
                            time = timeVolume,
                            volume = saveVolume,
                            sleepIndex = sleepIndex
                        )
                    )
                }
                // Tagging each volume with soundFileId links it to the clip's row.
                saveVolumes.forEach {
                    it.soundFileId = soundFileId
                }
            } catch (e: ConcurrentModificationException) {
            }
            if (!saveVolumes.isNullOrEmpty()) {
                SQLDatabase.getInstance().sleepSoundDao()
                    .insertSleepSoundVolume(*saveVolumes.toTypedArray())
            }
            try {
                // The whole buffer is emptied after a clip is saved, including samples past the
                // cutoff.
                volumeEntities.clear()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Debug dump that reads every stored clip whose file exists and is non-empty and spans it from
     * its first to its last stored volume. Clips with fewer than two volumes, or no forward span,
     * are skipped. The rest are grouped by snoreType, and each type's count and the elapsed time
     * are logged.
     */
    suspend fun showDbData() {
        logDebugWithTag("******************************数据库中的文件**********************************", DB_TAG)
        val time = System.currentTimeMillis()
        val file = SQLDatabase.getInstance().sleepSoundDao().querySleepSoundFileAll()
        var isNeedUpload = false
        val mList = file?.filter {
            val file = File(it.filePath ?: "")
            file.exists() && file.length() > 0
        }?.mapNotNull {
            if (!isNeedUpload && !it.isUpload) {
                isNeedUpload = true
            }
            val volumeList = SQLDatabase.getInstance().sleepSoundDao().querySleepSoundVolume(it.id ?: 0)
            val startTimeT = if (!volumeList.isNullOrEmpty() && volumeList.size >= 2) {
                volumeList.firstOrNull()?.time ?: 0L
            } else {
                0L
            }
            val endTimeT = if (!volumeList.isNullOrEmpty() && volumeList.size >= 2) {
                volumeList.lastOrNull()?.time ?: 0L
            } else {
                0L
            }
            val snoreBean = if (endTimeT > startTimeT) {
                SleepRecordData(
                    BaseDataAdapter.DataType.DATA, SleepRecordPlayBean(
                        startTimeT,
                        endTimeT,
                        0,
                        Uri.fromFile(File(it.filePath ?: "")),
                        false,
                        fileEntity = it,
                        volumes = volumeList,
                        sleepId = -1L
                    )
                )
            } else null
            snoreBean
        }?.groupBy {
            it.recordPlayBean?.fileEntity?.snoreType
        }
        mList?.forEach { (t, u) ->
            val size = u.size
            logDebugWithTag("Tflite>>>>>>type>>>$t>>>snoreType size>>>$size", DB_TAG)
            u.forEach {
                it.recordPlayBean!!.let {
                    val formatTimeS = DateFormatUtil.formatTimeSeconds(it.startTime)
                    val formatTimeE = DateFormatUtil.formatTimeSeconds(it.endTime)
                    val spanTime = it.fileEntity?.snoreType
                    val endTime = it.endTime
                    val startTime = it.startTime
                    val score = it.fileEntity?.snoreScore ?: 0f
                    if (endTime > startTime) {
                        val size_ = it.volumes.size
                    }

                }
            }
        }
        logDebugWithTag("******************************数据库中的文件>>>时间>>>${System.currentTimeMillis() - time}**********************************", DB_TAG)
    }

    companion object {
        private const val TAG = "sleeprec"
        /** Log tag of showDbData, the dump of the stored clips. */
        private const val DB_TAG = "sleeptag"
        private const val KEY_ACTION_TYPE = "action_type"
        /**
         * ID of the notification channel the recording notification is posted on.
         */
        private const val KEY_CHANNEL_ID = "10002"
        /**
         * Action codes carried under KEY_ACTION_TYPE and matched in onStartCommand.
         */
        private const val START = 1
        private const val STOP = 2
        private const val RESUME = 3
        private const val PAUSE = 4

        //录制配置
        @JvmStatic
        var recordConfig = RecordConfig()
            private set

        //获取录制配置
        @JvmStatic
        fun getCurrentConfig(): RecordConfig {
            return recordConfig
        }

        //设置录制配置
        @JvmStatic
        fun setCurrentConfig(recordConfig: RecordConfig) {
            // Replaces the config with no state check, unlike changeRecordConfig. The helper
            // receives it on the next START that finds it not recording.
            this.recordConfig = recordConfig
        }

        //录制数据回调
        @JvmStatic
        fun setRecordDataListener(dataListener: RecordDataListener?) {
            SleepRecordHelper.getInstance().dataListener = dataListener
        }

        //设置fft数据回调
        @JvmStatic
        fun setRecordFftDataListener(listener: RecordFftDataListener?) {
            SleepRecordHelper.getInstance().fftDataListener = listener
        }

        //录制结果回调
        @JvmStatic
        fun setRecordResultListener(listener: RecordResultListener?) {
            SleepRecordHelper.getInstance().resultListener = listener
        }
        //录制音量回调
        @JvmStatic
        fun setRecordSoundSizeListener(listener: SleepRecordSoundSizeListener?) {
            SleepRecordHelper.getInstance().soundSizeListener = listener
        }

        //录制状态回调
        @JvmStatic
        fun setRecordStateListener(recordStateListener: RecordStateListener?) {
            SleepRecordHelper.getInstance().stateListener = recordStateListener
        }

        //设置分类模型文件
        @JvmStatic
        fun setTfliteFile(tfliteFile: File) {
            // Sets the model file on the current config object; START builds the classifier from
            // it when the helper has an output file.
            recordConfig.snoreFile = tfliteFile
        }

        //更改录制配置 返回是否更该成功
        @JvmStatic
        fun changeRecordConfig(recordConfig: RecordConfig?): Boolean {
            val helper = SleepRecordHelper.getInstance()
            // Only an IDLE helper accepts a new config. A null argument leaves the config
            // unchanged yet still returns true.
            if (helper.state == RecordHelper.RecordState.IDLE) {
                recordConfig?.let {
                    this.recordConfig = it
                }
                return true
            }
            return false
        }

        //更改录制音频格式 返回是否更该成功
        @JvmStatic
        fun changeFormat(format: RecordConfig.RecordFormat?): Boolean {
            val helper = SleepRecordHelper.getInstance()
            // Edits the shared config object in place, so a helper already holding that same
            // object sees the new format too. A null format is accepted.
            if (helper.state == RecordHelper.RecordState.IDLE) {
                recordConfig.format = format
                return true
            }
            return false
        }

        //更改音频输出路径
        @JvmStatic
        fun changeRecordDir(recordDir: String?) {
            // No state check: the directory changes even while recording, on the same shared
            // config object.
            recordConfig.recordDir = recordDir
        }

        //获取录制状态
        @JvmStatic
        val state: RecordHelper.RecordState
            get() = SleepRecordHelper.getInstance().state

        //开始录制
        @JvmStatic
        fun startRecording(context: Context) {
            val intent = Intent(context, SleepRecordService::class.java)
            intent.putExtra(KEY_ACTION_TYPE, START)
            // 10 lets start retry, a second apart, if starting the service throws.
            this.start(context,intent,10)
        }

        //停止录制
        @JvmStatic
        fun stopRecording(context: Context) {
            // The helper is stopped directly rather than through a STOP intent, then the binding a
            // start from the background made is released, as it would keep the service alive, and
            // the service is stopped.
            SleepRecordHelper.getInstance().stop()
            try {
                context.unbindService(serviceConnection)
            } catch (e: IllegalArgumentException) {
                // no start came from the background, so there is no binding
            }
            val intent = Intent(context, SleepRecordService::class.java)
            context.stopService(intent)
        }

        @JvmStatic
        fun pauseRecording(context: Context) {
            val intent = Intent(context, SleepRecordService::class.java)
            intent.putExtra(KEY_ACTION_TYPE, PAUSE)
            // 0 means a failed start of a pause or resume is not retried.
            this.start(context,intent,0)
        }

        @JvmStatic
        fun resumeRecording(context: Context) {
            val intent = Intent(context, SleepRecordService::class.java)
            intent.putExtra(KEY_ACTION_TYPE, RESUME)
            this.start(context,intent,0)
        }

        internal fun start(context: Context, intent: Intent, timeSecond :Int) {
            try {
                if (CtxActivityManger.isAppInForeground(false)) {
                    context.startForegroundService(intent)
                } else if (CtxActivityManger.isAppInForeground(true)) {
                    context.startService(intent)
                } else {
                    context.startService(intent)
                    // Only this last case binds, with BIND_AUTO_CREATE; stopRecording later
                    // unbinds it through the same serviceConnection.
                    context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // For example, startRecording's 10 allows ten more attempts, while pause and
                // resume pass 0 and never retry.
                if (timeSecond != 0) {
                    // retry once per second until the remaining attempts run out
                    ioScope.launch {
                        delay(1000)
                        start(context, intent, timeSecond - 1)
                    }
                }
            }
        }

        /**
         * A single shared connection object, so stopRecording can unbind exactly what start bound.
         * Its callbacks do nothing.
         */
        val serviceConnection: ServiceConnection = object : ServiceConnection {
            override fun onServiceDisconnected(name: ComponentName?) {
            }

            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            }
        }

        private fun getFilePath(): String? {
            val dir: String = recordConfig.recordDir
            if (FileUtils.createOrExistsDir(dir)) {
                val sdf = SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.SIMPLIFIED_CHINESE)
                val fileName = String.format(
                    Locale.getDefault(), "_%s",
                    sdf.format(Date(System.currentTimeMillis()))
                )
                return String.format(
                    Locale.getDefault(), "%s%s%s",
                    dir,
                    fileName,
                    recordConfig.format.extension
                )
            }
            return null
        }
    }

}
