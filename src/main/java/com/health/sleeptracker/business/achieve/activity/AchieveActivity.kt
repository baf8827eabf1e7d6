/*
 * Shows the achievement screen: on creation it records a page-view event, sets up scrolling, the
 * banner ad and the sleep view, then renders achievement totals loaded from AchieveRepository.
 * When started with a target record id, it loads that record on the IO dispatcher, marks it shown
 * and opens its achievement dialog on the main thread. A sleep-end event later triggers
 * checkShowAchieveDialog, which shows the next unshown record or hands off to MainAction. Updates
 * from achieveFlow re-render the totals only when their flag is set.
 */
package com.health.sleeptracker.business.achieve.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.R
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.business.achieve.AchieveRepository
import com.health.sleeptracker.business.achieve.dialog.AchieveGetDialog
import com.health.sleeptracker.business.sleepact.widget.SleepActView
import com.health.sleeptracker.databinding.ActivityAchieveBinding
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.ReportAchieveEntity
import com.health.sleeptracker.event.SleepEndOver30MinuteEvent
import com.health.sleeptracker.ext.dpToPx
import com.health.sleeptracker.network.entity.resp.AchieveEntity
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.main.MainAction
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import poly.ad.callback.SimpleAdShowCallBack

class AchieveActivity : BaseActivity<BaseViewModel>() {

    lateinit var binding: ActivityAchieveBinding

    /**
     * Read once from the launch intent; start always puts it, but if it is missing the event
     * reports an empty string.
     */
    private val sourceLazy = lazy { intent.getStringExtra("key_source") }

    /**
     * -1 means no target record; start omits the extra when targetId is null, so the default
     * applies.
     */
    private val targetIdLazy = lazy { intent.getIntExtra("key_target_id", -1) }

    override fun createContentView(): View {
        binding = ActivityAchieveBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventReport.reportEvent(
            data = arrayOf("From" to sourceLazy.value.orEmpty()),
            name = "AchievementPage_Show",
            isCountly = false
        )
        NewBarUtils.fitSystemBarWithMargin(0, binding.contentLayout)
        val top = dpToPx(50)
        val listen = ToolbarScrollListener(top, this)
        binding.scrollView.setOnScrollChangeListener(listen)
        binding.avatarImage.setDebouncedClickListener {
            finish()
        }
        binding.titleText.setDebouncedClickListener {
            AchievePolicyActivity.start(this)
        }
        AdControl.showDefaultBanner(binding.containerLayout, "Achievements")
        SleepActView.setup(binding.sleepActView, this, SleepActView.Source.Achieve)
    }

    override fun onBackPressed() {
        // Closing happens only through these callbacks: the screen finishes once the interstitial
        // begins showing or once the result is reported.
        AdControl.showInter(this, "Achievements_Back", object : SimpleAdShowCallBack() {
            override fun onShowStart() {
                finish()
            }

            override fun onResult(isAdExist: Boolean) {
                finish()
            }
        })
    }

    private fun showAchieveEntity(entity: AchieveEntity?) {
        // A null entity becomes a zeroed placeholder stamped with the current time, so the title
        // reads "0" and every view still gets data to bind.
        val newEntity = entity ?: AchieveEntity(0, System.currentTimeMillis(), 0, 0L, 0, 0L, 0, 0L, 0)
        val count = "${newEntity.achieveCount}"
        binding.titleText.text = getString(R.string.day_keep_1, count)
        binding.headView.bindData(ReportAchieveEntity.Companion.AchieveType.Level, newEntity)
        binding.secondTypeView.bindData(ReportAchieveEntity.Companion.AchieveType.SleepEarly, newEntity)
        binding.firstTypeView.bindData(ReportAchieveEntity.Companion.AchieveType.GetupEarly, newEntity)
    }

    override fun initData() {
        // Rendered right away; later changes arrive through achieveFlow, collected in
        // createObserver.
        val entity = AchieveRepository.loadAchieveDataImmediate(lifecycleScope)
        showAchieveEntity(entity)
        // 显示达成弹窗
        if (targetIdLazy.value != -1) {
            // The database read and write run on IO, and the dialog is shown only after switching
            // back to Main.
            lifecycleScope.launch(Dispatchers.IO) {
                val targetId = targetIdLazy.value
                val table = SQLDatabase.getInstance().reportAchieveDao().queryById(targetId)
                if (table != null) {
                    // If no type or level can be derived, nothing happens and the record stays
                    // unmarked.
                    val type = ReportAchieveEntity.getAchieveTypeByDay(table.type) ?: return@launch
                    val aLevel =
                        ReportAchieveEntity.getALevelByDay(table.achieveValue, table.type, table.endTime * 1000L)
                            ?: return@launch
                    // The record is flagged before the dialog appears, so queryUnShowDialog will
                    // not return it again.
                    table.showDialog = true
                    table.showPush = true
                    SQLDatabase.getInstance().reportAchieveDao().insertOrUpdate(table)
                    withContext(Dispatchers.Main) {
                        AchieveGetDialog(type, aLevel, false, table.endTime * 1000L) {

                        }.display(supportFragmentManager)
                    }
                }
            }
        }
    }

    // Waits for the sleep-end work, then shows the next achievement not yet shown
    fun checkShowAchieveDialog() {
        lifecycleScope.launch(Dispatchers.IO) {
            // Waits for the sleep-end upload work before querying, so records it produces can be
            // found.
            AchieveRepository.waitSleepEndUploadWorkAndDoAction()
            val table = SQLDatabase.getInstance().reportAchieveDao().queryUnShowDialog()
            // With no pending record, control passes to MainAction.doNextAction instead of showing
            // a dialog.
            if (table == null) {
                withContext(Dispatchers.Main) {
                    MainAction.doNextAction()
                }
                return@launch
            }
            val type = ReportAchieveEntity.getAchieveTypeByDay(table.type)
            // The record is flagged even when its type is null, so a record with no type mapping
            // is used up without a dialog and is not offered again.
            table.showDialog = true
            table.showPush = true
            SQLDatabase.getInstance().reportAchieveDao().insertOrUpdate(table)
            if (type != null) {
                val aLevel =
                    ReportAchieveEntity.getALevelByDay(table.achieveValue, table.type, table.endTime * 1000L)
                withContext(Dispatchers.Main) {
                    AchieveGetDialog(type, aLevel, true) {

                    }.showDialog(supportFragmentManager)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every return to the screen, not just on first creation.
        binding.headView.updateCountdown()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the status bar is made transparent before the base
        // class's setup.
        NewBarUtils.makeStatusBarTransparent(window)
        super.onCreate(savedInstanceState)
    }

    override fun createObserver() {
        super.createObserver()
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this,
            SleepEndOver30MinuteEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { _: SleepEndOver30MinuteEvent ->
            checkShowAchieveDialog()
        }
        lifecycleScope.launch {
            AchieveRepository.achieveFlow.collect {
                val (isComputeClick, newEntity) = it
                // Pairs whose first value is false are ignored and leave the display unchanged.
                if (isComputeClick) {
                    showAchieveEntity(newEntity)
                }
            }
        }
    }

    companion object {

        /**
         * The source defaults to "Me". Passing targetId as -1 behaves the same as passing none.
         */
        fun start(context: Context, source: String = "Me", targetId: Int? = null) {
            val intent = Intent(context, AchieveActivity::class.java)
            intent.putExtra("key_source", source)
            if (targetId != null) {
                intent.putExtra("key_target_id", targetId)
            }
            context.startActivity(intent)
        }
    }
}
