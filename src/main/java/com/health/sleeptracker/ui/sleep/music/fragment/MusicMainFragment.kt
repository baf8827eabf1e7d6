/*
 * Hosts a ViewPager2 of sound pages under a tab strip and relays ad-check results to the page now
 * on screen. initView adds three fixed pages at once. It then checks the meditation and story
 * repositories on the IO dispatcher. Back on the main thread it appends a meditation or story page
 * only when that content exists, always adds a dream page, and then builds the tab navigator and
 * attaches the pages. categories and pages stay index-aligned, so tab i shows pages[i]. An
 * optional location passed through newInstance picks the sub-categories for the child pages.
 */
package com.health.sleeptracker.ui.sleep.music.fragment

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.R
import com.health.sleeptracker.business.meditation.MeditationRepository
import com.health.sleeptracker.business.meditation.MeditationRepository.MeditationCategory
import com.health.sleeptracker.business.meditation.ui.MeditationFragment
import com.health.sleeptracker.business.story.StoryRepository
import com.health.sleeptracker.business.story.ui.StoryFragment
import com.health.sleeptracker.callback.IAdCheck
import com.health.sleeptracker.databinding.FragmentMusicMainBinding
import com.health.sleeptracker.ext.decreaseSwipeSensitivity
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.ext.initWithActivity
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.dream.DreamDetailActivity
import com.health.sleeptracker.ui.dream.DreamFragment
import com.health.sleeptracker.ui.sleep.music.activity.MusicMainCategory
import com.health.sleeptracker.ui.sleep.music.activity.MusicPageLocation
import com.health.sleeptracker.ui.sleep.mymusic.fragment.MyMusicFragment
import com.health.sleeptracker.ui.sleep.noise.fragment.WhiteNoiseFragment
import com.ui.basers.setDebouncedClickListener
import com.ui.basers.util.DisplayUtil
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import shared.PageTitleClickListener

class MusicMainFragment : BaseFragment<BaseViewModel>(), IAdCheck {
    /**
     * Read once, on first access; null when no location was put in the arguments or the stored
     * value is not a MusicPageLocation.
     */
    private val locationLazy = lazy { arguments?.getSerializable("key_location_page") as? MusicPageLocation }

    lateinit var mViewBind: FragmentMusicMainBinding
    val location by locationLazy
    override fun onAdCheckFinished() {
        // Ad checks can arrive before createContentView inflates the binding; reading the lateinit
        // then would throw, so this returns early.
        if (!this::mViewBind.isInitialized) {
            return
        }
        val index = mViewBind.viewPager.currentItem
        // Only the page currently shown is told; other pages in the pager are not.
        val fragment = pages[index]
        if (fragment is IAdCheck) {
            fragment.onAdCheckFinished()
        }
    }

    override fun isAdAvailable(adType: Int): Boolean {
        // True only when the pager sits on the first category whose tabName equals adType. For
        // example, an adType equal to WHITE_NOISE's tabName gives index 1 in the default order.
        // With no match indexOfFirst gives -1, which no pager position equals, so the result is
        // false.
        return mViewBind.viewPager.currentItem == categories.indexOfFirst { it.tabName == adType }
    }

    /**
     * Starting tab order; initView clears and refills it and may then append MEDITATION, STORY and
     * DREAM.
     */
    val categories = arrayListOf(
        MusicMainCategory.MY_MUSIC, MusicMainCategory.WHITE_NOISE, MusicMainCategory.AIDS_MUSIC
    )
    /**
     * Child fragments in the same order as categories; initView replaces it with a new list each
     * time.
     */
    var pages = ArrayList<Fragment>()

