/*
 * Feeds the MagicIndicator CommonNavigator with one title view per record type and a single line
 * indicator. Both the count and the titles are read from the fragment's recordTypes, so that list
 * must stay the same size and order as the pager's pages. Tapping a title smooth-scrolls the view
 * pager to that index. RecordPageChangeCallback then moves the indicator to match.
 */
package com.health.sleeptracker.ui.main.record

import android.content.Context
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.FragmentRecordBinding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class RecordTitleAdapter(val fragment: RecordFragment, val binding: FragmentRecordBinding) :
    CommonNavigatorAdapter() {

    override fun getCount() = fragment.recordTypes.size

    override fun getIndicator(context: Context): LinePagerIndicator {

        val indicator = LinePagerIndicator(context)
        // A 35dp line with a 200f round radius draws a rounded bar behind the title, not a thin
        // underline.
        indicator.lineHeight = SizeUtils.dp2px(35f).toFloat()
        indicator.roundRadius = 200f
        indicator.yOffset = SizeUtils.dp2px(0f).toFloat()
        indicator.setColors(ContextCompat.getColor(context, R.color.accent_color))
        return indicator
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {

        val titleView = SimplePagerTitleView(context)
        val recordType = fragment.recordTypes[index]
        // The text is read from the application's resources rather than from the passed context.
        titleView.text = Utils.getApp().resources.getString(recordType.titleRes)
        titleView.textSize = 16f
        titleView.setPaddingRelative(SizeUtils.dp2px(12f), 0, SizeUtils.dp2px(12f), 0)
        titleView.normalColor = ContextCompat.getColor(context, R.color.text_color_99)
        titleView.selectedColor = ContextCompat.getColor(context, R.color.text_color_1d)
        titleView.setOnClickListener {
            // The index passed here is the same one used for recordTypes, so a tap opens the page
            // for that title.
            binding.viewPager.setCurrentItem(index, true)
        }
        return titleView
    }
}
