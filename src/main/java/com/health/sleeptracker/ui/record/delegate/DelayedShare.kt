/*
 * Waits 2.5 s, then shares the record's audio file; a null file path is passed on as an empty
 * string.
 */
package com.health.sleeptracker.ui.record.delegate

import com.health.sleeptracker.model.SleepRecordPlayBean
import com.health.sleeptracker.utils.FileExposedUtils
import kotlinx.coroutines.delay

/**
 * 延迟 2.5 秒后分享音频文件。
 */
internal suspend fun RecordAdapterSetImpl.shareRecordAfterDelay(bean: SleepRecordPlayBean) {
    delay(2500)
    FileExposedUtils.shareAudioFile(bean.fileEntity.filePath ?: "")
}
