/*
 * Shows the sleep plan screen as a ViewPager2 of tab fragments driven by a MagicIndicator tab
 * strip, with an overlay panel that the back action closes first. The companion start() checks
 * setup and alarm flags, then passes the starting tab and week index as extras. initData builds
 * the parallel lists fragments and tabTypes off the main thread, then binds the navigator, the
 * pager and the page callbacks on the main thread. Index i of tabTypes always describes
 * fragments[i], and both the adapter and the page callback rely on that. Plan step and sleep end
 * events recreate the activity, which rebuilds the tabs from scratch.
 */
package com.health.sleeptracker.business.plan.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.google.android.material.appbar.AppBarLayout
import com.health.sleeptracker.R
import com.health.sleeptracker.business.plan.PlanRepository
import com.health.sleeptracker.business.plan.entity.PlanStep
import com.health.sleeptracker.business.plan.entity.PlanTabType
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.ActivityPlanBinding
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.event.PlanStepChangeEvent
import com.health.sleeptracker.event.SleepEndOver30MinuteEvent
import com.health.sleeptracker.ext.decreaseSwipeSensitivity
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.ext.initWithActivity
import com.health.sleeptracker.ext.setHighlightedText
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.widget.RedDotTextIndicatorItem
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import poly.ad.callback.SimpleAdShowCallBack
import kotlin.math.abs

class PlanActivity : BaseActivity<BaseViewModel>() {
    /**
     * Reads the tab ordinal stored by start(); a missing extra reads as 0, the first enum
     * constant, and an out of range ordinal falls back to DailyPlan through getOrElse.
     */
    private val initialTabType by lazy {
        PlanTabType.values().getOrElse(intent.getIntExtra("KeyPlanTabType", 0)) { PlanTabType.DailyPlan }
    }
    /**
     * Week index handed to every PlanReportFragment this screen creates; defaults to 1 when the
     * extra is absent.
     */
    private val toWeekIndex by lazy { intent.getIntExtra("KeyToWeekIndex", 1) }

    /**
     * Assigned in createContentView; initView and initData dereference it, so reading it before
     * inflation throws UninitializedPropertyAccessException.
     */
    private lateinit var mViewBind: ActivityPlanBinding
    val binding: ActivityPlanBinding get() = mViewBind

    /**
     * Set in initView; the toolbar back icon calls it directly so both back paths share the same
     * overlay-or-finish logic.
     */
    lateinit var backPressedCallback: OnBackPressedCallback

    companion object {

        fun start(
            context: Context,
            firstTabIndex: PlanTabType = PlanTabType.DailyPlan,
            toWeekIndex: Int = 1
        ) {
            // Alarm flags are consulted only while setup is unfinished; once PlanRepository
            // reports setup done, the screen opens regardless of clock settings.
            val hasSetupDone = PlanRepository.isSetupDone
            if (!hasSetupDone) {
                // Alarm clocks must be configured before the plan can be shown
                if (!CacheControl.manualOperationClock || !CacheControl.sleepAlarmOn || !CacheControl.wakeAlarmOn) {
                    PlanClockSettingActivity.start(context)
                    return
                }
            }

            val intent = Intent(context, PlanActivity::class.java)
            // Stored as an ordinal so initialTabType can map it back with PlanTabType.values().
            intent.putExtra("KeyPlanTabType", firstTabIndex.ordinal)
            intent.putExtra("KeyToWeekIndex", toWeekIndex)
            context.startActivity(intent)
        }
    }

