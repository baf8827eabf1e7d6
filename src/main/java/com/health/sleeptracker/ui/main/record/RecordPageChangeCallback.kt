/*
 * Keeps the magicIndicator tab strip in step with the ViewPager2 by forwarding every scroll
 * callback to it. When a page is selected, it stores the selected record type in RecordFragment
 * and reports a show event. After half a second it shows the ad on the child page whose
 * ArticlesType matches the tab and hides the ads on the others. It writes into the same
 * position-keyed fragment map that RecordPagerAdapter fills.
 */
package com.health.sleeptracker.ui.main.record

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.health.sleeptracker.data.ArticlesType
import com.health.sleeptracker.databinding.FragmentRecordBinding
import com.health.sleeptracker.track.EventReport
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RecordPageChangeCallback(
    val binding: FragmentRecordBinding,
    val fragment: RecordFragment,
    val fragments: HashMap<Int, Fragment>
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        binding.magicIndicator.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        binding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        binding.magicIndicator.onPageSelected(position)

        val selectedRecordTypes = fragment.recordTypes[position]

        RecordFragment.setCurrentSelectTab(selectedRecordTypes)

        // 0: heart rate, 1: blood pressure, 2: blood sugar
        when (selectedRecordTypes.ordinal) {
            0 -> {
                EventReport.reportEventToAll("Tracker_HR_Show")
            }
            1 -> {
                EventReport.reportEventToAll("Tracker_BP_Show")
            }
            2 -> {
                EventReport.reportEventToAll("Tracker_BS_Show")
            }
        }
        // The coroutine runs in the fragment's lifecycleScope, so it is cancelled if the fragment
        // is destroyed during the 500 ms wait.
        fragment.lifecycleScope.launch {
            delay(500)

            // Show the ad of the page matching the selected tab and hide the others
            val childFragments = fragment.childFragmentManager.fragments
            childFragments.forEach {
                if (it is ICheckAdShow) {
                    // For example, typeCode 2 maps to Pressure, and any code other than 1 to 4
                    // maps to ALL.
                    if (it.getArticlesType() == when (selectedRecordTypes.typeCode) {
                            1 -> ArticlesType.Rate
                            4 -> ArticlesType.Water
                            2 -> ArticlesType.Pressure
                            3 -> ArticlesType.Sugar
                            else -> ArticlesType.ALL
                        }) {
                        it.showAd()
                        // The second layout is shown only while the matching page's ad is not
                        // hidden.
                        fragment.binding.linearLayoutSecond.isVisible = it.isAdHidden().not()

                        // Replaces the map entry for this position with the matching child page.
                        fragments[position] = it

                    } else {
                        it.hideAd()
                    }
                }
            }
        }

    }
}
