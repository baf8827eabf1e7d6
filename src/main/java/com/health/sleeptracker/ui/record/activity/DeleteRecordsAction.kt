/*
 * Runs a deletion or selection-state action on a record screen as a no-argument callback, with
 * kind choosing the branch. Kinds 0 and 1 launch a delete coroutine on the hosting activity, and
 * any other kind enables the subtitle from the fragment's selection. dealDel stops playback,
 * clears the playing marker in every record fragment, then deletes the files, leaves selection
 * mode and broadcasts a batch-delete event.
 */
package com.health.sleeptracker.ui.record.activity

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.R
import com.health.sleeptracker.event.RecordBatchDeleteEvent
import com.health.sleeptracker.model.SleepRecordPlayBean
import com.health.sleeptracker.record.play.AudioPlayManager
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.record.fragment.SleepMyRecordFragment
import com.health.sleeptracker.ui.sleep.snore.SleepConfigRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Each kind expects a matching pair: 0 needs SleepMyRecordActivity with an ArrayList, 1 needs
 * SleepSoundActivity with a List, and other values need a SleepMyRecordFragment in records. A
 * mismatch throws ClassCastException.
 */
class DeleteRecordsAction(
    @JvmField val activity: BaseActivity<*>,
    @JvmField val records: Any?,
    @JvmField val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val recordActivity = activity as SleepMyRecordActivity
                val list = records as ArrayList<SleepRecordPlayBean>
                // lifecycleScope cancels the coroutine when the activity is destroyed.
                recordActivity.lifecycleScope.launch { recordActivity.dealDel(list) }
            }
            1 -> {
                val soundActivity = activity as SleepSoundActivity
                val list = records as List<SleepRecordPlayBean>
                soundActivity.lifecycleScope.launch { soundActivity.dealDel(list) }
            }
            else -> {
                // An empty selection disables the subtitle, and one or more selected records
                // enable it.
                val s = (records as SleepMyRecordFragment).selectedRecords
                (activity as SleepMyRecordActivity).mViewBind.subtitleText.isEnabled = s.isNotEmpty()
            }
        }
    }
}

internal suspend fun SleepMyRecordActivity.dealDel(records: ArrayList<SleepRecordPlayBean>) {
    // 删除文件前先停止播放
    AudioPlayManager.getInstance().stopPlayback()

    // 重置所有Fragment的播放状态
    fragments.forEach { fragment ->
        if (fragment is SleepMyRecordFragment) {
            fragment.recordAdapter.recordAdapterSet.playingPosition = -1
        }
    }

    // delay suspends and is cancellable, so a cancelled scope stops here before any file is
    // deleted.
    delay(200)

    // An empty input gives an empty file list to the repository.
    val recordScope = records.map { item -> item.fileEntity }
    SleepConfigRepository.instance.deleteSoundFileList(
        recordScope
    )
    ToastUtils.showShort(R.string.deleted)
    // resetView changes views only while currentState equals initialState.
    resetView()

    (ApplicationScopeViewModelProvider.getEventBus() as EventBusCore).postEvent(
        RecordBatchDeleteEvent(),
        RecordBatchDeleteEvent::class.java.name
    )
}
