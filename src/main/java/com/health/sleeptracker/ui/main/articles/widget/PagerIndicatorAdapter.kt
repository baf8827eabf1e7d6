/*
 * Supplies tab decoration to a MagicIndicator CommonNavigator. getIndicator builds a new line
 * indicator for each call, drawn as a tall bar with rounded ends in the cool color resource.
 */
package com.health.sleeptracker.ui.main.articles.widget

import android.content.Context
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.health.sleeptracker.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class PagerIndicatorAdapter : CommonNavigatorAdapter() {
    override fun getCount(): Int = throw NullPointerException()

    override fun getIndicator(context: Context): LinePagerIndicator? {
        val indicator = LinePagerIndicator(context)
        // SizeUtils converts 35dp to pixels, so at a density of 3 the bar is 105px tall.
        indicator.lineHeight = SizeUtils.dp2px(35f).toFloat()
        // This radius is in raw pixels, not dp, so at the 105px example height it is larger than
        // half the bar's height.
        indicator.roundRadius = 200f
        // 0dp converts to 0px, so the bar gets no vertical offset.
        indicator.yOffset = SizeUtils.dp2px(0f).toFloat()
        // A single color is passed, so every tab's indicator uses the same color.
        indicator.setColors(ContextCompat.getColor(context, R.color.cool))
        return indicator
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
        SimplePagerTitleView(context)
        throw NullPointerException()
    }
}
