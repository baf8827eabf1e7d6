/*
 * The count and each title are read from the fragment's list at call time, so they follow
 * whichever list was last assigned. An index past its end throws IndexOutOfBoundsException. A tab
 * click moves the pager to that tab's index, and the pager's callback then moves the indicator.
 */
package com.health.sleeptracker.ui.sleep.noise.fragment

import android.content.Context

import androidx.core.content.ContextCompat

import com.health.sleeptracker.databinding.FragmentWhiteNoiseBinding
import com.ui.basers.util.DisplayUtil

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * 白噪音分类标签栏的 Adapter，标题来自 [WhiteNoiseFragment.categories]
 */
class WhiteNoiseNavigatorAdapter(private val binding: FragmentWhiteNoiseBinding, private val fragment: WhiteNoiseFragment) : CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return fragment.categories.size
    }

    override fun getIndicator(context: Context): LinePagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.lineHeight = DisplayUtil.dp2px(32f).toFloat()
        indicator.setColors(ContextCompat.getColor(context, 2131166391))
        return indicator
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val pagerTitleView = SimplePagerTitleView(context)
        pagerTitleView.setText(fragment.categories[index].name)
        pagerTitleView.textSize = 14f
        pagerTitleView.normalColor = ContextCompat.getColor(context, 2131166382)
        pagerTitleView.selectedColor = ContextCompat.getColor(context, 2131165327)
        pagerTitleView.setOnClickListener {
            // Setting currentItem this way scrolls smoothly by ViewPager2's default, and
            // WhiteNoisePageChangeCallback passes the resulting selection back to the indicator.
            binding.viewPager.currentItem = index
        }
        return pagerTitleView
    }
}
