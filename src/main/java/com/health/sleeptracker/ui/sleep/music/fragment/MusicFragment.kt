/*
 * Shows the healing-music screen: a tab strip over a ViewPager2 with one MusicListFragment per
 * category, in a fixed order. initView builds the tabs and creates the child pages from this
 * fragment's arguments. It also mirrors pager scrolling into the tab strip and reports analytics
 * on page selection. IAdCheck works in both directions. Finished ad checks are forwarded to the
 * visible child only. Children asking whether an ad may show are answered by first asking the host
 * and then allowing only the visible category.
 */
package com.health.sleeptracker.ui.sleep.music.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.health.sleeptracker.R
import com.health.sleeptracker.callback.IAdCheck
import com.health.sleeptracker.databinding.FragmentMusicBinding
import com.health.sleeptracker.ext.decreaseSwipeSensitivity
import com.health.sleeptracker.ext.initWithFragment
import com.health.sleeptracker.network.entity.resp.MusicCategory
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.sleep.music.activity.MusicMainActivity
import com.ui.basers.util.DisplayUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class MusicFragment : BaseFragment<BaseViewModel>(), IAdCheck {

    /**
     * Read only in initView, so it must be set before the view is built to have any effect.
     */
    internal var transparentNavigation: Boolean = false

    /** Same flag under the name the home sleep page sets. */
    var transparentBackground: Boolean
        get() = transparentNavigation
        set(value) {
            transparentNavigation = value
        }

    /** The page hosting this one, asked whether ads may show (null: the parent fragment). */
    var adCheck: IAdCheck? = null
    /**
     * Assigned in createContentView. onAdCheckFinished tests whether it is initialized because it
     * can be called before the view exists.
     */
    private lateinit var viewBinding: FragmentMusicBinding
    /**
     * Fallback host for isAdAvailable when adCheck is null. It counts only if it implements
     * IAdCheck.
     */
    internal var parentFragment: BaseFragment<*>? = null
    /**
     * This order fixes the tab order, the page indices and the lookups in onPageSelected and
     * isAdAvailable. For example, ASMR is always page 1.
     */
    private val categories = arrayListOf(
        MusicCategory.SOOTHING,
        MusicCategory.ASMR,
        MusicCategory.NOISE,
        MusicCategory.CLASSICAL
    )
    /**
     * Empty until initView fills it, so onAdCheckFinished does nothing before then.
     */
    private var listFragments = ArrayList<MusicListFragment>()

    /**
     * Computed once on first use. When it is null, the pager stays on page 0.
     */
    internal val initialCategory: MusicCategory? by lazy {
        MusicFragmentArgumentProvider(
            this,
            0
        ).invoke() as MusicCategory?
    }

    /**
     * Cast to a non-null String, so the provider must return a string when initView first reads
     * this.
     */
    private val sourceValue: String by lazy { MusicFragmentArgumentProvider(this, 1).invoke() as String }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        viewBinding =
            FragmentMusicBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    /**
     * The show event is reported only when the host activity is a MusicMainActivity. Any other
     * host reports nothing.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as? MusicMainActivity)?.apply {
            reportEvent("Aid_HealingMusic_Show")
        }
    }


    @SuppressLint("ResourceType")
    override fun initView(savedInstanceState: Bundle?) {
        with(viewBinding) {
            if (transparentNavigation) {
                tabIndicator.setBackgroundColor(Color.TRANSPARENT)
            } else {
                tabIndicator.setBackgroundColor(
                    ContextCompat.getColor(
                        requireAppActivity(),
                        R.color.color_white_01
                    )
                )
            }

            val navigator = CommonNavigator(requireAppActivity())
            // With adjust mode off, each tab keeps its own width instead of the tabs sharing the
            // strip's width equally.
            navigator.setAdjustMode(false)
            navigator.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int = categories.size

                override fun getIndicator(context: Context): IPagerIndicator {
                    return LinePagerIndicator(context).apply {
                        lineHeight = DisplayUtil.dpToPx(32f).toFloat()
                        yOffset = DisplayUtil.dpToPx(2f).toFloat()
                        setColors(
                            ContextCompat.getColor(
                                context,
                                R.color.color_white_33
                            )
                        )
                    }
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    return SimplePagerTitleView(context).apply {
                        text = categories[index].title
                        textSize = 14.0f
                        normalColor = ContextCompat.getColor(
                            context,
                            R.color.color_white_80
                        )
                        selectedColor = ContextCompat.getColor(
                            context,
                            R.color.color_2E41EB
                        )
                        // A tab tap only moves the pager. The tab strip then catches up through
                        // the page-change callback.
                        setOnClickListener {
                            viewPager.currentItem = index
                        }
                    }
                }
            }
            tabIndicator.navigator = navigator

            // Each child receives the source, its category and the location id, which falls back
            // to 0 when the argument is absent. The child also gets a reference back to this
            // fragment.
            listFragments = arrayListOf<MusicListFragment>().apply {
                categories.forEach { category ->
                    add(MusicListFragment.newInstance(sourceValue, category, arguments?.getInt(
                        "key_location_id"
                    ) ?: 0).apply {
                        musicFragment = this@MusicFragment
                    })
                }
            }

            viewPager.decreaseSwipeSensitivity()
            // Setting the offscreen limit to the page count keeps all four pages created while the
            // user switches between them.
            viewPager.offscreenPageLimit = listFragments.size
            // The pager gets a copy of the list, so listFragments itself is not shared with it.
            viewPager.initWithFragment(
                this@MusicFragment,
                ArrayList(listFragments)
            )

            // The tab strip is not bound to the pager, so this callback forwards all three pager
            // events to it by hand.
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    tabIndicator.onPageScrollStateChanged(state)
                }

                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    tabIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    tabIndicator.onPageSelected(position)
                    // Classical has no report of its own. Only the other three categories are
                    // logged here.
                    if (categories[position] == MusicCategory.SOOTHING) {
                        EventReport.reportEventToAll("Aid_HealingMusic_Relaxing_Click")
                    } else if (categories[position] == MusicCategory.ASMR) {
                        EventReport.reportEventToAll("Aid_HealingMusic_ASMR_Click")
                    } else if (categories[position] == MusicCategory.NOISE) {
                        EventReport.reportEventToAll("Aid_HealingMusic_Focus_Click")
                    }

                    // Runs after every page change, so the newly visible child rechecks ads at the
                    // point where isAdAvailable starts answering true for it.
                    onAdCheckFinished()
                }
            })

            initialCategory?.apply {
                val index = categories.indexOf(this)
                // For example, ASMR gives index 1. Moving away from page 0 fires onPageSelected,
                // which reports the event and runs onAdCheckFinished.
                viewPager.setCurrentItem(index)
            }
        }
    }

    override fun onAdCheckFinished() {
        // Guards calls that arrive before the view is created or before initView has filled the
        // page list.
        if (!this::viewBinding.isInitialized || listFragments.isEmpty()) {
            return
        }
        val currentItem = viewBinding.viewPager.currentItem
        // Assumes pager positions match listFragments order, which holds because both are built
        // from categories.
        val categoryFragment = listFragments[currentItem]
        categoryFragment.onAdCheckFinished()
    }

    // Only the page currently showing the category with the given string id may show an ad.
    override fun isAdAvailable(source: Int): Boolean {
        // adCheck takes priority over parentFragment. If neither is an IAdCheck, or the host
        // refuses, the answer is false.
        val parent: IAdCheck? = adCheck ?: parentFragment as? IAdCheck
        return if (parent != null
            && parent.isAdAvailable(R.string.music_my_music)
        ) {
            val currentItem = viewBinding.viewPager.currentItem
            // For example, a source equal to ASMR's strId gives index 1, so the answer is true
            // only while page 1 is showing. An id that matches no category gives -1, which never
            // equals the current item.
            val categoryIndex = categories.indexOfFirst { it.strId == source }
            currentItem == categoryIndex
        } else {
            false
        }
    }

    companion object {

        val SOURCE_AIDS = "source_aids"
        val SOURCE_HOME_SLEEP = "source_home_sleep"

        /**
         * Use this factory method to create a new instance of this fragment using [initialCategory] as
         * the initial category.
         *
         * @return A new instance of fragment MusicFragment.
         */
        @JvmStatic
        fun newInstance(source: String,initialCategory: MusicCategory? = null, locationId: Int? = null): MusicFragment {
            // The location id is stored only when one is given. Otherwise initView reads it as 0.
            val args = Bundle()
            args.putString("source", source)
            args.putSerializable("category", initialCategory)
            locationId?.let {
                args.putInt("key_location_id", it)
            }
            val fragment = MusicFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
