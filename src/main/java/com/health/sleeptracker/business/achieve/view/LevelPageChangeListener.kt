/*
 * Keeps level cards in step with paging by calling AchieveHeadView.dealLevel with itemBindings
 * entries at the same positions as levels.
 */
package com.health.sleeptracker.business.achieve.view

import androidx.viewpager.widget.ViewPager
import com.health.sleeptracker.dp.table.ReportAchieveEntity

class LevelPageChangeListener(
    private val headView: AchieveHeadView,
    private val levels: ArrayList<ReportAchieveEntity.Companion.ALevel>
) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Past 0.9 of a swipe, the left card gets a card-only refresh.
        if (positionOffset > 0.9f) {
            headView.dealLevel(headView.itemBindings[position], levels[position], false)
        }
    }

    override fun onPageSelected(position: Int) {
        // The selected card rewrites the header, and the card after it, if inflated, is refreshed
        // card-only.
        headView.dealLevel(headView.itemBindings[position], levels[position], true)
        val next = position + 1
        if (next < headView.itemBindings.size) {
            headView.dealLevel(headView.itemBindings[next], levels[next], false)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
