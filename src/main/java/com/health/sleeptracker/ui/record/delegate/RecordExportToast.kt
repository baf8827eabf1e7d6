/*
 * Saves the record's audio file to MediaStore, with a null path passed as an empty string, then
 * shows the "exported" toast after the chosen delay.
 */
package com.health.sleeptracker.ui.record.delegate

import com.health.sleeptracker.R
import com.health.sleeptracker.ext.toToastShortDelay
import com.health.sleeptracker.model.SleepRecordPlayBean
import com.health.sleeptracker.utils.FileExposedUtils

/**
 * 导出音频后提示。
 * [longDelay] 为 true 时延迟 3000ms 提示，否则立即提示。
 */
internal suspend fun RecordAdapterSetImpl.exportRecordWithToast(
    bean: SleepRecordPlayBean,
    longDelay: Boolean,
) {
    FileExposedUtils.saveAudioToMediaStore(bean.fileEntity.filePath ?: "")
    // For example, longDelay true shows the toast 3000 ms later, and false shows it at once.
    val delayMs = if (longDelay) 3000L else 0L
    R.string.exported_to_processing_ok.toToastShortDelay(delayMs)
}