    /**
     * Both subscriptions call recreate() because the tab set depends on the plan step and elapsed
     * days, which are computed once in initData; the plan step event is delivered only while the
     * activity is at least STARTED, the sleep end event already from CREATED.
     */
    override fun observeNetworkState() {
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel<EventBusCore>().observeEvent(
            this,
            PlanStepChangeEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { _: PlanStepChangeEvent ->
            recreate()
        }

        ApplicationScopeViewModelProvider.getApplicationScopeViewModel<EventBusCore>().observeEvent(
            this,
            SleepEndOver30MinuteEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { _: SleepEndOver30MinuteEvent ->
            recreate()
        }
    }

    // Builds the tab list in the background, then sets up the pager on the main thread
    override fun initData() {
        // The lists are filled on the IO dispatcher and read on Main only after withContext, so no
        // UI code sees them half built; DailyPlan is always the first entry.
        lifecycleScope.launch(Dispatchers.IO) {
            fragments.add(PlanDailyFragment.newInstance())
            tabTypes.add(PlanTabType.DailyPlan)
            // The report tab appears immediately at the report step; during the running step it
            // depends on how many days the latest task has run.
            if (PlanRepository.currentStep() == PlanStep.stepPlanReport) {
                fragments.add(PlanReportFragment.newInstance(toWeekIndex))
                tabTypes.add(PlanTabType.Report)
            } else if (PlanRepository.currentStep() == PlanStep.stepPlanIng) {
                val latestTask = SQLDatabase.instance.sleepPlanDao()
                    .queryLatestTask()
                // A missing task or a start time of 0 leaves only the daily tab.
                val time = latestTask?.planStartTime ?: 0L
                if (time > 0) {
                    // Both timestamps are cut to yyyy-MM-dd so the time of day does not affect the
                    // count.
                    val startDate = DateUtils.formatDate(
                        time,
                        "yyyy-MM-dd"
                    )
                    val currentDate = DateUtils.formatDate(
                        System.currentTimeMillis(),
                        "yyyy-MM-dd"
                    )
                    val realDays = DateUtils.daysBetween(startDate, currentDate)
                    // Any result of 7 or more adds the report tab, for example a difference of 7
                    // days gives one; 6 or fewer does not.
                    if (realDays > 6) {
                        fragments.add(PlanReportFragment.newInstance(toWeekIndex))
                        tabTypes.add(PlanTabType.Report)
                    }
                }
            }

            withContext(Dispatchers.Main) {
                val commonNavigator = CommonNavigator(this@PlanActivity)
                // Adjust mode spreads the titles across the strip width instead of letting it
                // scroll.
                commonNavigator.isAdjustMode = true

                commonNavigator.adapter = object : CommonNavigatorAdapter() {
                    override fun getCount(): Int {
                        return tabTypes.size
                    }

                    override fun getIndicator(context: Context): LinePagerIndicator {
                        val indicator = LinePagerIndicator(context)
                        // A 36dp line height with a 20dp corner radius and no y offset draws the
                        // indicator as a rounded pill behind the title rather than an underline.
                        indicator.lineHeight = SizeUtils.dp2px(36f).toFloat()
                        indicator.roundRadius = SizeUtils.dp2px(20f).toFloat()
                        indicator.yOffset = SizeUtils.dp2px(0f).toFloat()
                        indicator.setColors(
                            ContextCompat.getColor(
                                context,
                                R.color.color_primary
                            )
                        )
                        return indicator
                    }

                    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                        val item = RedDotTextIndicatorItem(context)
                        item.setText(getStringRes(tabTypes[index].strId))

                        // Outer edges get 16dp and inner edges 4dp, so neighbouring titles sit 8dp
                        // apart; a single tab gets 16dp on both sides.
                        if (index == 0) {
                            item.setMarginLeft(SizeUtils.dp2px(16f))
                        } else {
                            item.setMarginLeft(SizeUtils.dp2px(4f))
                        }
                        if (index == tabTypes.size - 1) {
                            item.setMarginRight(SizeUtils.dp2px(16f))
                        } else {
                            item.setMarginRight(SizeUtils.dp2px(4f))
                        }
                        item.setNormalTextSize(15f)
                        item.setSelectTextSize(15f)
                        item.setNormalColor(R.color.color_999FA5)
                        item.setSelectColor(R.color.color_FFFFFF)
                        item.setNormalBgColor(R.color.color_0DFFFFFF)
                        item.setSelectBgColor(R.color.color_1A59DAFE)

                        // Tapping a title only moves the pager; the indicator follows through the
                        // page callback below.
                        item.setOnClickListener {
                            mViewBind.viewPager.currentItem = index
                        }
                        return item
                    }
                }

                mViewBind.tabIndicator.navigator = commonNavigator
                // An offscreen limit of 2 keeps every page alive here, since at most two tabs are
                // built.
                mViewBind.viewPager.decreaseSwipeSensitivity()
                mViewBind.viewPager.offscreenPageLimit = 2
                // A copy is passed, so later changes to fragments do not reach the pager adapter.
                mViewBind.viewPager.initWithActivity(this@PlanActivity, ArrayList(fragments))
                // The indicator is not attached to ViewPager2 itself, so every scroll, offset and
                // selection event is forwarded by hand.
                mViewBind.viewPager.registerOnPageChangeCallback(object :
                    ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrollStateChanged(state: Int) {
                        super.onPageScrollStateChanged(state)
                        mViewBind.tabIndicator.onPageScrollStateChanged(state)
                    }

                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                        mViewBind.tabIndicator.onPageScrolled(
                            position,
                            positionOffset,
                            positionOffsetPixels
                        )
                    }

                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        mViewBind.tabIndicator.onPageSelected(position)

                        // Returning to the daily tab hides the overlay; any other tab is treated
                        // as a report.
                        if (tabTypes[position] == PlanTabType.DailyPlan) {
                            setAgainCustomVisible(false)
                        } else {
                            val currentFragment = fragments[position]
                            if (currentFragment is PlanReportFragment) {
                                // When the report view exists and has pending children, the first
                                // one is cast to PlanChildReportFragment and marked seen; the cast
                                // throws if that item is of another type.
                                currentFragment.updateTipVisibility(-1)
                                if (currentFragment.binding != null) {
                                    if (currentFragment.pendingItems.isNotEmpty()) {
                                        (currentFragment.pendingItems[0] as PlanChildReportFragment).markReportSeen()
                                    }
                                }
                            }
                        }
                    }
                })

                mViewBind.appBar.addOnOffsetChangedListener(
                    AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                        val range = appBarLayout.totalScrollRange
                        // Fades the title as the app bar collapses: a range of 200 and an offset
                        // of -100 give alpha 0.5; a zero range keeps it fully opaque and avoids
                        // dividing by zero.
                        mViewBind.titleText.alpha =
                            if (range == 0) 1f else 1f - abs(verticalOffset).toFloat() / range
                    }
                )

