/*
 * Forwards scroll events to ad checks on one of two BMI screens, picked by caseIndex. A caseIndex
 * of 0 casts the activity to the result screen and calls checkShowNative. Any other value casts it
 * to the history screen and passes binding.bmi to checkShowAdFromScroll. The scroll offsets
 * themselves are never read.
 */
package com.health.sleeptracker.ui.bmi

import android.view.View
import com.health.sleeptracker.ui.base.BaseActivity

class BMIScrollChangeListener(@JvmField val activity: BaseActivity<*>, @JvmField val caseIndex: Int) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        when (caseIndex) {
            0 -> {
                return v.run {
                    com.health.sleeptracker.ui.bmi.BMICalculateResultActivity.Companion.run {
                        (activity as BMICalculateResultActivity).checkShowNative()
                    }
                }
            }
            else -> {
                // Lets the history screen decide whether to show an ad while scrolling
                return v.run {
                    (activity as BMIHistoryListActivity).run {
                        // The cast only works when this listener was built for a
                        // BMIHistoryListActivity; any other activity type throws
                        // ClassCastException.
                        checkShowAdFromScroll(binding.bmi)
                    }

                }
            }
        }
    }
}
