/*
 * Shows a screen for sending snore feedback about one sleep session, identified by the sleep id in
 * the launch intent. initView reads that id, passes it to the feedback view, and sets the
 * submitFeedback lambda. The lambda reports the chosen clips, marks their stored entities as
 * uploaded, writes them back, posts a ResetFeedbackEvent and closes the screen. initView uses
 * mViewBind, so createContentView must inflate it first, or the lateinit access throws.
 */
package com.health.sleeptracker.ui.sleep.snore.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.ActivitySleepSoundFeedbackBinding
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.SleepSoundFileEntity
import com.health.sleeptracker.event.ResetFeedbackEvent
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.model.SleepRecordPlayBean
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.sleep.snore.SleepConfigRepository
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SnoreFeedbackActivity : BaseActivity<BaseViewModel>() {
    /**
     * Stays 0 when the launch intent carries no sleep id extra.
     */
    private var sleepId: Long = 0L
    lateinit var mViewBind: ActivitySleepSoundFeedbackBinding

    /** Reports the chosen clips (see [syncSleepFile]); set in initView. */
    var submitFeedback: (List<SleepRecordPlayBean>) -> Unit = {}

    companion object {
        /**
         * The extra key here must match the key that initView reads, or the screen falls back to
         * sleep id 0.
         */
        fun open(ctx: Context, sleepId: Long) {
            ctx.startActivity(Intent(ctx, SnoreFeedbackActivity::class.java).apply {
                putExtra("intent_key_sleep_id", sleepId)
            })
        }
    }

    override fun isAnimalRank(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        sleepId = intent.getLongExtra("intent_key_sleep_id", 0L)

        EventReport.reportEventToAll("Report_Snoring_Feedback_Show")

        NewBarUtils.fitSystemBarWithMargin(0, mViewBind.linearContainer)

        mViewBind.messageText.isEnabled = true

        // Runs in lifecycleScope. If the report fails, it shows a network error toast, hides the
        // loading state and returns before any local change, so the stored entities stay not
        // uploaded.
        submitFeedback = { list: List<SleepRecordPlayBean> ->

            showLoading()

            lifecycleScope.launch {

                // Only a successful report goes on to update local storage.
                val isSuccess = SleepConfigRepository.reportSnore(list)

                if (!isSuccess) {
                    withContext(Dispatchers.Main) {
                        ToastUtils.showShort(
                            CtxActivityManger.getTopActivity()?.getString(
                                R.string.tool_net_err
                            )
                        )
                        dismissLoading()
                    }
                    return@launch
                }

                val fileIdList = ArrayList<Long>()
                val updateTarget = mutableListOf<SleepSoundFileEntity>()

                // Each chosen entity gets isUpload true and syncStatus 1. An entity with a null id
                // is listed as 0L in fileIdList.
                list.forEach {
                    it.fileEntity.isUpload = true
                    it.fileEntity.syncStatus = 1
                    fileIdList.add(it.fileEntity.id ?: 0L)
                    updateTarget.add(it.fileEntity)
                }

                val dao =
                    SQLDatabase.getInstance().sleepSoundDao()
                // All changed entities are written back in a single DAO call.
                dao.insertSleepSoundFile(*updateTarget.toTypedArray())

                val futureData =
                    SQLDatabase.getInstance().sleepSoundDao().querySleepSoundFileWithSleepId(
                        sleepId,
                        true
                    )

                val isEmpty = futureData?.take(10)?.filter { !it.isUpload }?.isEmpty()

                // Carries the sleep id and the submitted file ids. It is posted with the event
                // class's name as its key on the application-scoped bus.
                val event = ResetFeedbackEvent(sleepId, fileIdList)
                (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
                    .postEvent(event, ResetFeedbackEvent::class.java.name)

                // UI work switches to the main thread. After the loading state is dismissed, a
                // success toast shows and the activity finishes.
                withContext(Dispatchers.Main) {
                    dismissLoading()
                    ToastUtils.showShort(
                        CtxActivityManger.getTopActivity()
                            ?.getString(R.string.se_sd_submit_scc)
                    )
                    finish()
                }
            }
        }
        // The view and the submit button get the same handler type, bound to this activity, with
        // different int arguments (1 here, 0 for the button).
        mViewBind.feedbackView.setData(lifecycleScope, sleepId, SnoreFeedbackActionHandler(this, 1))
        findViewById<View>(R.id.submitText).setDebouncedClickListener(SnoreFeedbackActionHandler(this, 0))

        mViewBind.soundImage.setDebouncedClickListener {
            finish()
        }
        mViewBind.messageText.setDebouncedClickListener {
            finish()
            // This activity finishes before MessageActivity starts, so going back from messages
            // does not return here.
            val intent = Intent(this, MessageActivity::class.java)
            startActivity(intent)
        }


    }

    override fun createContentView(): View {
        mViewBind = ActivitySleepSoundFeedbackBinding.inflate(layoutInflater)
        return mViewBind.root
    }


    override fun isAnimalRankMode(): Boolean {
        return true
    }


}
