/*
 * Passes scroll changes to an ad check on one of three history activities, chosen by selector: 0
 * checks GlucoseHistoryActivity's record list, 1 calls WaterHistoryActivity's check, and any other
 * value checks PressureHistoryActivity's list. The view and scroll positions are ignored. The
 * activity passed in must match the selector, or the cast throws ClassCastException on the first
 * scroll.
 */
package com.health.sleeptracker.ui.glucose

import android.view.View
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.main.drinkwater.WaterHistoryActivity
import com.health.sleeptracker.ui.pressure.PressureHistoryActivity

class ScrollAdCheckListener(private val activity: BaseActivity<*>, private val selector: Int): View.OnScrollChangeListener {
    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {

        when (selector) {
            0 -> {
                with(activity as GlucoseHistoryActivity) {
                    checkShowAdFromScroll(binding.recordRecycler)
                }
            }
            1 -> (activity as WaterHistoryActivity).checkShowNative()
            else -> {with(activity as PressureHistoryActivity) {
                    checkShowAdFromScroll(binding.recyclerView)
                }
            }

        }
    }
}
