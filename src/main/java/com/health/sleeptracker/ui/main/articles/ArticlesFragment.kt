/*
 * Shows one tab title and one pager page for each article kind in the flavor's list, and keeps the
 * tab strip and the pager in step. Title clicks, bus events and swipes all move the pager. On each
 * page selection it records the kind in currentType, tells attached pages that implement
 * ICheckAdShow to show or hide their ad, and reports an analytics event. The fragments map, keyed
 * by pager position, lets the delayed ad call reach the page now on screen. initView needs the
 * binding made in createContentView and does nothing without it.
 */
package com.health.sleeptracker.ui.main.articles

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.FlavorEnum
import com.health.sleeptracker.R
import com.health.sleeptracker.data.ArticlesType
import com.health.sleeptracker.databinding.FragmentArticlesBinding
import com.health.sleeptracker.event.ArticlesSwitch
import com.health.sleeptracker.event.MainSwitched
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.main.record.ICheckAdShow
import com.health.sleeptracker.ui.news.NewsFragment
import com.health.sleeptracker.ui.recipe.RecipeFragment
import com.health.sleeptracker.utils.NewBarUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class ArticlesFragment : BaseFragment<ArticlesViewModel>(){

    /**
     * Set in createContentView and cleared in onDestroyView, so code that may run without a view
     * reaches it through safe calls.
     */
    var binding: FragmentArticlesBinding? = null

    /**
     * Read again in initView, so the tabs and pages follow the flavor's list as it stands when the
     * view is built.
     */
    var articleTypes = CustomApp.flavor.getArticlesTypes()


    companion object{
        // Holds the typeId of the last selected kind; it lives in the companion, so every instance
        // shares it and it outlives any one of them.
        var currentType = 0

        // A plain function named setCurrentType would clash on the JVM with the property's own
        // setter, so it gets a different JVM name.
        @JvmName("changeCurrentType")
        fun setCurrentType(type: Int) {
            currentType = type
        }

        // Gives Java callers a static field holding the companion object.
        @JvmField
        val companion: Companion = this
    }

    /**
     * Filled by createFragment and overwritten in onPageSelected with the attached page of the
     * selected kind; its entries are read by showCurrentPageAdLater and onPageSelected.
     */
    val fragments = hashMapOf<Int, Fragment>()

    /**
     * ArticlesSwitch is handled only while the fragment is at least STARTED, and MainSwitched only
     * while it is RESUMED; the delayed ad runs only for the FLAVOR_HASNO flavor when the event's
     * type is 1.
     */
    override fun createObserver(){
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this,
            ArticlesSwitch::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { event: ArticlesSwitch -> onArticlesSwitch(event) }
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this,
            MainSwitched::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate,
            false
        ) { event: MainSwitched ->
            if (CustomApp.flavor == FlavorEnum.FLAVOR_HASNO && event.type == 1) showCurrentPageAdLater()
        }
    }

    /** Turns the pager to the page of the event's article kind (the first page when this flavor
     * shows no such page). */
    fun onArticlesSwitch(event: ArticlesSwitch) {
        val index = articleTypes.indexOf(event.articlesType).coerceAtLeast(0)
        // Jumps without animating through the pages in between; onPageSelected still runs for the
        // new page.
        binding?.pager?.setCurrentItem(index, false)
        // The event name is built from the kind's value, so a value "x" reports "Click_mainTag_x".
        EventReport.reportEventToAll("Click_mainTag_${event.articlesType.value}")
    }

    /** After this tab was switched to, lets the current page show its ad (300 ms later). */
    fun showCurrentPageAdLater() {
        // Runs in lifecycleScope, so it is cancelled if the fragment is destroyed during the
        // delay.
        lifecycleScope.launch {
            delay(300)
            // Falls back to position 0 once the view is gone; the null-safe cast then skips a
            // position with no stored page.
            val index = binding?.pager?.currentItem ?: 0
            (fragments[index] as ICheckAdShow?)?.showAd()
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentArticlesBinding.inflate(inflater, container, false)
        // Safe to force here because binding was assigned on the line above.
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view, so the view references are dropped here.
        binding = null
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The local copy is the binding that the listeners below capture.
        val binding = binding?: return
        NewBarUtils.fitSystemBarWithMargin(0, binding.coordinator)
        EventReport.reportEventToAll("News_All_Show")
        articleTypes = CustomApp.flavor.getArticlesTypes()
        val commonNavigator = CommonNavigator(requireAppActivity())
        // Titles keep their natural width and the strip scrolls, instead of the titles being
        // stretched to fill the width.
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = object  : CommonNavigatorAdapter() {
            override fun getCount() = articleTypes.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = SimplePagerTitleView(context)
                titleView.text = Utils.getApp().resources.getString(articleTypes[index].titleRes)
                titleView.textSize = 16f
                titleView.setPaddingRelative(SizeUtils.dp2px(12f), 0, SizeUtils.dp2px(12f), 0)
                titleView.normalColor = ContextCompat.getColor(context, R.color.color_666E83)
                titleView.selectedColor = ContextCompat.getColor(context, R.color.color_4073EB)
                titleView.setOnClickListener {
                    // The indicator moves through the page callback registered below, not here.
                    binding.pager.setCurrentItem(index, false)
                }
                return titleView
            }

            override fun getIndicator(context: Context): LinePagerIndicator {
                return LinePagerIndicator(context).apply {
                    // A 35 dp tall line with a large corner radius draws a rounded pill behind the
                    // selected title.
                    lineHeight = SizeUtils.dp2px(35f).toFloat()
                    roundRadius = 200f
                    yOffset = SizeUtils.dp2px(0f).toFloat()
                    setColors(ContextCompat.getColor(context, R.color.color_D8DCE0))
                }
            }

        }
        binding.tabIndicator.navigator = commonNavigator
        val articlesStateAdapter = object : FragmentStateAdapter(this@ArticlesFragment) {
            override fun getItemCount() = articleTypes.size

            override fun createFragment(position: Int): Fragment {
                // Recipe, ALL and News each get their own page class; every other kind gets a
                // CommonArticlesFragment for that kind with the INFO source.
                val fragment = if (articleTypes[position] == ArticlesType.Recipe){
                    RecipeFragment.newInstance()
                } else if (articleTypes[position] == ArticlesType.ALL) {
                    AllArticlesFragment.newInstance()
                }
                else if (articleTypes[position] == ArticlesType.News) {
                    NewsFragment.newInstance()
                }
                else {
                    CommonArticlesFragment.newInstance(
                        articleTypes[position],
                        source = CommonArticlesFragment.Source.INFO
                    )
                }

                fragments[position] = fragment
                return fragment
            }
        }
        binding.pager.adapter = articlesStateAdapter
        // The tab strip is not bound to the pager directly, so the scroll state, offsets and
        // selection are forwarded to it by hand.
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                binding.tabIndicator.onPageScrollStateChanged(state)
            }


            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.tabIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.tabIndicator.onPageSelected(position)
                val type = articleTypes[position]
                currentType = type.typeId
                // Only fragments now attached to childFragmentManager are visited. A page of the
                // selected kind shows its ad, and setAdVisible gets true only when no page was
                // stored yet for this position. That page is then stored. Pages of other kinds
                // hide their ad.
                childFragmentManager.fragments.forEach{
                    if (it is ICheckAdShow) {
                        if (it.getArticlesType() == type){
                            it.showAd()
                            it.setAdVisible(fragments[position] == null)
                            fragments[position]= it as Fragment
                        }else
                            it.hideAd()
                    }
                }
                // Each listed kind reports its own click event; any other kind reports nothing.
                when(type){
                    ArticlesType.ALL ->{
                        EventReport.reportEventToAll("News_All_Click")
                    }
                    ArticlesType.Pressure ->{
                        EventReport.reportEventToAll("News_BP_Click")
                    }
                    ArticlesType.Rate ->{
                        EventReport.reportEventToAll("News_HR_Click")
                    }
                    ArticlesType.Sugar ->{
                        EventReport.reportEventToAll("News_BS_Click")
                    }
                    ArticlesType.Water ->{
                        EventReport.reportEventToAll("News_Water_Click")
                    }
                    ArticlesType.Recipe ->{
                        EventReport.reportEventToAll("News_Recipe_Click")
                    }
                    ArticlesType.Walk ->{
                        EventReport.reportEventToAll("News_Walk_Click")
                    }
                    ArticlesType.News ->{
                        EventReport.reportEventToAll("News_News_Click")
                    }
                    else -> {}
                }
            }
        })
    }
}
