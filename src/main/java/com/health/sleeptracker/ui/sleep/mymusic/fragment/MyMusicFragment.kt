/*
 * Shows two tabs, collected music and play history, in a ViewPager2 under a tab strip from the
 * magicindicator library. initView rebuilds the category list and a child fragment for each
 * category. It then builds the strip's titles from the same list and forwards the pager's scroll
 * callbacks to the strip so the strip follows swipes. The starting tab comes from the argument
 * that newInstance writes. transparentIndicator only takes effect if set before initView runs.
 */
package com.health.sleeptracker.ui.sleep.mymusic.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.FragmentMyMusicBinding
import com.health.sleeptracker.ext.decreaseSwipeSensitivity
import com.health.sleeptracker.ext.dpToPxAppContext
import com.health.sleeptracker.ext.getColor
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.ext.initWithFragment
import com.health.sleeptracker.network.entity.resp.MyMusicCategory
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.base.BaseViewModel
import com.ui.basers.util.DisplayUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * 我的音乐
 * */
class MyMusicFragment : BaseFragment<BaseViewModel>() {
    /**
     * Set in createContentView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mViewBind: FragmentMyMusicBinding

    /**透明指示器背景*/
    var transparentIndicator = false
    /**
     * Read once on first use; null when newInstance got no category or the stored value is not a
     * MyMusicCategory.
     */
    private val initialCategory by lazy {
        arguments?.getSerializable("key_location_page2") as? MyMusicCategory
    }

    /**
     * List order defines tab and page positions: MY_COLLECT is 0 and PLAY_HISTORY is 1.
     */
    private val categories = arrayListOf(
        MyMusicCategory.MY_COLLECT,
        MyMusicCategory.PLAY_HISTORY
    )
    private var fragments = arrayListOf<Fragment>()

    override fun initListeners() {

    }

    override fun createContentView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): View {
        mViewBind = FragmentMyMusicBinding.inflate(inflater, viewGroup, false)
        return mViewBind.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (transparentIndicator) {
            mViewBind.indicator.setBackgroundColor(Color.TRANSPARENT)
        } else {
            mViewBind.indicator.setBackgroundColor(getColor(R.color.color_lib_c00))
        }
        // Clearing first means that if the view is created again for the same instance, the lists
        // are rebuilt rather than appended to twice.
        categories.clear()
        fragments.clear()
        categories.add(MyMusicCategory.MY_COLLECT)
        categories.add(MyMusicCategory.PLAY_HISTORY)
        // Each category gets a new child fragment at the same index. Any category other than
        // MY_COLLECT gets the history page.
        fragments = ArrayList<Fragment>(categories.mapIndexed { _, category ->
            when (category) {
                MyMusicCategory.MY_COLLECT -> {
                    MyMusicCollectFragment.newInstance()
                }

                else -> {
                    MyMusicHistoryFragment.newInstance()
                }
            }
        })
        mViewBind.indicator.apply {
            navigator = CommonNavigator(requireAppActivity()).apply {
                // With adjust mode off, the titles keep their own widths instead of splitting the
                // strip evenly.
                isAdjustMode = false
                adapter = object : CommonNavigatorAdapter() {
                    override fun getCount(): Int {
                        // The count reads categories live, so it stays equal to the page count
                        // only while categories and fragments are built together, as above.
                        return categories.size
                    }

                    override fun getTitleView(
                        context: Context?,
                        index: Int
                    ): IPagerTitleView {
                        val colorTransitionPagerTitleView = SimplePagerTitleView(context)
                        // Title index equals page index, so the title text comes from the
                        // category's string resource at that position.
                        colorTransitionPagerTitleView.text = getStringRes(categories[index].strId)
                        colorTransitionPagerTitleView.textSize = 14f
                        colorTransitionPagerTitleView.setPadding(12.dpToPxAppContext().toInt(), 0, 12.dpToPxAppContext().toInt(), 0)
                        colorTransitionPagerTitleView.normalColor = ContextCompat.getColor(context!!, R.color.color_lib_c03)
                        colorTransitionPagerTitleView.selectedColor = ContextCompat.getColor(context, R.color.color_lib_c06)
                        // A tap moves the pager, and the pager's callback below then moves the
                        // indicator; the title does not update the strip directly.
                        colorTransitionPagerTitleView.setOnClickListener { mViewBind.viewPager.currentItem = index }
                        return colorTransitionPagerTitleView
                    }

                    override fun getIndicator(context: Context?): LinePagerIndicator {
                        val indicator = LinePagerIndicator(context)
                        // The indicator line is 32 dp tall and offset 2 dp on the y axis, with
                        // both converted to px.
                        indicator.lineHeight = DisplayUtil.dpToPx(32f).toFloat()
                        indicator.setYOffset(DisplayUtil.dpToPx(2f).toFloat())
                        indicator.setColors(ContextCompat.getColor(context!!, R.color.color_lib_050F1F_50))
                        return indicator
                    }
                }
            }
        }
        mViewBind.viewPager.apply {
            decreaseSwipeSensitivity(this)
            // Keeping every page offscreen (two here) stops either tab from being destroyed and
            // rebuilt when the user swipes between them.
            offscreenPageLimit = fragments.size
            this.initWithFragment(this@MyMusicFragment, ArrayList(fragments))
            // The strip is not bound to the pager by itself; without this forwarding it would stay
            // on its first tab while pages swipe.
            this.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    mViewBind.indicator.onPageScrollStateChanged(state)
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    mViewBind.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    mViewBind.indicator.onPageSelected(position)
                }
            })
            // This runs after the callback is registered, so the strip also moves; a PLAY_HISTORY
            // argument selects page 1.
            initialCategory?.let {
                currentItem = categories.indexOf(it)
            }
        }
    }

    companion object {
        @JvmStatic
        /**
         * @param pageType 初始显示的分类, 为空时不写入参数
         * */
        fun newInstance(pageType: MyMusicCategory? = null): MyMusicFragment {
            val fragment = MyMusicFragment()
            val bundle = Bundle()
            // A bundle is always attached, so arguments is non-null even without a category; the
            // key must match the one read in initialCategory.
            pageType?.let {
                bundle.putSerializable("key_location_page2", pageType)
            }
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun onResume() {
        super.onResume()
        // Reported on every resume, including returns from other screens, not only the first
        // display.
        EventReport.reportEventToAll("Aids_MyMusic_Show")
    }
}
