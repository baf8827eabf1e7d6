/*
 * Hosts a tab strip and a ViewPager2 with one MeditationListFragment per meditation category that
 * has content. initView works out the categories on the IO dispatcher, then on Main builds the tab
 * titles, the child fragments and the pager, and keeps the tab indicator in step with page
 * changes. categories and listFragments share one order, so a page position is also a category
 * index and a fragment index. Ad checks flow both ways: children ask isAdAvailable here, which
 * also asks the outer adCheck, and page changes push onAdCheckFinished down to the visible child.
 */
package com.health.sleeptracker.business.meditation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.health.sleeptracker.R
import com.health.sleeptracker.business.meditation.MeditationRepository
import com.health.sleeptracker.callback.IAdCheck
import com.health.sleeptracker.databinding.FragmentMeditationBinding
import com.health.sleeptracker.ext.decreaseSwipeSensitivity
import com.health.sleeptracker.ext.getColor
import com.health.sleeptracker.ext.initWithFragment
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.sleep.music.activity.MusicMainActivity
import com.health.sleeptracker.utils.logDebug
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SizeUtils

class MeditationFragment : BaseFragment<BaseViewModel>(), IAdCheck {

    companion object {
        @JvmStatic
        fun newInstance(
            source: String,
            initialCategory: MeditationRepository.MeditationCategory? = null
        ): MeditationFragment {
            // A null initialCategory is stored as is, and initialCategory then reads back null, so
            // no page is preselected.
            return MeditationFragment().apply {
                arguments = Bundle().apply {
                    putString("source", source)
                    putSerializable("category", initialCategory)
                }
            }
        }
    }

    private lateinit var binding: FragmentMeditationBinding

    /**
     * Read only when initView builds the tabs, so it must be set before that; changing it later
     * does not recolor the indicator.
     */
    var transparentBackground = false

    /**
     * Outer gate for isAdAvailable; while it is null, isAdAvailable returns false for every id.
     */
    var adCheck: IAdCheck? = null

    private val initialCategory by lazy {
        // as? yields null when the argument is missing or is not a MeditationCategory.
        arguments?.getSerializable("category") as? MeditationRepository.MeditationCategory
    }
    private val source by lazy { arguments?.getString("source") ?: "" }