    override fun createContentView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {
        mViewBind = FragmentMusicMainBinding.inflate(inflater, container, false)
        return mViewBind.root
    }


    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.iconImage.visibility = View.VISIBLE
        // Handler type 5 falls through to its else branch, so a click on the icon finishes the
        // host activity.
        mViewBind.iconImage.setDebouncedClickListener(FragmentEventHandler(this, 5))
        // Without a location the pager is moved to index 1, the white noise page, once setup ends.
        var currentIndex = 1
        // Rebuilt on every view creation, so pages and categories from an earlier view are not
        // carried over.
        pages = arrayListOf()
        categories.clear()
        categories.addAll(
            listOf(MusicMainCategory.MY_MUSIC, MusicMainCategory.WHITE_NOISE, MusicMainCategory.AIDS_MUSIC)
        )
        val myMusicFragment = MyMusicFragment.newInstance(location?.myMusicCategory)
        // The ext string becomes the aids-music ads value only when a music category is also set.
        // For example, a music category with ext "3" gives 3; otherwise ads is null. A non-numeric
        // ext makes toInt throw NumberFormatException.
        val ads = if (location?.musicCategory != null && !location?.ext.isNullOrEmpty()) location?.ext?.toInt() else null
        val musicFragment =
            MusicFragment.newInstance(MusicFragment.SOURCE_AIDS, location?.musicCategory, ads).apply {
                adCheck = this@MusicMainFragment
            }
        val noiseFragment =
            WhiteNoiseFragment.newInstance(MusicFragment.SOURCE_AIDS, location?.noiseCategory).apply {
                currentChild = this@MusicMainFragment
            }
        // Insertion order must match the first three categories, MY_MUSIC, WHITE_NOISE and
        // AIDS_MUSIC, because tab index i selects pages[i].
        pages.add(myMusicFragment)
        pages.add(noiseFragment)
        pages.add(musicFragment)
        // Repository lookups run off the main thread; every change to views, pages and categories
        // waits for the main-thread block below.
        lifecycleScope.launch(Dispatchers.IO) {
            var hasMeditation = false
            val guideMeditations = MeditationRepository.getSortMeditationListOrDefault(
                MeditationCategory.GUIDE_MEDITATION
            )
            // The sleep list is fetched only when the guide list is empty; either list being
            // non-empty is enough for a meditation page.
            if (guideMeditations.size > 0) {
                hasMeditation = true
            } else {
                val sleepMeditations = MeditationRepository.getSortMeditationListOrDefault(
                    MeditationCategory.SLEEP_MEDITATION
                )
                if (sleepMeditations.size > 0) {
                    hasMeditation = true
                }
            }
            var hasStory = false
            CustomApp.flavor
            // Only the size of the story list is used here.
            val storyList = StoryRepository.getStoryList(disableSort = true)
            if (storyList.size > 0) {
                hasStory = true
            }
            // Appends run in a fixed order, meditation then story then dream, each category
            // together with its page, which keeps the two lists aligned. With both optional pages
            // there are six tabs; with neither, four.
            withContext(Dispatchers.Main) {
                if (hasMeditation) {
                    categories.add(MusicMainCategory.MEDITATION)
                    pages.add(
                        MeditationFragment.newInstance(
                            MusicFragment.SOURCE_AIDS, location?.meditationCategory
                        ).apply {
                            adCheck = this@MusicMainFragment
                        }
                    )
                }
                if (hasStory) {
                    categories.add(MusicMainCategory.STORY)
                    pages.add(
                        StoryFragment.newInstance(MusicFragment.SOURCE_AIDS).apply {
                            adCheckCallback = this@MusicMainFragment
                        }
                    )
                }
                // The dream page is added unconditionally, so it is always the last tab.
                categories.add(MusicMainCategory.DREAM)
                pages.add(
                    DreamFragment.newInstance(DreamDetailActivity.Source.Aids).apply {
                        adCheck = this@MusicMainFragment
                    }
                )
                val magicIndicator: MagicIndicator = mViewBind.tabIndicator
                val commonNavigator = CommonNavigator(requireAppActivity())
                // With adjust mode off, tabs keep their own width and the strip can scroll instead
                // of stretching tabs to fill it.
                commonNavigator.isAdjustMode = false
                commonNavigator.adapter = object : CommonNavigatorAdapter() {
                    override fun getCount(): Int {
                        // Reads the live categories list, which by now has all its appends, so the
                        // tab count equals the page count.
                        return categories.size
                    }

                    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                        val titleView = SimplePagerTitleView(context)
                        titleView.text = categories[index].tabName.getStringRes()
                        titleView.textSize = 16f
                        titleView.gravity = Gravity.CENTER
                        titleView.setPadding(DisplayUtil.dp2px(12f), 0, DisplayUtil.dp2px(12f), 0)
                        titleView.normalColor = ContextCompat.getColor(context, R.color.mainWhite)
                        // Normal and selected colors are the same, so only the indicator drawn
                        // behind the text marks the selected tab.
                        titleView.selectedColor = ContextCompat.getColor(context, R.color.mainWhite)
                        // Each title gets its own index, so a click is tied to the matching page
                        // position.
                        titleView.setOnClickListener(PageTitleClickListener(mViewBind, index, this@MusicMainFragment, 5))
                        return titleView
                    }

                    override fun getIndicator(context: Context): LinePagerIndicator {
                        val indicator = LinePagerIndicator(context)
                        // A 30 dp tall line with a corner radius of 200 draws a rounded pill
                        // behind the tab text, moved 3 dp by yOffset.
                        indicator.lineHeight = DisplayUtil.dp2px(30f).toFloat()
                        indicator.roundRadius = 200f
                        indicator.yOffset = DisplayUtil.dp2px(3f).toFloat()
                        indicator.setColors(ContextCompat.getColor(context, R.color.mainGreen))
                        return indicator
                    }
                }
                magicIndicator.navigator = commonNavigator
                mViewBind.viewPager.decreaseSwipeSensitivity()
                // The limit equals the final page count, so every page is kept alive once created
                // rather than rebuilt on tab changes.
                mViewBind.viewPager.offscreenPageLimit = pages.size
                // The pager gets a copy of pages, so later changes to pages do not change the list
                // passed here.
                mViewBind.viewPager.initWithActivity(requireAppActivity(), ArrayList(pages))
                // Forwards the pager's scroll events to the tab indicator so the strip tracks
                // swipes and selection.
                mViewBind.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrollStateChanged(state: Int) {
                        super.onPageScrollStateChanged(state)
                        mViewBind.tabIndicator.onPageScrollStateChanged(state)
                    }

                    override fun onPageScrolled(
                        position: Int, positionOffset: Float, positionOffsetPixels: Int
                    ) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                        mViewBind.tabIndicator.onPageScrolled(
                            position, positionOffset, positionOffsetPixels
                        )
                    }

                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        mViewBind.tabIndicator.onPageSelected(position)
                        val pagerFragment = pages[position]
                        // Each page change runs the ad-check relay again, so the newly shown page
                        // receives onAdCheckFinished.
                        this@MusicMainFragment.onAdCheckFinished()
                    }
                })
                // 300 ms later the pager turns to the location's main category (currentIndex when
                // the page was opened without a location).
                mViewBind.viewPager.postDelayed(
                    SetCurrentPageRunnable(this@MusicMainFragment, mViewBind, Ref.IntRef().apply { element = currentIndex }),
                    300
                )
            }
        }
    }


    companion object {
        /**
         * A null location leaves the bundle empty, so location reads as null and the child pages
         * get null categories.
         */
        fun newInstance(location: MusicPageLocation? = null): MusicMainFragment {
            return MusicMainFragment().apply {
                val bundle = Bundle()
                if (location != null) {
                    bundle.putSerializable("key_location_page", location)
                }
                // Arguments are set even when the bundle is empty, so the lazy lookup finds a
                // bundle rather than null arguments.
                arguments = bundle
            }
        }
    }
}
