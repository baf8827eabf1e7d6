/*
 * Deletes a record's sound file through SleepConfigRepository, then shows a toast and posts a
 * RecordDeleteEvent. If the bean is playing, playback stops on Main first, playingPosition is
 * cleared, and deletion waits 200 ms. Deletion, toast and post run on the caller's dispatcher.
 */
package com.health.sleeptracker.ui.record.delegate

import com.blankj.utilcode.util.ToastUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.R
import com.health.sleeptracker.event.RecordDeleteEvent
import com.health.sleeptracker.model.SleepRecordPlayBean
import com.health.sleeptracker.record.play.AudioPlayManager
import com.health.sleeptracker.ui.sleep.snore.SleepConfigRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 删除录音：必要时停止播放 + 删除文件 + 通知。
 */
internal suspend fun RecordAdapterSetImpl.deleteRecord(bean: SleepRecordPlayBean) {
    if (bean.isPlaying) {
        withContext(Dispatchers.Main) {
            AudioPlayManager.getInstance().stopPlayback()
            playingPosition = -1
            // The delay suspends inside the Main context without blocking the thread. Deletion
            // therefore starts at least 200 ms after the stop.
            delay(200)
        }
    }
    SleepConfigRepository.instance.deleteSoundFile(bean.fileEntity, false)
    ToastUtils.showShort(R.string.delete_success)
    (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore)
        .postEvent(RecordDeleteEvent(bean), RecordDeleteEvent::class.java.name)
}
