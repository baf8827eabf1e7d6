package com.health.sleeptracker.ui.record.activity

import com.blankj.utilcode.util.ToastUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.R
import com.health.sleeptracker.event.RecordBatchDeleteEvent
import com.health.sleeptracker.model.SleepRecordPlayBean
import com.health.sleeptracker.record.play.AudioPlayManager
import com.health.sleeptracker.ui.record.fragment.SleepMyRecordFragment
import com.health.sleeptracker.ui.sleep.snore.SleepConfigRepository
import kotlinx.coroutines.delay

/**
 * Deletes the given records' files, then leaves selection mode and posts RecordBatchDeleteEvent.
 */
class DeleteRecordsAction(
    private val activity: SleepMyRecordActivity,
    private val records: ArrayList<SleepRecordPlayBean>
) {

    suspend operator fun invoke() {
        // 删除文件前先停止播放
        AudioPlayManager.getInstance().stopPlayback()

        // 重置所有Fragment的播放状态
        activity.fragments.forEach { fragment ->
            if (fragment is SleepMyRecordFragment) {
                fragment.getRecordAdapter().recordManager.currentPlayingPosition = -1
            }
        }

        // Suspends for 200 ms, without blocking the thread, between stopping playback and
        // deleting.
        delay(200)

        // An empty list still reaches deletion and still shows the toast.
        val recordScope = records.map { item -> item.fileEntity }
        SleepConfigRepository.instance.deleteSoundFileList(
            recordScope
        )
        ToastUtils.c(R.string.deleted)
        activity.resetView()

        (ApplicationScopeViewModelProvider.a() as EventBusCore).e(
            RecordBatchDeleteEvent(),
            RecordBatchDeleteEvent::class.java.name
        )
    }
}
