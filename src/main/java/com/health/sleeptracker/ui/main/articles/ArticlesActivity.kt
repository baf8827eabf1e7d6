/*
 * Builds a tabbed screen of article categories. initView makes one ordered list of ArticlesType,
 * moves the requested type to the front, and then drives both the MagicIndicator tab strip and the
 * ViewPager2 from that same list, so a tab's index always matches its page's index. Page events
 * are passed to the indicator by hand. Each selection also updates the shared
 * ArticlesFragment.currentType and shows or hides ads on fragments that implement ICheckAdShow.
 * createContentView must run before initView, because it assigns the binding that initView reads.
 */
package com.health.sleeptracker.ui.main.articles

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.health.sleeptracker.R
import com.health.sleeptracker.data.ArticlesType
import com.health.sleeptracker.databinding.ActivityArticlesBinding
import com.health.sleeptracker.track.FirebaseHelper
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.main.record.ICheckAdShow
import com.health.sleeptracker.ui.news.NewsFragment
import com.health.sleeptracker.ui.recipe.RecipeFragment
import com.health.sleeptracker.utils.LanguageUtils
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class ArticlesActivity : BaseActivity<ArticlesViewModel>() {
    /**
     * Set in createContentView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityArticlesBinding

    override fun initView(savedInstanceState: Bundle?) {
        NewBarUtils.fitSystemBarWithMargin(0, binding.imageView)

        binding.imageView.setDebouncedClickListener {
            onBackPressed()
        }

        // When the extra is missing, 2 is passed to fromType; its result may be null, and then no
        // reordering happens.
        val firstType =
            ArticlesType.fromType(intent.getIntExtra("keyArticlesType", 2))
        val list = ArrayList<ArticlesType>()
        list.add(ArticlesType.Pressure)
        list.add(ArticlesType.Rate)
        list.add(ArticlesType.Sugar)
        list.add(ArticlesType.Water)
        list.add(ArticlesType.Walk)
        // Recipe is added only for the language code "en" and News only when isShowNews is true,
        // so this base list holds five to seven types.
        if (LanguageUtils.currentLanguage() == "en") {
            list.add(ArticlesType.Recipe)
        }
        if (FirebaseHelper.isShowNews()) {
            list.add(ArticlesType.News)
        }

        // Removing and then inserting at 0 moves the requested type to the front: Water in
        // [Pressure, Rate, Sugar, Water, Walk] gives [Water, Pressure, Rate, Sugar, Walk]. A type
        // not in the base list, such as ALL, is still inserted, so its tab appears anyway.
        firstType?.let {
            list.removeIf { existingType ->
                existingType == it
            }
            list.add(0, it)
        }

        binding.run {
            val commonNavigator = CommonNavigator(this@ArticlesActivity)
            // With adjust mode off, tabs keep their own widths and the strip scrolls instead of
            // dividing the width evenly.
            commonNavigator.isAdjustMode = false
            commonNavigator.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return list.size
                }

                override fun getIndicator(context: Context): LinePagerIndicator {
                    val indicator = LinePagerIndicator(context)
                    // A 35dp line with a large corner radius draws a rounded pill behind the title
                    // rather than a thin underline.
                    indicator.lineHeight = SizeUtils.dp2px(35f).toFloat()
                    indicator.roundRadius = 200f
                    indicator.yOffset = SizeUtils.dp2px(0f).toFloat()
                    // 设置指示器的背景颜色
                    indicator.setColors(
                        ContextCompat.getColor(context, R.color.purple)
                    )
                    return indicator
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val colorTransitionPagerTitleView = SimplePagerTitleView(context)
                    colorTransitionPagerTitleView.text =
                        Utils.getApp().resources.getString(list[index].titleRes)
                    colorTransitionPagerTitleView.textSize = 16f
                    colorTransitionPagerTitleView.setPaddingRelative(SizeUtils.dp2px(12f), 0, SizeUtils.dp2px(12f), 0)
                    colorTransitionPagerTitleView.normalColor = ContextCompat.getColor(context, R.color.grey57)
                    colorTransitionPagerTitleView.selectedColor = ContextCompat.getColor(context, R.color.white)
                    // A tab click jumps straight to the page at the same index, without a smooth
                    // scroll.
                    colorTransitionPagerTitleView.setOnClickListener { v: View? ->
                        binding.pager.setCurrentItem(
                            index,
                            false
                        )
                    }
                    return colorTransitionPagerTitleView
                }
            }
            indicator.navigator = commonNavigator
            // Up to three pages on each side stay alive, so their fragments remain in
            // supportFragmentManager, where the ad loop below can reach them.
            pager.offscreenPageLimit = 3
            pager.adapter = object : FragmentStateAdapter(this@ArticlesActivity) {
                // Recipe, ALL and News get dedicated fragments; every other type becomes a
                // CommonArticlesFragment with the ARTICLE source.
                override fun createFragment(position: Int): Fragment {
                    return if (list[position] == ArticlesType.Recipe) {
                        RecipeFragment.newInstance()
                    } else if (list[position] == ArticlesType.ALL) {
                        AllArticlesFragment.newInstance()
                    } else if (list[position] == ArticlesType.News) {
                        NewsFragment.newInstance()
                    } else {
                        CommonArticlesFragment.newInstance(list[position], source = CommonArticlesFragment.Source.ARTICLE)
                    }
                }

                override fun getItemCount(): Int {
                    return list.size
                }

            }
            // ViewPager2 is not linked to the indicator automatically, so each callback forwards
            // its arguments to it.
            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    binding.indicator.onPageScrollStateChanged(state)
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    binding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    binding.indicator.onPageSelected(position)
                    // The shared currentType must be set before the loop, because the loop
                    // compares against it.
                    ArticlesFragment.currentType = list[position].type
                    // Each attached ICheckAdShow fragment whose type matches the selected page
                    // calls showAd and then setAdVisible(false); all others, including those with
                    // a null type, call hideAd.
                    supportFragmentManager.fragments.forEach {
                        if (it is ICheckAdShow) {
                            val adType = it.getArticlesType()
                            if (adType != null && adType.type == ArticlesFragment.currentType) {
                                it.showAd()
                                it.setAdVisible(false)
                            } else {
                                it.hideAd()
                            }
                        }
                    }

                }
            })

            // A non-null firstType sits at position 0 after the reordering, and a null one gives
            // -1, which falls back to 0, so this resolves to 0 in practice.
            val index = list.indexOf(firstType).let {
                // Fall back to the first page when the requested type is not in the list
                if (it < 0) {
                    0
                } else {
                    it
                }
            }
            // Runs in lifecycleScope, so the delayed selection is cancelled if the activity is
            // destroyed within the 300 ms.
            lifecycleScope.launch {
                delay(300)
                pager.setCurrentItem(index)
            }
        }
    }

    override fun createContentView(): View {
        binding = ActivityArticlesBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isAnimalRank(): Boolean {
        return true
    }

    companion object {
        fun start(mContext: Context, type: ArticlesType) {
            // The lambda builds the intent with FLAG_ACTIVITY_CLEAR_TOP, which clears activities
            // above an existing ArticlesActivity in the task. It passes the type as its int code
            // and starts the activity; the returned intent is discarded.
            val startIntent = {
                val intent = Intent(mContext, ArticlesActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.putExtra("keyArticlesType", type.type)
                mContext.startActivity(intent)
                intent
            }
            startIntent()
        }

    }

}