                // If the requested tab was not built, such as Report before the seventh day, the
                // pager stays on the daily tab.
                val tabIndex = tabTypes.indexOf(initialTabType)
                if (tabIndex != -1) {

                    mViewBind.viewPager.currentItem = tabIndex
                }
                // The strip is hidden when only the daily tab exists.
                mViewBind.tabIndicator.isVisible = tabTypes.size > 1
            }
        }
    }

    /**
     * Property initializers run at construction, so these lists exist before initData's coroutine
     * touches them even though they are declared after it.
     */
    val fragments = ArrayList<Fragment>()
    val tabTypes = ArrayList<PlanTabType>()

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, false)
        NewBarUtils.immersiveStatusBar(this)
        NewBarUtils.fitSystemBarWithMargin(0, mViewBind.leftIcon)

        // Back first closes the overlay when it is showing; only a second back finishes the
        // activity.
        backPressedCallback = onBackPressedDispatcher.addCallback {
            if (mViewBind.contentBinding.root.isVisible) {
                setAgainCustomVisible(false)
            } else {
                finish()
            }
        }

        mViewBind.leftIcon.setDebouncedClickListener {
            backPressedCallback.handleOnBackPressed()
        }

        // The title string is formatted with the fixed value 28.
        mViewBind.titleText.text = resources.getString(
            R.string.unlock_your_personalized_health_sleep_journey,
            (28).toString()
        )

        // In the overlay, the highlighted text opens the clock settings screen and the bold text
        // dismisses the overlay.
        mViewBind.contentBinding.apply {
            setHighlightedText(
                thinText,
                R.string.sleep_circulation_was_created_according_to_your_physiological,
                R.string.sleep_function,
                highlightColor = com.health.sleeptracker.ext.getColor(R.color.color_1A59DAFE)
            )
            thinText.setDebouncedClickListener {
                PlanClockSettingActivity.start(this@PlanActivity)
            }
            boldText.setDebouncedClickListener {
                setAgainCustomVisible(false)
            }
        }
    }

    /**
     * Toggles the overlay container; every call shown in this class passes false.
     */
    fun setAgainCustomVisible(visible: Boolean) {
        mViewBind.contentBinding.root.isVisible = visible
    }

    override fun createContentView(): View {
        mViewBind = ActivityPlanBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun isAnimalRank() = true

    // Closes the screen once the ad has been handled
    class AdFinishCallback(val activity: PlanActivity) : SimpleAdShowCallBack() {
        /**
         * Both the result and the start of the ad finish the screen.
         */
        override fun onResult(result: Boolean) {
            activity.finish()
        }

        override fun onShowStart() {
            activity.finish()
        }
    }
}
