/*
 * Relays ViewPager2 scroll and selection events to the report fragment's indicator so the
 * underline follows swipes. On selection it also refreshes the fragment's tip for the new page.
 */
package com.health.sleeptracker.business.plan.ui

import androidx.viewpager2.widget.ViewPager2
import com.health.sleeptracker.databinding.FragmentPlanReportBinding

class PlanReportPageChangeCallback(
    private val fragment: PlanReportFragment,
    private val binding: FragmentPlanReportBinding
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        binding.indicator.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        binding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        binding.indicator.onPageSelected(position)
        // Passes the real position, so updateTipVisibility never falls back to the pager's current
        // item from here.
        fragment.updateTipVisibility(position)
    }
}
