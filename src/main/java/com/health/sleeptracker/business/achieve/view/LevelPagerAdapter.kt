/*
 * Serves one page per level, inflating bindings lazily into AchieveHeadView.itemBindings so each
 * position always uses the same binding.
 */
package com.health.sleeptracker.business.achieve.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.health.sleeptracker.databinding.ItemAchieveUnlockingBinding
import com.health.sleeptracker.dp.table.ReportAchieveEntity

class LevelPagerAdapter(
    private val headView: AchieveHeadView,
    private val levels: ArrayList<ReportAchieveEntity.Companion.ALevel>
) : PagerAdapter() {
    override fun getCount() = levels.size

    /**
     * Each page's key is its binding's root view n.
     */
    override fun isViewFromObject(view: View, `object`: Any) = view == `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // the pager asks for its current page first, so the cache grows up to any position
        while (headView.itemBindings.size <= position) {
            headView.itemBindings.add(ItemAchieveUnlockingBinding.inflate(LayoutInflater.from(headView.context)))
        }
        val view: ItemAchieveUnlockingBinding = headView.itemBindings[position]
        headView.dealLevel(view, levels[position], false)
        container.addView(view.n)
        return headView.itemBindings[position].n
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Only the view leaves the container; the binding stays in the list and is added again
        // when the page returns.
        container.removeView(headView.itemBindings[position]?.n)
    }
}
