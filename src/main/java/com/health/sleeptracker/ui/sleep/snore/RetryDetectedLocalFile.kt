/*
 * Reclassifies stored sleep sound files with a given model file, and does so at most once while
 * the cache flag stays set. It walks every sleep record, each of its sleep sounds and their files.
 * Each file is classified through a callback bridged into the coroutine, then saved or discarded
 * according to how many files of the new type that sound already holds. Night ids of saved files
 * gather in one set, which is posted as a single event at the end.
 */
package com.health.sleeptracker.ui.sleep.snore

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.CTX
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.SleepSoundFileEntity
import com.health.sleeptracker.event.ReDetectedRecordSuccess
import com.health.sleeptracker.record.snore.AudioClassifyHelper
import com.health.sleeptracker.utils.MMKVUtils
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref

internal suspend fun retryDetectedLocalFile(file: File) {
    // The flag is set only after a full pass, so a completed pass is not repeated while it holds.
    if (CacheControl.sleepAiDownloadRetryDetected) {
        return
    }
    val sleepList = SQLDatabase.getInstance().sleepDao().queryAll()
    val clsHelper = AudioClassifyHelper(app = CTX.getAppContext(), modelFile = file)
    // Wrapped in a Ref so the save action below adds night ids to this one shared set.
    val set = Ref.ObjectRef<MutableSet<Long>>().apply { element = mutableSetOf() }
    for (history in sleepList) {
        SQLDatabase.getInstance().sleepSoundDao()
            .querySleepSound(history.id)?.forEach { sleepSound ->
                val sleepSoundId = sleepSound.id ?: 0L
                val soundFiles =
                    SQLDatabase.getInstance().sleepSoundDao().querySleepSoundFileDescAndTime(sleepSoundId, false)
                val count = Ref.IntRef()
                soundFiles?.forEachIndexed { _, soundFile ->
                    // A .wav file ends the check of this sleep sound
                    if ((soundFile.filePath ?: "").endsWith(".wav")) {
                        return@forEach
                    }
                    val filePath = soundFile.filePath ?: ""
                    // Suspends until the listener resumes the continuation with the label and its
                    // score.
                    val result: Pair<String, Float> = suspendCoroutine { continuation ->
                        clsHelper.classifyAudio(filePath, AudioClassifyHelper.loadSamplesFromFile(filePath),
                            AudioClassifyContinuationListener(continuation))
                    }
                    val conv = AudioClassifyHelper.convLabel2SoundType(result.first)
                    val soundType = conv.first
                    // Stores the file as detected with its new type; the set gets the night's id.
                    val saveAction: suspend () -> Unit = {
                        SaveDetectedSnoreAction(soundFile, soundType, soundType to result.second, set, history, count)()
                    }
                    val sleepFiles = SQLDatabase.getInstance().sleepSoundDao().querySleepSoundFileAndTime(soundFile.soundId, soundType)
                    val fileList = sleepFiles?.let { ArrayList<SleepSoundFileEntity>(it) }
                    // Below 15 stored files of this type, the file is saved directly. For example,
                    // 14 stored means save, while 15 leads to the comparison below.
                    if (fileList.isNullOrEmpty() || fileList.size < 15) {
                        saveAction()
                    } else {
                        // 对比新的和旧的的数据质量
                        if ((fileList[0].diffTime ?: 0L) < (soundFile.diffTime ?: 0L)) {
                            // The new file wins when its diffTime is larger, with null counted as
                            // 0. Stored 3 against new 5 deletes the stored entry and saves the new
                            // file; otherwise the new file itself is deleted.
                            SleepConfigRepository.deleteSoundFile(fileList[0], true)
                            saveAction()
                        } else {
                            SleepConfigRepository.deleteSoundFile(soundFile, true)
                        }
                    }
                }
            }
    }
    // The set holds each night's id once, however many of its files were kept.
    if (set.element.isNotEmpty()) {
        (ApplicationScopeViewModelProvider.getEventBus() as EventBusCore)
            .postEvent(ReDetectedRecordSuccess(set.element), ReDetectedRecordSuccess::class.java.name)
    }
    // Mark downloaded model file retry detected finished
    if(!CacheControl.sleepAiDownloadRetryDetected) {
        CacheControl.sleepAiDownloadRetryDetected = true
        // Stored in MMKV under this key as well as in the in-memory flag checked at the top.
        MMKVUtils.putObject(true, "key_sleep_ai_download_retry_detected", true)
    }
}
