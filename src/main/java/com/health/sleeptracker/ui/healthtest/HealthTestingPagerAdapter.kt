/*
 * Backs the quiz pager with one HealthTestingFragment per Question. Each fragment gets its
 * position as its index and the activity's quizModuleInfo at the moment it is created.
 */
package com.health.sleeptracker.ui.healthtest

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.health.sleeptracker.network.entity.resp.Question

class HealthTestingPagerAdapter(
    private val activity: HealthTestingActivity,
    private val items: List<Question>
) :
    FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment {
        return HealthTestingFragment.Companion.newInstance(position).apply {
            quizModuleInfo = this@HealthTestingPagerAdapter.activity.quizModuleInfo
        }
    }
}
