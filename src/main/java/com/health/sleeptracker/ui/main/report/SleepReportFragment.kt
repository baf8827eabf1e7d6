/*
 * Hosts the sleep report's day, week and month pages in a ViewPager2, with a MagicIndicator tab
 * strip titled from sleep_tip_week and a top text picked from net_sleep_time for each page. Swipes
 * and tab taps both go through the pager callback. That callback moves the indicator, swaps the
 * top text and calls checkCurrent() on the newly selected page. The fragment also serves as the
 * IReportUiProxy that each child page receives. It subscribes to several app-wide events through
 * the application-scope EventBusCore, and its companion clears the report's red dot.
 */
package com.health.sleeptracker.ui.main.report

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.applovin.impl.AppHelpers
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.CTX
import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.FragmentSleepReportBinding
import com.health.sleeptracker.event.MainSwitched
import com.health.sleeptracker.event.RedDotEvent
import com.health.sleeptracker.event.SleepReportSwitch
import com.health.sleeptracker.event.SleepReportTipShowEvent
import com.health.sleeptracker.ext.decreaseSwipeSensitivity
import com.health.sleeptracker.ext.dpToPxAppContext
import com.health.sleeptracker.ext.initWithFragment
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.main.report.delegate.ICheckScrollCurrent
import com.health.sleeptracker.ui.main.report.delegate.IReportUiProxy
import com.health.sleeptracker.utils.MMKVUtils
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener
import com.ui.basers.util.DisplayUtil
import kotlinx.coroutines.Dispatchers
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class SleepReportFragment(): BaseFragment<BaseViewModel>(), IReportUiProxy {

    /**
     * Set in createContentView; every later use of the views relies on that having run first.
     */
    lateinit var _binding: FragmentSleepReportBinding

    /**
     * Replaced in initView with the day, week and month pages; an index here is the pager position
     * and also indexes topTexts in onPageSelected.
     */
    var fragments = arrayListOf<Fragment>()

    /**
     * Loaded when the fragment is constructed; its size is the number of tabs, and tab i selects
     * pager page i.
     */
    val titles = AppHelpers.stringArray(CTX.context, R.array.sleep_tip_week)

    /**
     * Indexed by page position in onPageSelected, so it must have at least as many entries as
     * there are pages.
     */
    private lateinit var topTexts: Array<String>

    /**
     * Only read in initView, so it must be set before the view is built to skip the system bar
     * margin.
     */
    var isBarHidden = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Loaded at attach time so it is ready before initView reads topTexts[0].
        this.topTexts = AppHelpers.stringArray(CTX.context, R.array.net_sleep_time)
    }
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        _binding = FragmentSleepReportBinding.inflate(inflater,container,false)
        return _binding.root
    }
    override fun setEmptyVisible(visible:Boolean) {
        // takeIf returns this only when visible is true, which yields VISIBLE; otherwise INVISIBLE
        // keeps the text's layout space.
        _binding.textView.visibility = takeIf { visible }?.run { View.VISIBLE }?:View.INVISIBLE
    }
    override fun initView(savedInstanceState: Bundle?) {
        // Each time the view is built, the stored report time is reset to -1L.
        CacheControl.updateReportTime(-1L)
        // Opening the report clears the red dot badge.
        resetRedDot()
        // the result is not used
        TextUtils.isEmpty(UserControl.authResp?.token ?: "")
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this, MainSwitched::class.java.name, Lifecycle.State.RESUMED, Dispatchers.Main.immediate, false,
            SleepReportFragmentCallback(this, 0)
        )
        _binding.let { sleepReport ->
            if(!isBarHidden) {
                NewBarUtils.fitSystemBarWithMargin(0, sleepReport.linearLayout)
            }
            // The pager starts on page 0, so the first top text matches the initially shown page.
            sleepReport.textView.text = topTexts[0]
            // Each child page gets this fragment as its IReportUiProxy, so children can call
            // setEmptyVisible here.
            val dayFragment = SleepReportDayFragment.newInstance(this@SleepReportFragment)
            val weekFragment = SleepReportWeekFragment.newInstance(this)
            val monthFragment = SleepReportMonthFragment.newInstance(this)
            // The list order fixes page positions: 0 is day, 1 is week, 2 is month.
            fragments = arrayListOf(dayFragment,weekFragment, monthFragment)
            val commonNavigator = CommonNavigator(requireAppActivity()).apply {
                adapter = object : CommonNavigatorAdapter() {
                    override fun getCount(): Int {
                        return titles.size
                    }

                    override fun getTitleView(context: Context, position: Int): IPagerTitleView? {
                        return SimplePagerTitleView(context).apply {
                            text = titles[position]
                            textSize = 16F
                            textSize = 16F
                            gravity = Gravity.CENTER
                            setPadding(DisplayUtil.dp2px(12f), 0, DisplayUtil.dp2px(12f), 0)
                            minWidth = 60.dpToPxAppContext().toInt()
                            normalColor = ContextCompat.getColor(context, R.color.color_B2C3E3)
                            // Both states use one color, so only the indicator pill marks the
                            // selected tab.
                            selectedColor = ContextCompat.getColor(context, R.color.color_B2C3E3)
                            setOnClickListener {
                                // A tap moves the pager, and onPageSelected then updates the
                                // indicator and the text as it would for a swipe.
                                sleepReport.viewPager.setCurrentItem(position,true)
                            }
                        }
                    }
                    override fun getIndicator(context: Context): IPagerIndicator {
                        return LinePagerIndicator(context).apply {
                            // A 30dp line with a large corner radius draws a rounded pill behind
                            // the selected title.
                            lineHeight = DisplayUtil.dp2px(30f).toFloat()
                            roundRadius = 200F
                            yOffset = DisplayUtil.dp2px(3f).toFloat()
                            setColors(ContextCompat.getColor(context, R.color.color_373C52))
                        }
                    }
                }
                // Tabs keep their own width rather than being stretched evenly across the strip.
                isAdjustMode = false
            }
            sleepReport.magicIndicator.navigator = commonNavigator
            sleepReport.viewPager.apply {
                this.decreaseSwipeSensitivity()
                // With the limit equal to the page count, all three pages stay alive, so switching
                // tabs never recreates them.
                offscreenPageLimit = fragments.size
                // A new list is passed, so later reassignment of fragments does not change what
                // the adapter holds.
                initWithFragment(this@SleepReportFragment, ArrayList(fragments))
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrollStateChanged(state: Int) {
                        super.onPageScrollStateChanged(state)
                        // Scroll state and offsets are forwarded so the indicator tracks the
                        // finger during a swipe.
                        sleepReport.magicIndicator.onPageScrollStateChanged(state)
                    }
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                        sleepReport.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    }

                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        sleepReport.magicIndicator.onPageSelected(position)
                        // For example, selecting the month page (position 2) shows topTexts[2].
                        sleepReport.textView.text = topTexts[position]
                        // The cast throws ClassCastException if a page fragment does not implement
                        // ICheckScrollCurrent.
                        val fragment = fragments[position]
                        (fragment as ICheckScrollCurrent).checkCurrent()
                    }
                })
            }
        }
    }

    /**
     * Each subscription passes a distinct index to SleepReportFragmentCallback. MainSwitched is
     * also observed in initView with index 0, and here with index 2. SleepReportTipShowEvent is
     * delivered from CREATED, while the others need RESUMED.
     */
    override fun initListeners() {
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this, SleepReportSwitch::class.java.name, Lifecycle.State.RESUMED, Dispatchers.Main.immediate, false,
            SleepReportFragmentCallback(this, 1)
        )
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this, MainSwitched::class.java.name, Lifecycle.State.RESUMED, Dispatchers.Main.immediate, false,
            SleepReportFragmentCallback(this, 2)
        )
        // Index 3 is the tap handler for the top text, which is debounced against repeated clicks.
        _binding.textView.setDebouncedClickListener(SleepReportFragmentCallback(this, 3))
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this, SleepReportTipShowEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false,
            SleepReportFragmentCallback(this, 4)
        )
    }

    companion object {
        /**
         * Clears the flag in memory and in MMKV, then posts a RedDotEvent so listeners can refresh
         * the badge.
         */
        fun resetRedDot() {
            CacheControl.sleepReportRed = false
            // Persisting false keeps the badge cleared after the app restarts.
            MMKVUtils.putBoolean("key_sleep_report_red", false, false)
            val redDotEvent = RedDotEvent()
            (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
                .postEvent(redDotEvent, RedDotEvent::class.java.name)
        }
    }
}