    private val categories = ArrayList<MeditationRepository.MeditationCategory>()
    private var listFragments = ArrayList<Fragment>()

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentMeditationBinding.inflate(inflater, container, false)
        return binding.rootLayout
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as? MusicMainActivity)?.reportEvent("Aid_Meditation_Show")
    }

    override fun initView(savedInstanceState: Bundle?) {
        lifecycleScope.launch(Dispatchers.IO) {
            logDebug("getMeditationList============meditation")
            // Cleared first so that rebuilding does not append a second set of categories.
            categories.clear()
            // A category becomes a tab only if its sorted list is non-empty. For example, an empty
            // GUIDE list and a non-empty SLEEP list give categories = [SLEEP_MEDITATION]: one
            // page, with the tab strip hidden.
            MeditationRepository.getSortMeditationListOrDefault(
                MeditationRepository.MeditationCategory.GUIDE_MEDITATION
            ).also {
                if (it.isNotEmpty())
                    categories.add(MeditationRepository.MeditationCategory.GUIDE_MEDITATION)
            }
            MeditationRepository.getSortMeditationListOrDefault(
                MeditationRepository.MeditationCategory.SLEEP_MEDITATION
            ).also {
                if (it.isNotEmpty())
                    categories.add(MeditationRepository.MeditationCategory.SLEEP_MEDITATION)
            }

            withContext(Dispatchers.Main) {
                if (transparentBackground) {
                    binding.tabIndicator.setBackgroundColor(Color.TRANSPARENT)
                } else {
                    binding.tabIndicator.setBackgroundColor(getColor(R.color.theme_a1))
                }

                val commonNavigator = CommonNavigator(requireAppActivity())
                commonNavigator.isAdjustMode = false

                commonNavigator.adapter = object : CommonNavigatorAdapter() {

                    override fun getCount(): Int {
                        return categories.size
                    }

                    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                        return SimplePagerTitleView(context).apply {
                            text = categories[index].title
                            textSize = 14f

                            normalColor = ContextCompat.getColor(context, R.color.t_color_7)
                            selectedColor = ContextCompat.getColor(context, R.color.t_color_1)

                            // Moving the pager fires onPageSelected below, which updates the
                            // indicator and reruns the ad check.
                            setOnClickListener {
                                binding.viewPager.currentItem = index
                            }
                        }
                    }

                    override fun getIndicator(context: Context): IPagerIndicator? {
                        return LinePagerIndicator(context).apply {
                            // 2f + 30f gives a 32dp line, converted to pixels.
                            lineHeight = SizeUtils.dp2px(2f + 30f).toFloat()
                            setColors(ContextCompat.getColor(context, R.color.t_indicator_color_1))
                        }
                    }
                }

                binding.tabIndicator.navigator = commonNavigator
                // Cleared before refilling so listFragments stays one-to-one with categories; the
                // index given to each child is its page position.
                listFragments.clear()
                categories.mapIndexedTo(listFragments) { index, category ->
                    MeditationListFragment.newInstance(category, index, source).also {
                        // Pointing each child's adCheck here routes the child's ad queries through
                        // this fragment's isAdAvailable.
                        it.adCheck = this@MeditationFragment
                    }
                }

                binding.viewPager.apply {
                    decreaseSwipeSensitivity()
                    if (listFragments.isNotEmpty()) {
                        // Keeps every page alive at once. It is skipped for an empty list because
                        // ViewPager2 rejects an offscreen limit of 0.
                        offscreenPageLimit = listFragments.size
                    }
                    // Hands over a copy, so later clear() and refill of listFragments act on a
                    // different list object.
                    initWithFragment(this@MeditationFragment, ArrayList(listFragments))
                    // The tab strip does not observe the pager itself, so scroll state, scroll
                    // offset and selection are forwarded to it by hand.
                    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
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
                            binding.tabIndicator.onPageScrolled(
                                position,
                                positionOffset,
                                positionOffsetPixels
                            )
                        }

                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            binding.tabIndicator.onPageSelected(position)
                            this@MeditationFragment.onAdCheckFinished()
                        }
                    })
                }
                // With zero or one category there is nothing to switch between, so the tabs stay
                // hidden.
                binding.tabIndicator.isVisible = categories.size > 1

                val initialCategory = this@MeditationFragment.initialCategory
                if (initialCategory != null) {
                    // indexOf gives -1 when the requested category was left out because its list
                    // was empty.
                    binding.viewPager.currentItem = categories.indexOf(initialCategory)
                }
            }
        }
    }

    /**
     * Called from onPageSelected and by whoever holds this fragment as an IAdCheck. The guards
     * cover a call before the view is inflated or before initView has built any pages.
     */
    override fun onAdCheckFinished() {
        if (!::binding.isInitialized) return
        if (listFragments.isEmpty()) return
        // currentItem is used directly as an index into listFragments, which relies on the shared
        // page order.
        val fragment = listFragments[binding.viewPager.currentItem]
        if (fragment is IAdCheck) {
            fragment.onAdCheckFinished()
        }
    }

    /**
     * True only when the outer adCheck exists, approves R.string.this_is_ad_pos, and the page
     * whose category strId equals adPosId is the one on screen. With categories [GUIDE, SLEEP],
     * adPosId equal to SLEEP's strId and currentItem 1, the result is true; on page 0 it is false.
     * An id matching no category compares against -1, which matches no page.
     */
    override fun isAdAvailable(adPosId: Int): Boolean {
        val _adCheck = this.adCheck
        return if (_adCheck != null && _adCheck.isAdAvailable(R.string.this_is_ad_pos)) {
            binding.viewPager.currentItem == (categories.find { it.strId == adPosId }
                ?.let { categories.indexOf(it) } ?: -1)
        } else false
    }
}
