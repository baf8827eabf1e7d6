/*
 * Deletes a batch of recordings and returns the screen to its list. It stops playback, resets the
 * adapter's playing position, waits, deletes the files, shows a toast, calls enterEditMode, and
 * then posts RecordBatchDeleteEvent on the application-scope event bus, keyed by the class name.
 */
package com.health.sleeptracker.ui.record.activity

import com.blankj.utilcode.util.ToastUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.event.RecordBatchDeleteEvent
import com.health.sleeptracker.model.SleepRecordPlayBean
import com.health.sleeptracker.record.play.AudioPlayManager
import com.health.sleeptracker.ui.sleep.snore.SleepConfigRepository
import kotlinx.coroutines.delay

internal suspend fun SleepSoundActivity.dealDel(list: List<SleepRecordPlayBean>) {
    AudioPlayManager.getInstance().stopPlayback()
    mViewBind.assemblyView.rvAdatper.resetPlayingPosition()
    // The 200 ms pause comes after playback stops and before the files are deleted.
    delay(200)
    SleepConfigRepository.deleteSoundFileList(list.map { it.fileEntity })
    ToastUtils.showShort(2130772997)
    enterEditMode()
    val event = RecordBatchDeleteEvent()
    (ApplicationScopeViewModelProvider.getEventBus() as EventBusCore)
        .postEvent(event, RecordBatchDeleteEvent::class.java.name)
}
