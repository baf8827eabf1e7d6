/*
 * Shows one recorded sound clip of a night so the user can give feedback on it, then sends that
 * feedback. open() packs the night id, clip length and clip entity into the intent. initView reads
 * them back, closes at once when no clip arrives, and hands the clip to the feedback view. Tapping
 * the send button runs syncSleepFile on the IO dispatcher. It reports the clip and, only on
 * success, marks it uploaded, stores it, posts a ResetFeedbackEvent with its id and closes the
 * screen on Main.
 */
package com.health.sleeptracker.ui.sleep.snore.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.ActivitySnoreSingleSoundFeedbackBinding
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.SleepSoundFileEntity
import com.health.sleeptracker.event.ResetFeedbackEvent
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.main.report.ReportExtras
import com.health.sleeptracker.ui.sleep.snore.SleepConfigRepository
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SnoreSingleSoundFeedbackActivity : BaseActivity<BaseViewModel>() {
    lateinit var mViewBind: ActivitySnoreSingleSoundFeedbackBinding

    private var sleepId = 0L

    private var sleepFileDuration = 0

    private var sleepFile: SleepSoundFileEntity? = null
    override fun isAnimalRank(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        sleepId = intent.getLongExtra("intent_key_sleep_id", 0L)
        // The extra is divided by 1000 with integer division, so a passed value of 90500 becomes
        // 90.
        sleepFileDuration = intent.getIntExtra("intent_key_sleep_file_duration", 0) / 1000
        // On API 33 and up the clip is read through ReportExtras; older versions use the untyped
        // getParcelableExtra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            sleepFile = ReportExtras.getSleepSoundFileExtra(intent) as SleepSoundFileEntity?
        } else {
            sleepFile = intent.getParcelableExtra("intent_key_sleep_file")
        }
        // Without a clip the screen finishes here, and every later sleepFile!! relies on this
        // early return.
        if (sleepFile == null) {
            finish()
            return
        }

        NewBarUtils.fitSystemBarWithMargin(0, mViewBind.linearLayout)

        setDebouncedClickListener(mViewBind.imageView) {
            onBackPressed()
        }

        mViewBind.feedbackView.setData(lifecycleScope, sleepId, sleepFile!!)

        setDebouncedClickListener(mViewBind.textView) {
            // The report and database writes run on IO, while syncSleepFile switches to Main
            // itself for toasts, dismissing the loading state and finishing.
            lifecycleScope.launch(Dispatchers.IO) {
                syncSleepFile()
            }
        }
    }

    override fun createContentView(): View {
        mViewBind = ActivitySnoreSingleSoundFeedbackBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun isAnimalRankMode(): Boolean {
        return true
    }

    /** Sends this clip's corrected label off the main thread (see [syncSleepFile]). */
    fun startSync() {
        lifecycleScope.launch(Dispatchers.IO) { syncSleepFile() }
    }

    private suspend fun syncSleepFile() {
        val isOk = SleepConfigRepository.reportSingleSnore(
            sleepFile = sleepFile!!,
            sleepFileDuration = sleepFileDuration,
        )
        // A false result returns before any flag or database change, so the clip stays marked as
        // not uploaded.
        if (!isOk) {
            withContext(Dispatchers.Main) {
                ToastUtils.showShort(CtxActivityManger.getTopActivity()?.getString(R.string.megaview_callback_minute_failure))
                dismissLoading()
            }
            return
        }

        // The flags are set on the in-memory entity before it is written, so the stored row gets
        // isUpload true and syncStatus 1.
        sleepFile!!.apply {
            isUpload = true
            syncStatus = 1
        }

        // The event carries only this clip's id, and id!! throws if the entity has none.
        val cacheResult = arrayListOf<Long>(sleepFile!!.id!!)
        SQLDatabase.instance.sleepSoundDao().insertSleepSoundFile(sleepFile!!)


        val feedbackList = SQLDatabase.instance.sleepSoundDao()
            .querySleepSoundFileWithSleepId(sleepId, true)
            ?.filter { !it.isUpload }
        feedbackList.isNullOrEmpty()

        val event = ResetFeedbackEvent(
            recordId = sleepId,
            feedbackItems = cacheResult
        )
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
            .postEvent(event, ResetFeedbackEvent::class.java.name)

        // The screen closes only after the row is saved and the event is posted.
        withContext(Dispatchers.Main) {
            dismissLoading()
            ToastUtils.showShort(CtxActivityManger.getTopActivity()?.getString(R.string.setup_btn_feedback_toast_tip2))
            finish()
        }
    }

    companion object {
        /**
         * These extra keys must match the ones initView reads, and sleepFileDuration is passed raw
         * because initView does the division by 1000.
         */
        fun open(
            context: Context, sleepId: Long, sleepFileDuration: Int,
            sleepFile: SleepSoundFileEntity,
        ) {
            context.startActivity(
                Intent(context, SnoreSingleSoundFeedbackActivity::class.java).apply {
                    putExtra("intent_key_sleep_id", sleepId)
                    putExtra("intent_key_sleep_file_duration", sleepFileDuration)
                    putExtra("intent_key_sleep_file", sleepFile)
                },
            )
        }
    }
}
