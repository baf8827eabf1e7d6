package com.health.sleeptracker.ui.sleep.alarm

import com.health.sleeptracker.cache.CacheControl
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.ActivitySleepRecordingPushBinding
import com.health.sleeptracker.model.SleepRecordData
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.sleep.snore.SleepConfigRepository
import com.health.sleeptracker.utils.DateFormatUtil
import com.ui.basers.setDebouncedClickListener
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Full-screen page of the morning "your night's recordings" push (SLEEP_RECORDING): it lists the
 * snoring clips recorded; any tap opens the app on them.
 */
class SleepRecordingPushActivity : BaseActivity<BaseViewModel>() {

    lateinit var mViewBind: ActivitySleepRecordingPushBinding

    private val recordAdapter by lazy { RecordingPushSetup(this, 0).invoke() as RecordAdapter }

    override fun needsViewModel(): Boolean = false

    override fun createContentView(): View {
        mViewBind = ActivitySleepRecordingPushBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        showOverLockScreen()
        mViewBind.confirmText.setDebouncedClickListener(SleepRecordingPushClickHandler(this, 0))
        mViewBind.closeImageView.setDebouncedClickListener(SleepRecordingPushClickHandler(this, 1))
        mViewBind.contentLayout.setDebouncedClickListener(SleepRecordingPushClickHandler(this, 2))
        lifecycleScope.launch {
            recordAdapter.setList(SleepConfigRepository.getRecordList(1, CacheControl.sleepCurEntityId))
        }
    }

    /** Opens the app (through the lock screen) with the push type in the intent. */
    fun dismissKeyguardThenFinish() {
        afterKeyguardDismissed { RecordingPushSetup(this, 1).invoke() }
    }

    /** The recorded clips: start time and length. */
    class RecordAdapter : BaseQuickAdapter<SleepRecordData, BaseViewHolder>(R.layout.item_push_sleep_record) {
        override fun convert(holder: BaseViewHolder, item: SleepRecordData) {
            val bean = item.recordPlayBean ?: return
            holder.setText(R.id.timeText, DateFormatUtil.formatTimeShort(bean.startTime))
            holder.setText(R.id.durationText, "${(bean.endTime - bean.startTime) / 1000}s")
        }
    }

    companion object {
        /** Request code of the push's full-screen intent. */
        @JvmField
        var defaultCode = 0
    }
}
