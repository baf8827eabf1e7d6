/*
 * Reacts to recorder state changes for SleepRecordService. On the first RECORDING state it stamps
 * the service start time. Then, on the IO scope, it creates the sound entity, or resets and stops
 * recording on the main thread if no sleep session id is cached. On FINISH it waits briefly for
 * the service to stop, then handles the current sound. A recording whose monitor started at most
 * 30 minutes ago is discarded with its files and database rows. A longer one gets its end time
 * saved and a completion event posted. Every FINISH and every error resets and stops the service.
 */
package com.health.sleeptracker.record

import com.blankj.utilcode.util.FileUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.business.breath.BreatheSoundCacheUtil
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.event.SoundRecordCompleteEvent
import com.ui.basers.ioScope
import com.zlw.main.recorderlib.recorder.RecordHelper
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener
import java.io.File
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 录音监听
 */
class SleepRecordStateListener(
    private val service: SleepRecordService
) : RecordStateListener {

    override fun onStateChange(state: RecordHelper.RecordState) {
        if (state == RecordHelper.RecordState.RECORDING) {
            // A non-zero startTime means this session was already handled, so repeated RECORDING
            // states are ignored.
            if (service.startTime != 0L) return // 仅在首次开始录音时处理
            service.startTime = System.currentTimeMillis()
            ioScope.launch {
                val sleepEntityId = CacheControl.sleepCurEntityId
                // -1 marks that no sleep session is cached, and recording without one is stopped.
                if (sleepEntityId == -1L) {
                    withContext(Dispatchers.Main) {
                        service.reset()
                        SleepRecordManager.stopRecording()
                    }
                } else {
                    service.createSoundEntity()
                }
            }

        } else if (state == RecordHelper.RecordState.FINISH) {
            ioScope.launch {
                run {
                    val sound = service.currentSound ?: return@run
                    var i = 0
                    // Polls while started stays true, up to 40 checks of 50 ms (about 2 seconds),
                    // then carries on either way.
                    while (service.started.get() && i < 4 * 10) {
                        i++
                        delay(50)
                    }
                    // abs also catches a clock that moved backward. The limit is 1,800,000 ms, so
                    // 25 minutes elapsed is discarded and 31 minutes is kept.
                    val n = System.currentTimeMillis() - CacheControl.sleepMonitorStartTime
                    if (abs(n) <= 1000 * 60 * 30) { // 推算录音时间（毫秒） = 当前系统时间 - 监听开始时间
                        // 录音时长不足 30 分钟，删除本次录音
                        val timeId = sound.sleepId
                        val d = BreatheSoundCacheUtil.getStorageDirPath(
                            "record" + File.separator + timeId
                        )
                        val dir = FileUtils.getFileByPath(d)
                        // 先清空目录内容，全部成功后再删除目录本身
                        val cleared = dir != null && (!dir.exists() || (dir.isDirectory && (dir.listFiles()?.all { child ->
                            if (child.isFile) child.delete() else !child.isDirectory || FileUtils.delete(child)
                        } ?: true)))
                        if (cleared) {
                            File(d).delete()
                        }
                        val soundDao = SQLDatabase.getInstance().sleepSoundDao()
                        // The first sound row's id is read before deleteSleepEntity runs, because
                        // it is needed to find the file and volume rows afterwards.
                        val list = soundDao.querySleepSound(sound.sleepId)
                        val soundId = list?.firstOrNull()?.id
                        soundDao.deleteSleepEntity(sound.sleepId)
                        if (soundId == null) {
                            return@run
                        }
                        val fileList = soundDao.querySleepSoundFile(soundId)
                        val fileId = fileList?.firstOrNull()?.id
                        // If the file rows can't be deleted, the volume rows are left too. Only
                        // the first file's volume rows are targeted, using 0 when there is no
                        // file.
                        try {
                            soundDao.deleteSleepFileEntity(soundId)
                        } catch (e: Exception) {
                            return@run
                        }
                        try {
                            soundDao.deleteSleepVolumeEntity(fileId ?: 0)
                        } catch (e: Exception) {
                        }
                    } else {
                        // The sound is stored with its end time, then SoundRecordCompleteEvent is
                        // posted keyed by its class name.
                        sound.endTime = System.currentTimeMillis()
                        val soundDao = SQLDatabase.getInstance().sleepSoundDao()
                        soundDao.insertSleepSound(sound)
                        val event = SoundRecordCompleteEvent(sound.sleepId)
                        (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore)
                            .postEvent(event, SoundRecordCompleteEvent::class.java.name)
                    }
                }
                // Runs after run ends by any path, including the early returns.
                withContext(Dispatchers.Main) {
                    service.reset()
                    service.stopSelf()
                }
            }
        }
    }

    /**
     * Any recorder error ends the service without saving or deleting the current sound.
     */
    override fun onError(error: String?) {
        service.reset()
        service.stopSelf()
    }
}
