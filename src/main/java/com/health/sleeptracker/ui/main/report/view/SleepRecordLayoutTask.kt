/*
 * Runnable that does deferred layout work for a SleepRecordAssemblyView. Type 0 re-applies the
 * view's stored data in forward order. Any other type sizes secondList to fill the screen height
 * left below firstRecycler.
 */
package com.health.sleeptracker.ui.main.report.view

import android.os.Build
import android.view.ViewGroup
import com.blankj.utilcode.util.ScreenUtils
import com.health.sleeptracker.utils.NewBarUtils

class SleepRecordLayoutTask(
    private val view: SleepRecordAssemblyView,
    private val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                // Reuses the source, sleep id, times and fake flag already held by the view, so it
                // redraws the same record.
                view.setData(
                    source = view.source,
                    l = view.sleepId,
                    reverse = false,
                    startTime = view.startTime,
                    endTime = view.endTime,
                    fake = view.faker
                )
            }

            else -> {
                val targetLayoutParams =
                    view.binding.secondList.layoutParams as ViewGroup.MarginLayoutParams

                // 获取视图的位置信息（偏移位置）
                val location = IntArray(2)
                // getLocationOnScreen and height give real numbers only once firstRecycler has
                // been laid out.
                view.binding.firstRecycler.getLocationOnScreen(location)

                // 获取视图的位置偏移量
                val offsetY = location[1]

                // On API 34 and above the navigation bar height is also subtracted. For example,
                // with a 2400 px screen, the recycler at y 600 and 1200 px tall, the gap is 600
                // px. A 120 px bar leaves 480.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    val navBarHeight = NewBarUtils.getNavigationBarHeight(view.context)
                    view.emptyHeight =
                        (ScreenUtils.getScreenHeight() - view.binding.firstRecycler.height - offsetY) - navBarHeight
                } else {
                    view.emptyHeight =
                        (ScreenUtils.getScreenHeight() - view.binding.firstRecycler.height) - offsetY
                }

                // A recycler reaching past the screen bottom gives a negative gap. That is clamped
                // to a height of 0, while view.emptyHeight keeps the raw value.
                targetLayoutParams.height = view.emptyHeight.coerceAtLeast(0)
                view.binding.secondList.layoutParams = targetLayoutParams
            }
        }
    }
}
