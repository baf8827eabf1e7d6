/*
 * Shows a pager of weekly plan reports under a tab indicator. observeData asks the view model for
 * the report tabs, and initListeners hands both the tab list and the PlanReportRedDotCheck event
 * to PlanReportDataHandler, with modes 0 and 1. The tabs list is shared:
 * PlanReportIndicatorAdapter builds its titles from it, and updateTipVisibility and updateRedDots
 * read it by position. Both of those methods also reach into the hosting PlanActivity, and only
 * act while it is neither finishing nor destroyed.
 */
package com.health.sleeptracker.business.plan.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.business.meditation.widget.ObserverDispatcher
import com.health.sleeptracker.business.plan.PlanRepository
import com.health.sleeptracker.business.plan.entity.PlanTabType
import com.health.sleeptracker.business.plan.entity.TabInfo
import com.health.sleeptracker.business.plan.viewmodel.PlanReportViewModel
import com.health.sleeptracker.databinding.FragmentPlanReportBinding
import com.health.sleeptracker.event.PlanReportRedDotCheck
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.widget.RedDotTextIndicatorItem
import com.health.sleeptracker.ui.widget.TopNavigatorItem
import com.health.sleeptracker.utils.DateUtils
import kotlinx.coroutines.Dispatchers
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class PlanReportFragment : BaseFragment<PlanReportViewModel>() {
    lateinit var binding: FragmentPlanReportBinding
    /** One report page per tab, in tab order. */
    val pendingItems = ArrayList<androidx.fragment.app.Fragment>()
    /** The binding under the name PlanReportDataHandler reads. */
    val mViewBind: FragmentPlanReportBinding get() = binding
    /** The week the page opens on (the "KeyToWeekIndex" argument). */
    val currentWeekIndex: Int get() = weekIndex
    /**
     * Tab data in pager order; a tab's position here is also its position in pendingItems and in
     * the indicator's title container.
     */
    val tabs = ArrayList<TabInfo>()
    /**
     * Filled by newInstance; with no arguments this falls back to 0, and Bundle.getInt also gives
     * 0 when the key is missing.
     */
    private val weekIndex by lazy { arguments?.getInt("KeyToWeekIndex") ?: 0 }

    override fun initListeners() {
        // Tab list changes go to the handler in mode 0, and the red-dot event goes to it in mode
        // 1, delivered on the main thread only while the fragment is at least STARTED.
        viewModel.tabs.observe(this, ObserverDispatcher(PlanReportDataHandler(this, 0), 7))
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this,
            PlanReportRedDotCheck::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false,
            PlanReportDataHandler(this, 1)
        )
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentPlanReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {}

    override fun observeData() {
        // Only starts the request; the result comes back through the tabs observer registered in
        // initListeners.
        viewModel.requestReportTabs()
    }

    fun updateTipVisibility(position: Int) {
        try {
            val pager = binding.pager
            // -1 means "whatever page is showing now", so callers without a position can still
            // refresh the tip.
            val index = if (position == -1) {
                pager.currentItem
            } else {
                position
            }
            val activity = activity
            try {
                // The tip is shown only for the week-0 tab when it has selected plans; every other
                // tab hides it. An index outside tabs throws, the catch swallows it, and the
                // visibility is left as it was.
                if ((tabs[index].weekIndex == 0) && !tabs[index].selectPlanList.isNullOrEmpty()) {
                    if (activity is PlanActivity && !activity.isFinishing && !activity.isDestroyed) {
                        activity.setAgainCustomVisible(true)
                    }
                } else {
                    if (activity is PlanActivity && !activity.isFinishing && !activity.isDestroyed) {
                        activity.setAgainCustomVisible(false)
                    }
                }
            } catch (_: Exception) {

            }
        } catch (_: Exception) {

        }
    }

    fun updateRedDots() {
        // Nothing can be decided without tabs, so the dots stay as they are.
        if (tabs.isEmpty()) {
            return
        }
        // Only the first tab's plan list gates the whole update; when it is null or empty, no dot
        // is touched.
        val tabContent = tabs[0].selectPlanList
        if (!tabContent.isNullOrEmpty()) {
            val endTime = tabContent[0].planEndTime
            val fomrtDay = DateUtils.formatWithPattern(System.currentTimeMillis(), "yyyy-MM-dd")
            // Both times are cut down to day strings first, so the time of day does not shift the
            // count; for example, a plan ending 30 days before today gives 30 and the method
            // returns at the check below.
            val day = DateUtils.daysBetween(
                DateUtils.formatWithPattern(endTime, "yyyy-MM-dd"),
                fomrtDay
            )
            // Red dots are only shown up to 28 days after the plan ended
            if (day > 28) {
                return
            }
            var hasRedItem = false
            // Each tab is matched to the title view at the same index. Tabs listed in
            // PlanRepository.hiddenWeekIndexes never get a dot, and other tabs get one only when
            // they have selected plans.
            tabs.forEachIndexed { index, tabInfo ->
                val toNavigator = binding.indicator.navigator as? CommonNavigator ?: return@forEachIndexed
                val indicatorItem = toNavigator.titleContainer?.getChildAt(index) as IPagerTitleView?

                if (indicatorItem is TopNavigatorItem) {
                    if (PlanRepository.hiddenWeekIndexes.contains(tabInfo.weekIndex)) {
                        indicatorItem.setRedVisible(false)
                    } else {
                        if (!tabInfo.selectPlanList.isNullOrEmpty()) {
                            indicatorItem.setRedVisible(true)
                            hasRedItem = true
                        } else {
                            indicatorItem.setRedVisible(false)
                        }
                    }
                }
            }
            (activity as? PlanActivity)?.run {
                // This return leaves updateRedDots itself, because run is inline.
                if (!isFinishing && !isDestroyed) {
                    val toNavigator =
                        binding.tabIndicator.navigator as? CommonNavigator ?: return
                    // The activity may have no Report tab; then there is no dot to set.
                    val reportTabPosition = tabTypes.indexOf(PlanTabType.Report)
                    if (reportTabPosition == -1) {
                        return
                    }
                    val commonNavigator = toNavigator.titleContainer?.getChildAt(reportTabPosition) as IPagerTitleView?
                    if (commonNavigator is RedDotTextIndicatorItem) {
                        // The activity's Report tab shows a dot exactly when at least one week tab
                        // got one in the loop above.
                        commonNavigator.setRedVisible(hasRedItem)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The only place here that sets the "KeyToWeekIndex" argument that weekIndex reads.
         */
        fun newInstance(weekIndex: Int): PlanReportFragment {
            val fragment = PlanReportFragment()
            val bundle = Bundle()
            bundle.putInt(
                "KeyToWeekIndex", weekIndex
            )
            fragment.arguments = bundle
            return fragment
        }
    }
}
