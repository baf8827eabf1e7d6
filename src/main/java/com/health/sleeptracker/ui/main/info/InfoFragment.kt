/*
 * Shows a scrollable tab strip above a ViewPager2 that holds one InfoSubFragment page for each
 * entry of articleTypes. The navigator adapter builds one title view per type, and tapping a title
 * moves both the indicator and the pager. The pager's page-change callback forwards scroll state,
 * offsets and selection to the indicator, so the highlight follows swipes. On each selection it
 * also passes that page's type Id to ArticlesFragment.setCurrentType. binding exists only between
 * createContentView and onDestroyView, and initView returns early without it.
 */
package com.health.sleeptracker.ui.main.info

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.health.sleeptracker.R
import com.health.sleeptracker.data.ArticlesType
import com.health.sleeptracker.databinding.FragmentInfoBinding
import com.health.sleeptracker.ext.dpToPx
import com.health.sleeptracker.ext.dpToPxAppContext
import com.health.sleeptracker.ext.getColor
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.main.articles.ArticlesFragment
import com.health.sleeptracker.ui.widget.BackgroundTextIndicatorItem
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class InfoFragment : BaseFragment<BaseViewModel>() {
    private var binding: FragmentInfoBinding? = null
    /**
     * The order of this list sets both the tab order and the page order, so tab i, page i and
     * articleTypes[i] always refer to the same type.
     */
    private val articleTypes = arrayListOf(
        ArticlesType.ALL,
        ArticlesType.Pressure,
        ArticlesType.Rate,
        ArticlesType.Sugar
    )
    /**
     * Filled by createFragment with each page it creates, keyed by position; a page created again
     * for the same position replaces the earlier entry.
     */
    private val fragmentMap = HashMap<Int, InfoSubFragment>()

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        binding = FragmentInfoBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun observeData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here and initView's null
        // check returns early when no view exists.
        binding = null
    }

    override fun initView(bundle: Bundle?) {
        // A non-null local that the click lambdas and callbacks below capture.
        val binding = this.binding ?: return

        val magicIndicator = binding.magicIndicator
        NewBarUtils.fitSystemBarWithMargin(0, magicIndicator)
        val navigator = CommonNavigator(requireAppActivity())
        // In non-adjust mode each title keeps its own width, set by the minimum width and paddings
        // below; the same flag is passed into each item.
        navigator.setAdjustMode(false)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return articleTypes.size
            }

            override fun getTitleView(
                context: Context,
                index: Int
            ): IPagerTitleView {
                val item = BackgroundTextIndicatorItem(context, navigator.isAdjustMode).apply {
                    val titleText = articleTypes[index]
                    setText(Utils.getApp().resources.getString(titleText.titleText))
                    setVgSelect = true
                    setTextSize(16F)
                    val ipaddingHorizontal = dpToPxAppContext(3f).toInt()
                    setMinWidth(80.dpToPx().toInt())
                    // The outer tabs get a wider padding on their outer edge
                    if (index == 0) {
                        // With the four types here, tab 0 gets 18dp start and 4dp end padding, tab
                        // 3 the mirror, and tabs 1 and 2 get 4dp on both sides; with a single
                        // type, only this first branch runs.
                        setPaddingRelative(SizeUtils.dp2px(18f), 0, SizeUtils.dp2px(4f), 0)
                    } else if (index == articleTypes.size - 1) {
                        setPaddingRelative(SizeUtils.dp2px(4f), 0, SizeUtils.dp2px(18f), 0)
                    } else {
                        setPaddingRelative(SizeUtils.dp2px(4f), 0, SizeUtils.dp2px(4f), 0)
                    }
                    deselectBackground = R.drawable.bg_tab_normal
                    horizontalPadding =
                        ipaddingHorizontal
                    selectBackground = R.drawable.bg_tab_selected
                    horizontalPadding =
                        ipaddingHorizontal
                    setTextColor(R.color.txt_A1AAC2)
                    normalColor = R.color.color663057A1
                    selectColor = R.color.ffffffff
                    // Setting currentItem to a different page also fires onPageSelected below,
                    // which selects the tab again and updates ArticlesFragment's current type.
                    setDebouncedClickListener {
                        magicIndicator.onPageSelected(index)
                        binding.viewPager.currentItem = index
                    }
                }

                item.setBackground(R.color.ffA3A3FF)
                return item
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    setColors(getColor(R.color.ffA3A3FF))
                }
            }
        }

        magicIndicator.navigator = navigator
        // Pages are owned by this fragment's child fragment manager and lifecycle.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                // newInstance stores the type in the page's arguments, where InfoSubFragment reads
                // it back.
                return InfoSubFragment.newInstance(articleTypes[position]).apply {
                    fragmentMap[position] = this
                }
            }

            override fun getItemCount(): Int {
                return articleTypes.size
            }
        }
        // Each pager event is forwarded by hand to the indicator, which keeps the tab highlight
        // and line in step with the pager.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                magicIndicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                magicIndicator.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                magicIndicator.onPageSelected(position)
                // Index into the same articleTypes list that the adapters use, so the type passed
                // matches the visible page.
                ArticlesFragment.setCurrentType(articleTypes[position].Id)
            }
        })
    }
}
