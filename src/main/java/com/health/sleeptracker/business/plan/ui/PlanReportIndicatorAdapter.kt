/*
 * Feeds the report fragment's tab indicator with one title per entry in fragment.tabs and a single
 * underline. Titles are built from each tab's weekIndex. Tapping a title moves binding.pager, and
 * PlanReportPageChangeCallback then moves the indicator in step.
 */
package com.health.sleeptracker.business.plan.ui

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.FragmentPlanReportBinding
import com.health.sleeptracker.ui.widget.TopNavigatorItem
import com.ui.basers.util.DisplayUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class PlanReportIndicatorAdapter(
    private val fragment: PlanReportFragment,
    private val binding: FragmentPlanReportBinding
) : CommonNavigatorAdapter() {
    /**
     * Read from the shared list at call time, so the count follows whatever the fragment currently
     * holds.
     */
    override fun getCount() = fragment.tabs.size

    override fun getIndicator(context: Context?): IPagerIndicator {
        // MODE_EXACTLY keeps the underline at a fixed 28dp (2dp tall, 1dp corners) no matter how
        // wide the title is.
        val indicator = LinePagerIndicator(context).apply {
            lineHeight = SizeUtils.dp2px(2f).toFloat()
            roundRadius = SizeUtils.dp2px(1f).toFloat()
            yOffset = SizeUtils.dp2px(0f).toFloat()
            lineWidth = SizeUtils.dp2px(28f).toFloat()
            mode = LinePagerIndicator.MODE_EXACTLY
            setColors(
                ContextCompat.getColor(
                    context!!, R.color.color_1EE5C0
                )
            )
        }
        return indicator
    }

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        // The library passes a nullable Context; this assumes it is present and throws otherwise.
        val textItem = TopNavigatorItem(context!!)
        with(fragment) {
            // Positive week indexes get the numbered week title. 0 or below gets the second title
            // string, filled with 28, matching the 28-day window updateRedDots uses.
            if (tabs[index].weekIndex > 0) {
                textItem.setText(
                    textItem.resources.getString(
                        R.string.title_plan_report_week, tabs[index].weekIndex.toString()
                    )
                )
            } else {
                textItem.setText(
                    textItem.resources.getString(
                        R.string.title_plan_report_week2,
                        28.toString()
                    )
                )
            }
        }

        textItem.setTextPadding(DisplayUtil.dp2px(14f), DisplayUtil.dp2px(14f))
        textItem.setTextColor(R.color.color_828599)
        // The size is converted from dp to pixels here before TopNavigatorItem receives it.
        textItem.setTextSize(DisplayUtil.dp2px(16f).toFloat())
        textItem.setTextStyle(Typeface.NORMAL)
        // The click only changes the pager page; the indicator and the tip follow through the page
        // change callback.
        textItem.setOnClickListener { binding.pager.currentItem = index }
        return textItem
    }
}
