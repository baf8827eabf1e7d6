/*
 * Writes the record's file entity on the caller's dispatcher, then switches to Main for
 * notifyRecordCollect, which posts the event and may show a toast.
 */
package com.health.sleeptracker.ui.record.delegate

import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.model.SleepRecordPlayBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 写入录音文件记录，并在主线程通知收藏状态变化。
 */
internal suspend fun RecordAdapterSetImpl.insertRecordSound(bean: SleepRecordPlayBean) {
    SQLDatabase.getInstance().sleepSoundDao().insertSleepSoundFile(bean.fileEntity)
    withContext(Dispatchers.Main) {
        notifyRecordCollect(bean)
    }
}
