package com.health.sleeptracker.ui.walk

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.common.android.flowbus.observeEvent
import com.health.sleeptracker.StepCountControl
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.databinding.ActivityWalkBinding
import com.health.sleeptracker.event.StepsGoalChange
import com.health.sleeptracker.event.UpdateStep
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.walk.adapter.WalkCountInfoAdapter
import com.health.sleeptracker.ui.walk.viewmodel.WalkViewModel
import com.hjq.permissions.XXPermissions
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import poly.ad.core.ADType
import poly.ad.core.NativeType
import kotlin.math.roundToInt

/**
 * Step counter: today's steps, km (stride from the height), kcal and minutes, a 7-day bar chart
 * against the daily goal, and the best / worst / average days. Without the activity-recognition
 * permission the page shows sample figures under a lock with an "unlock" button.
 */
class WalkActivity : BaseActivity<WalkViewModel>() {
    lateinit var binding: ActivityWalkBinding

    val source: Source by lazy { ValueSupplier(this, 0).invoke() as Source }

    override fun createContentView(): View {
        binding = ActivityWalkBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventReport.reportEvent(arrayOf(Pair("From", source.name)), "Steps_Home_Show", false)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                WalkActionHandler(this@WalkActivity, 0).invoke(this)
            }
        })
        binding.topIcon.setDebouncedClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.bottomIcon.setDebouncedClickListener { WalkActionHandler(this, 1).invoke(it) }
        binding.perLockLayout.contentLayout.setDebouncedClickListener { WalkActionHandler(this, 2).invoke(it) }
        binding.recordList.layoutManager = LinearLayoutManager(this)
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ -> checkShowNative() })
        binding.root.post { checkShowNative() }
    }

    override fun initData() {
        lifecycleScope.launch { ObserverBlock(this@WalkActivity).invoke(this) }
        val bus = ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore
        bus.observeEvent(this, UpdateStep::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false) { it: Any ->
            WalkActionHandler(this, 3).invoke(it)
        }
        bus.observeEvent(this, StepsGoalChange::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false) { _: Any ->
            refreshData()
        }
    }

    override fun onResume() {
        super.onResume()
        refreshData()
    }

    /** Real steps once the permission is granted, otherwise the sample page under the lock. */
    fun refreshData() {
        val granted = XXPermissions.isGranted(this, listOf(ACTIVITY_RECOGNITION))
        binding.perLockLayout.rootLayout.visibility = if (granted) View.GONE else View.VISIBLE
        if (granted) {
            StepCountControl.control.registerSensor()
        }
        viewModel.refreshSteps(granted)
    }

    fun bindPageData(data: WalkViewModel.PageData) {
        val day = data.curDay
        binding.totalText.text = day.steps.toString()
        binding.infoLayout.firstText.text = String.format("%.2f km", day.distance)
        binding.infoLayout.secondText.text = String.format("%.1f kcal", day.calories)
        binding.infoLayout.thirdText.text = "${(day.duration / 60f).roundToInt()} min"
        binding.stepsChart.labels = ArrayList(data.barData.labels.reversed())
        binding.stepsChart.values = ArrayList<Number>(data.barData.values.reversed())
        binding.stepsChart.baseMax = data.barData.target
        binding.stepsChart.integerLabels = true
        binding.stepsChart.invalidate()
        binding.recordList.adapter = WalkCountInfoAdapter(data.countList)
    }

    /** Asks for the native ad once each time its slot scrolls into view. */
    private fun checkShowNative() {
        val rect = Rect()
        binding.scrollView.getHitRect(rect)
        val placeholder = binding.nativeAdPlaceholder
        if (placeholder.rootLayout.getLocalVisibleRect(rect)) {
            if (placeholder.adContent.visibility == View.VISIBLE || AdControl.isAdReady(ADType.NATIVE)) {
                if (placeholder.rootLayout.tag as? Boolean != true) {
                    placeholder.rootLayout.tag = true
                    AdControl.showNative(
                        placeholder.adContainer,
                        NativeType.Native1,
                        "Walk_Home",
                        { placeholder.rootLayout.visibility = View.GONE },
                        NativeAdCallback(binding)
                    )
                }
            }
        } else {
            placeholder.rootLayout.tag = false
        }
    }

    /** Where the page was opened from, reported with its events. */
    enum class Source { Health, Home, Push, SleepPlan }

    companion object {
        private const val ACTIVITY_RECOGNITION = "android.permission.ACTIVITY_RECOGNITION"

        fun start(context: Context, source: Source) {
            context.startActivity(Intent(context, WalkActivity::class.java).apply {
                putExtra("key_source", source.ordinal)
            })
        }
    }
}
