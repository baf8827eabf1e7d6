/*
 * Runs once before the next draw after a bar tap and slides the footer marker so its centre lines
 * up with the tapped bar's top, 17dp plus the given offset. The offset is kept between 0 and the
 * chart height minus the footer height, then animated as a negative translationY.
 */
package com.health.sleeptracker.ui.glucose.record.widget

import android.widget.LinearLayout
import com.blankj.utilcode.util.SizeUtils
import com.health.sleeptracker.utils.logDebug

class BarItemPreDrawRunnable(
    view: android.view.View,
    val trans: Int,
    val chartView: BarChartView,
    val adapter: BarChartView.BarAdapter
) : Runnable {
    override fun run() {
        val top = SizeUtils.dp2px(17f) + trans
        var trans = top - (chartView.binding.footerLayout.height / 2)

        logDebug("trans=================${adapter.chartSpace}====$trans")

        trans = if(trans < 0) 0 else
            if(adapter.chartSpace - trans < chartView.binding.footerLayout.height) adapter.chartSpace - chartView.binding.footerLayout.height else trans

        with(chartView.binding.footerLayout) {
            animate().translationY(-trans.toFloat())
        }
    }
}
