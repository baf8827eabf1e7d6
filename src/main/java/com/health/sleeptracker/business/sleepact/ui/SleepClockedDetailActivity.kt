/*
 * Shows the per-day clock-in list for one issue, which is passed in the intent by start.
 * createContentView must run before initView, because both go through binding. onContentReady
 * registers the clockLiveData observer through ActivityUiCallback mode 0, then starts the load.
 * observeNetworkState shows every non-done state on the root view. It also reloads the same issue
 * whenever a SleepEndOver30MinuteEvent arrives. RvAdapter binds each day row according to its
 * ClockType.
 */
package com.health.sleeptracker.business.sleepact.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.R
import com.health.sleeptracker.business.sleepact.viewmodel.SleepClockViewModel
import com.health.sleeptracker.databinding.ActivitySleepClockedDetailBinding
import com.health.sleeptracker.event.SleepEndOver30MinuteEvent
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * 打卡记录列表页面
 * 打卡功能
 */
class SleepClockedDetailActivity : BaseActivity<SleepClockViewModel>() {

    companion object {
        /**
         * 期号的 Intent 参数键
         */
        val EXTRA_ISSUE = "EXTRA_ISSUE"

        /**
         * 启动
         * @param context
         * @param issue 期号
         */
        fun start(context: Context, issue: String) {
            val intent = Intent(context, SleepClockedDetailActivity::class.java)
            intent.putExtra(EXTRA_ISSUE, issue)
            context.startActivity(intent)
        }
    }

    // 布局视图绑定（View Binding）
    lateinit var binding: ActivitySleepClockedDetailBinding
    // 期号，延迟初始化（通过 lazy 委托）
    private val issue by lazy { intent.getStringExtra(EXTRA_ISSUE) ?: "" }
    private val rvAdapter by lazy { RvAdapter(0) }
    /** The day grid's adapter, set up on the list by ActivityUiFunction mode 0 on first use. */
    val lazyValue: Lazy<RvAdapter> = lazy { ActivityUiFunction(this, 0).invoke() as RvAdapter }

    override fun isAnimalRank(): Boolean {
        return true
    }

    override fun onContentReady() {
        // A single callback is created and reused for every emission. The observer is registered
        // before the load starts.
        val onClock = ActivityUiCallback(this, 0)
        viewModel.clockLiveData.observe(this) { onClock.invoke(it) }
        // If the extra was missing, issue is an empty string and is still passed to the load.
        viewModel.loadClockData(issue)
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, false)
        NewBarUtils.fitSystemBarWithMargin(0, binding.imageView)
        // The show event is reported each time initView runs.
        EventReport.reportEventToAll("SleepCheckIn_CheckIinDetails_Show")
        binding.imageView.setDebouncedClickListener {
            onBackPressed()
        }
        binding.boldText.setDebouncedClickListener {
            // Opens the statistics page for the same issue.
            SleepClockedStatisticsActivity.start(this@SleepClockedDetailActivity, issue)
        }
    }

    override fun observeNetworkState() {
        viewModel.clockState.observe(this) { responseState ->
            if (responseState !is ResponseState.ApiDone) {
                //显示全屏提示
                responseState.parseShow(binding.root)
            }
        }
        // 订阅睡眠结束超过30分钟的事件，收到后重新加载
        val dispatcher: MainCoroutineDispatcher = Dispatchers.Main.immediate
        val state = Lifecycle.State.CREATED
        (ApplicationScopeViewModelProvider.getScopeViewModel() as EventBusCore)
            .observeEvent(this, SleepEndOver30MinuteEvent::class.java.name, state, dispatcher, false) {
                // The reloaded data reaches the list through the clockLiveData observer set up in
                // onContentReady.
                viewModel.loadClockData(issue)
            }
    }

    override fun createContentView(): View {
        binding = ActivitySleepClockedDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * RV适配器
     */
    inner class RvAdapter(layoutResId: Int) :
        BaseMultiItemQuickAdapter<SleepClockViewModel.DayClockData, BaseViewHolder>() {

        /** Tap on a day's child view (the "sleep now" action). */
        var itemClickListener: com.chad.library.adapter.base.listener.OnItemChildClickListener? = null
            set(value) {
                field = value
                // Setting the property also registers the listener on the adapter, and setting
                // null clears it.
                setOnItemChildClickListener(value)
            }

        /** Registers the row layout of one day type. */
        fun addType(type: Int, layoutResId: Int) = addItemType(type, layoutResId)

        /** Replaces the days shown. */
        fun setItems(items: List<SleepClockViewModel.DayClockData>) = setList(items)

        /**
         * A Success row gets both time and extra. TimeCome, TimeOver and TimeNeedless rows get
         * only extra. A None row keeps whatever its layout already shows.
         */
        override fun convert(
            holder: BaseViewHolder, item: SleepClockViewModel.DayClockData
        ) {
            when (item.type) {
                //已打卡
                SleepClockViewModel.ClockType.Success -> {
                    holder.setText(R.id.tv_time, item.time.toString())
                    holder.setText(R.id.tv_extra, item.extra.toString())
                }
                //时间还没到
                SleepClockViewModel.ClockType.TimeCome -> {
                    holder.setText(R.id.tv_extra, item.extra.toString())
                }
                //不能打卡
                SleepClockViewModel.ClockType.TimeOver -> {
                    holder.setText(R.id.tv_extra, item.extra.toString())
                }
                //不用打卡
                SleepClockViewModel.ClockType.TimeNeedless -> {
                    holder.setText(R.id.tv_extra, item.extra.toString())
                }
                SleepClockViewModel.ClockType.None -> {
                }
            }
        }
    }
}
