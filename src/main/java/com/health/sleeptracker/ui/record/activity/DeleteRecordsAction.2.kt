package com.health.sleeptracker.ui.record.activity

import androidx.lifecycle.lifecycleScope
import com.health.sleeptracker.model.SleepRecordPlayBean
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.record.fragment.SleepMyRecordFragment
import kotlinx.coroutines.launch

/**
 * The type of `records` depends on `kind`: 0 needs an ArrayList, 1 a List, any other value a
 * SleepMyRecordFragment. A mismatch throws ClassCastException.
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
                // The coroutine runs in lifecycleScope, so it is cancelled if the activity is
                // destroyed before it finishes.
                recordActivity.lifecycleScope.launch { recordActivity.dealDel(list) }
            }
            1 -> {
                val soundActivity = activity as SleepSoundActivity
                val list = records as List<SleepRecordPlayBean>
                // Destroying the activity during dealDel's 200 ms delay cancels the job before any
                // file is deleted.
                soundActivity.lifecycleScope.launch { soundActivity.dealDel(list) }
            }
            else -> {
                val s = (records as SleepMyRecordFragment).selectedRecords
                (activity as SleepMyRecordActivity).mViewBind.subtitleText.isEnabled = s.isNotEmpty()
            }
        }
    }
}
