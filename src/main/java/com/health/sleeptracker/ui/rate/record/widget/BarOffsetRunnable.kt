/*
 * When run, this slides the chart's footer layout up. For a positive bpm the offset is position
 * plus 22dp minus half the footer height; otherwise it is a fixed 17dp.
 */
package com.health.sleeptracker.ui.rate.record.widget

import android.widget.LinearLayout
import com.blankj.utilcode.util.SizeUtils

class BarOffsetRunnable(
    layout: LinearLayout,
    private val data: BarData,
    private val position: Int,
    private val view: BarChartView
): Runnable {

    override fun run() {
        //根据位置计算偏移
        val offset =
            if (data.bpm > 0) {
                // Example: a position of 100, 22dp taken as 66px and a 80px-tall footer give 100 +
                // 66 − 40 = 126, so translationY animates to −126.
                position + SizeUtils.dp2px(22f) - view.binding.footerLayout.height / 2
            } else {
                SizeUtils.dp2px(17f)
            }
        view.binding.footerLayout.animate().translationY(-offset.toFloat())
    }

}
