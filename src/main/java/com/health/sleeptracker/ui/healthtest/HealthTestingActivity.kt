/*
 * Runs a paged health quiz. initView reads a QuizModuleList from the launching intent, gives it to
 * the view model, starts the server load and wires clicks to HealthTestingCallback instances told
 * apart by integer codes. observeNetworkState routes the view model's LiveData and a page-switch
 * bus event through HealthTestObserver and HealthTestingCallback pairs. switchPage moves the
 * progress bar and the pager together. HealthTestingPagerAdapter copies quizModuleInfo from this
 * activity into each page fragment it creates.
 */
package com.health.sleeptracker.ui.healthtest

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.R
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.databinding.ActivityHealthTestingBinding
import com.health.sleeptracker.event.QuizPageSwitchEvent
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.network.entity.resp.QuizModuleList
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.bmi.BMILazyFactory
import com.health.sleeptracker.ui.dialog.CommonTipsDialog
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers

class HealthTestingActivity : BaseActivity<HealthTestingViewModel>() {

    /**
     * Assigned in createContentView; switchPage, onBackPressed and onResume all read it, so none
     * may run before the content view is created.
     */
    lateinit var mViewBind: ActivityHealthTestingBinding

    companion object {

        const val INTENT_KEY_QUIZ_MODULE_INFO = "intent_key_quiz_module_info"

        /**
         * The list travels as a Parcelable extra under INTENT_KEY_QUIZ_MODULE_INFO, the same key
         * initView reads back.
         */
        fun open(context: Context, quizModuleList: QuizModuleList) {
            val intent = Intent(context, HealthTestingActivity::class.java)
            intent.putExtra(INTENT_KEY_QUIZ_MODULE_INFO, quizModuleList)
            context.startActivity(intent)
        }
    }

    /**
     * Null until initView reads the intent; page fragments created before then would receive null.
     */
    var quizModuleInfo: QuizModuleList? = null

    override fun isAnimalRankMode() = true

    override fun createContentView(): View {
        mViewBind = ActivityHealthTestingBinding.inflate(layoutInflater)
        return mViewBind.rootLayout
    }

    override fun isAnimalRank() = true

    override fun initView(savedInstanceState: Bundle?) {
        EventReport.reportEventToAll("HealthTest_Answering_Show")
        NewBarUtils.fitSystemBarWithMargin(0, mViewBind.contentLayout)
        // API 33 and later use the typed overload; older releases fall back to the untyped getter.
        quizModuleInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(INTENT_KEY_QUIZ_MODULE_INFO, QuizModuleList::class.java)
        } else {
            intent.getParcelableExtra(INTENT_KEY_QUIZ_MODULE_INFO)
        }
        // A launch without the extra finishes at once, before the view model is touched, so the !!
        // on the next line cannot throw.
        if (quizModuleInfo == null) {
            finish()
            return
        }
        // Set before loadDataFromServer runs further down, so the load sees the chosen module.
        viewModel.quizTopicInfo = quizModuleInfo!!
        mViewBind.let { vb ->
            vb.notNetBinding.actionText.text = R.string.pull_down_retry.getStringRes()
            vb.notNetBinding.actionText.setDebouncedClickListener(HealthTestingCallback(this, 0))
            viewModel.loadDataFromServer()
            vb.statusText.setDebouncedClickListener(HealthTestingCallback(this, 3))
            vb.iconImage.setDebouncedClickListener(HealthTestingCallback(this, 4))
        }
    }

    /**
     * Progress and page move by the same step, so with next the bar goes from 2 to 3 as the pager
     * goes from item 2 to item 3.
     */
    fun switchPage(next: Boolean) {
        mViewBind.let { vb ->
            val pb = vb.progressBar
            val pager = vb.pager
            if (next) {
                pb.progress += 1
                pager.currentItem += 1
            } else {
                pb.progress -= 1
                pager.currentItem -= 1
            }
            pager.requestLayout()
            // The status text shows on every page except the first; after one forward step from
            // item 0 it becomes visible.
            vb.statusText.isVisible = pager.currentItem != 0
        }
    }

    /**
     * While the no-network view is visible, back takes the default path with no dialog. Otherwise
     * a confirmation dialog opens whose confirm button runs HealthTestFinishAction.
     */
    override fun onBackPressed() {
        EventReport.reportEventToAll("HealthTest_Answering_Back_Click")
        if (mViewBind.notNetBinding.root.isVisible) {
            super.onBackPressed()
            return
        }
        EventReport.reportEventToAll("HealthTest_Retain_Show")
        val confirmDialog =
            CommonTipsDialog(R.string.leave_quiz.getStringRes(), R.string.quiz_progress.getStringRes())
        confirmDialog.setConfirmButton(
            R.string.sure_exit.getStringRes(),
            HealthTestFinishAction(this, 2)
        )
        confirmDialog.setCancelButton(
            R.string.cancel.getStringRes(),
            BMILazyFactory(10)
        )
        confirmDialog.show(supportFragmentManager, "")
    }

    override fun onResume() {
        super.onResume()
        // The banner is requested again on every resume, into bottomLayout.
        AdControl.showDefaultBanner(mViewBind.bottomLayout, "SleepTestint_Top")
    }

    /**
     * All observers are bound to this activity's lifecycle. The page-switch event is delivered on
     * the main dispatcher while the activity is at least CREATED.
     */
    override fun observeNetworkState() {
        super.observeNetworkState()
        viewModel.uiObserver.questionListLive.observe(
            this,
            HealthTestObserver(5, HealthTestingCallback(this, 5))
        )
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this,
            QuizPageSwitchEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false,
            HealthTestingCallback(this, 6)
        )
        viewModel.uiObserver.submitSuccess.observe(
            this,
            HealthTestObserver(6, HealthTestingCallback(this, 7))
        )
        viewModel.uiObserver.loadingState.observe(
            this,
            HealthTestObserver(2, HealthTestingCallback(this, 8))
        )
        viewModel.uiObserver.submitStarted.observe(
            this,
            HealthTestObserver(3, HealthTestingCallback(this, 1))
        )
        viewModel.uiObserver.submitFinished.observe(
            this,
            HealthTestObserver(4, HealthTestingCallback(this, 2))
        )
    }
}
