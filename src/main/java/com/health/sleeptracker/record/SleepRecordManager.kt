/*
 * Gives static entry points for the sleep recording service. It prepares the recording config,
 * starts and stops recording, and swaps the snore classification model. prepareRecording must run
 * before startRecording: it sets the file name and sets the directory to "record/<name>" under
 * storage. It also switches the format to WAV and, optionally, sets a model file.
 * startWithSleepMonitor loads the snore model on ioScope. It then either runs that prepare/start
 * pair, or, if recording is already under way, only replaces the model. Every service call
 * requires appInstance to have been assigned first; otherwise the call returns without doing
 * anything.
 */
package com.health.sleeptracker.record

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.health.sleeptracker.CTX
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.business.breath.BreatheSoundCacheUtil
import com.health.sleeptracker.dp.table.SnoreModelEntity
import com.health.sleeptracker.record.snore.AudioClassifyHelper
import com.health.sleeptracker.ui.sleep.snore.SleepConfigRepository
import com.ui.basers.ioScope
import com.zlw.main.recorderlib.recorder.RecordConfig
import com.zlw.main.recorderlib.recorder.RecordHelper
import com.zlw.main.recorderlib.utils.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File

object SleepRecordManager {
    @JvmField
    val TAG = "SleepRecordManager"

    /**
     * Checked with isInitialized before each service call, since reading it unassigned would
     * throw.
     */
    lateinit var appInstance: CustomApp

    @JvmField
    val liveData: MutableLiveData<Any> = MutableLiveData()

    /** Requests to the recording service: show the recording notification, or stop. */
    sealed class ServiceOptEvent {
        // PiP is a class, so each request is a new instance. Stop is a single shared object.
        class PiP : ServiceOptEvent()
        object Stop : ServiceOptEvent()
    }


    /**
     * Polls every 20 ms while a classification is running, so the model is never swapped in the
     * middle of a classification.
     */
    @JvmStatic
    suspend fun replaceTfliteFile(
        n: SnoreModelEntity,
    ) {
        // wait until the running classification is done
        if (SleepRecordHelper.getInstance().hasOutputFile() && SleepRecordHelper.getInstance().classifying) {
            while (SleepRecordHelper.getInstance().classifying) {
                delay(20)
            }
        }

        val sleepRecordHelper = SleepRecordHelper.getInstance()

        val oldSnoreFile = sleepRecordHelper.config.snoreFile?.absolutePath
        // The same model path means nothing changes. Returning here also keeps the file in use
        // from being deleted below.
        if (oldSnoreFile != null && oldSnoreFile == n.getSnoreFile().absolutePath) {
            return
        }

        sleepRecordHelper.config.snoreFile = n.getSnoreFile()
        sleepRecordHelper.audioClassifyHelper =
            AudioClassifyHelper(CTX.appContext, sleepRecordHelper.config.snoreFile)


        // The old model file is deleted only after the new AudioClassifyHelper has been installed.
        if (!TextUtils.isEmpty(oldSnoreFile)) {
            File(oldSnoreFile).let { file ->
                if (file.exists()) {
                    file.delete()
                }
            }
        }
        sleepRecordHelper.makeFile()
    }


    @JvmStatic
    fun prepareRecording(
        file: File?,
        n: String,
    ) {
        if (!SleepRecordManager::appInstance.isInitialized) {
            Logger.w(TAG, "未进行初始化或者tflite模型为空", *arrayOf<Any>())
            return
        }

        SleepRecordService.recordConfig.fileName = n
        // For a name of "12345", fileName becomes "12345" and recordDir is the "record/12345"
        // storage path.
        SleepRecordService.recordConfig.recordDir =
            BreatheSoundCacheUtil.getStorageDirPath("record${File.separator}$n")

        SleepRecordService.Companion.changeFormat(RecordConfig.RecordFormat.WAV)

        // With a null file, the service's current model setting is left as it is.
        file?.let {
            SleepRecordService.Companion.setTfliteFile(it)
        }
    }

    @JvmStatic
    fun startRecording() {
        if (!SleepRecordManager::appInstance.isInitialized) {
            Logger.w(TAG, "未进行初始化")
            return
        }
        Logger.d(TAG, "start...")
        SleepRecordService.Companion.startRecording(appInstance)
    }

    @JvmStatic
    fun startWithSleepMonitor(timestamp: Long) {
        // -1 is treated as no session, and nothing is loaded or started.
        if (timestamp == -1L) return

        ioScope.launch {
            // The first callback starts recording with no model file. The second receives the
            // loaded model entity, which may be null.
            SleepConfigRepository.loadSnoreModel(
                {
                    prepareRecording(null, timestamp.toString())
                    startRecording()
                },
                {
                    val snoreModelUrl = it?.snoreModelUrl
                    if (it == null || snoreModelUrl.isNullOrEmpty() || !it.snoreFileExist()) {
                        // No usable model, and recording is already running: the recording is left
                        // unchanged.
                        if ((SleepRecordHelper.getInstance().state == RecordHelper.RecordState.RECORDING)) {
                            return@loadSnoreModel
                        } else {
                            prepareRecording(null, timestamp.toString())
                            startRecording()
                        }
                    } else {
                        if (SleepRecordHelper.getInstance().state == RecordHelper.RecordState.RECORDING) {
                            // A usable model while recording: only the model is swapped, and
                            // recording is not restarted.
                            replaceTfliteFile(it)
                        } else {
                            prepareRecording(it.getSnoreFile(), timestamp.toString())
                            startRecording()
                        }
                    }
                }
            )
        }
    }


    @JvmStatic
    fun stopRecording() {
        // Returns silently, without the warning that the start paths log.
        if (!SleepRecordManager::appInstance.isInitialized) {
            return
        }
        SleepRecordService.Companion.stopRecording(appInstance)
    }
}
