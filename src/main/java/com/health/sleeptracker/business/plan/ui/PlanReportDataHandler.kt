/*
 * Handles the two observers of the plan report fragment. Index 0 receives the tab list and builds
 * the child pages, the indicator and the pager. Any other index receives a red-dot check event.
 * Both paths end by refreshing the red dots.
 */
package com.health.sleeptracker.business.plan.ui

import com.health.sleeptracker.business.plan.entity.TabInfo
import com.health.sleeptracker.event.PlanReportRedDotCheck
import com.health.sleeptracker.ext.decreaseSwipeSensitivity
import com.health.sleeptracker.ext.initWithActivity
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class PlanReportDataHandler(
    private val fragment: PlanReportFragment,
    private val caseIndex: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                val data = value as List<TabInfo>
                fragment.tabs.addAll(data)
                val tabs = fragment.tabs
                val fragments = fragment.pendingItems
                // Creates one child report fragment per entry in fragment.tabs, which after addAll
                // holds any earlier tabs as well as the new ones.
                for (item in tabs) {
                    fragments.add(PlanChildReportFragment.newInstance(item as TabInfo))
                }
                val binding = fragment.mViewBind
                binding.indicator.setNavigator(
                    CommonNavigator(fragment.requireAppActivity()).apply {
                        this.setAdjustMode(false)
                        this.setAdapter(PlanReportIndicatorAdapter(fragment, binding))
                    })
                val viewPager = binding.pager
                viewPager.decreaseSwipeSensitivity()
                // Keeps up to three pages on each side of the current one alive.
                viewPager.offscreenPageLimit = 3
                // The pager receives a new ArrayList holding the pending fragments rather than
                // pendingItems itself.
                viewPager.initWithActivity(fragment.requireAppActivity(), ArrayList(fragments))
                viewPager.registerOnPageChangeCallback(PlanReportPageChangeCallback(fragment, binding))
                if (tabs.isNotEmpty()) {
                    // Opens on the tab whose weekIndex equals currentWeekIndex, or on the first
                    // tab if none matches. With week indexes 1, 2, 3 and current week 2, the pager
                    // starts at item 1.
                    val findIndex = tabs.indexOfFirst {
                        (it as TabInfo).weekIndex == fragment.currentWeekIndex
                    }
                    viewPager.setCurrentItem(if (findIndex != -1) findIndex else 0)
                }
                fragment.updateRedDots()
            }

            else -> {
                value as PlanReportRedDotCheck
                fragment.updateRedDots()
            }
        }
    }
}
