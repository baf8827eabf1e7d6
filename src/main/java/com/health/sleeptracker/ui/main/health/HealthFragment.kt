/*
 * Builds the health home screen: two rows of function tiles whose clicks go to HealthClickListener
 * or MainDialogActionHandler with numeric ids, a tab strip kept in step with a ViewPager2 of
 * article, FAQ and news pages, and a large native ad slot. initView fills three index-aligned
 * lists (tab types, title string ids, page fragments) that the navigator adapter and the page
 * callback both read by position. checkShowNative and scheduleNativeCheck decide when the ad slot
 * requests an ad. The nested loaders query the last 30 days of records and then, on the main
 * thread, open either a tracker screen or an add screen.
 */
package com.health.sleeptracker.ui.main.health

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.R
import com.health.sleeptracker.TabType
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.data.ArticlesType
import com.health.sleeptracker.databinding.FragmentHealthBinding
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.event.HealthSwitch
import com.health.sleeptracker.ext.decreaseSwipeSensitivity
import com.health.sleeptracker.ext.initWithActivity
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.dialog.MainDialogActionHandler
import com.health.sleeptracker.ui.glucose.GlucoseAddActivity
import com.health.sleeptracker.ui.glucose.GlucoseTrackerActivity
import com.health.sleeptracker.ui.main.articles.ArticlesFragment
import com.health.sleeptracker.ui.main.articles.CommonArticlesFragment
import com.health.sleeptracker.ui.main.record.ICheckAdShow
import com.health.sleeptracker.ui.news.NewsFragment
import com.health.sleeptracker.ui.pressure.PressureAddActivity
import com.health.sleeptracker.ui.pressure.PressureRecordActivity
import com.health.sleeptracker.ui.rate.HeartRateActivity
import com.health.sleeptracker.ui.rate.HeartRateTrackerActivity
import com.health.sleeptracker.ui.recipe.RecipeFragment
import com.health.sleeptracker.ui.sleep.article.SleepFaqFragment
import com.health.sleeptracker.utils.DisplayUtil
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import listener.TabTitleClickListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform
import java.util.concurrent.TimeUnit

/**
 * State lives on the fragment instance, while the binding in mViewBind is replaced each time a
 * view is created, so listeners attached to views must be detached in onDestroyView.
 */
class HealthFragment : BaseFragment<BaseViewModel>() {
    /**
     * Holds string resource ids used as tab titles, in the same order as tabs and tabFragments; it
     * is rebuilt in initView.
     */
    var tabIconResIds = ArrayList<Int>()
    var pageIndex = 0
    var pendingPage: Int? = null
    lateinit var mViewBind: FragmentHealthBinding
    /**
     * Page fragments, index-aligned with the tab list; cleared and refilled in initView so a
     * recreated view does not append a second set.
     */
    val tabFragments = ArrayList<Fragment>()
    val delayMillis = 200L
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    
    val adCheckTask = HealthFragmentTask(this, 0)
    
    /**
     * Kept as a field so the same instance added to the app bar in initView can be removed in
     * onDestroyView.
     */
    val appBarOffsetListener = HealthOffsetListener(this)

    /**
     * Subscribes to HealthSwitch events on the application-scoped bus, tied to this fragment's
     * lifecycle and delivered while at least STARTED on Main.immediate, which runs the handler
     * without re-dispatch when already on the main thread.
     */
    override fun initListeners() {
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this,
            HealthSwitch::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            true,
            HealthClickListener(this, 3)
        )
    }

    /**
     * Inflates without attaching to the container and stores the binding; every other method reads
     * mViewBind, so this must run before initView.
     */
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = FragmentHealthBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    /**
     * The app bar belongs to the destroyed view while the listener is a fragment field; removing
     * it stops the old view from calling it after destruction.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mViewBind.appBarLayout.removeOnOffsetChangedListener(appBarOffsetListener)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Reported on each initView, so a recreated view reports the event again.
        EventReport.reportEvent(emptyArray(), "Health_Show", false)
        val viewItem = mViewBind
        NewBarUtils.fitSystemBar(28, viewItem.contentLayout)
        // Each tile gets a debounced click handler whose second argument picks the action: ids 0
        // to 7 go to HealthClickListener on this fragment, and the fourth tile of this row goes to
        // MainDialogActionHandler with id 18.
        mViewBind.functionBinding.apply {
            secondItem.setDebouncedClickListener(HealthClickListener(this@HealthFragment, 4))
            firstItem.setDebouncedClickListener(HealthClickListener(this@HealthFragment,5))
            fourthItem.setDebouncedClickListener(MainDialogActionHandler(18))
            thirdItem.setDebouncedClickListener(HealthClickListener(this@HealthFragment, 6))
        }

        mViewBind.function2Binding.apply {
            thirdItem.setDebouncedClickListener(HealthClickListener(this@HealthFragment, 1))
            fourthItem.setDebouncedClickListener(HealthClickListener(this@HealthFragment, 2))
            // The first tile of the second row is forced visible here, whatever state the layout
            // inflated it with.
            firstItem.isVisible = true
            firstItem.setDebouncedClickListener(HealthClickListener(this@HealthFragment, 7))
            secondItem.setDebouncedClickListener(HealthClickListener(this@HealthFragment, 0))
        }

        // Title ids and fragments are rebuilt from scratch so repeated initView calls keep exactly
        // one entry per tab.
        tabIconResIds = ArrayList()
        tabFragments.clear()
        // Tab order is fixed: Sleep, Animal, Faq, then Health only when the flavor has a health
        // tab, then Science; e.g. with the health tab there are five pages and index 3 is Health,
        // without it four pages and index 3 is Science.
        val tabs = ArrayList<TabType>()
        tabs.add(TabType.Sleep)
        tabs.add(TabType.Animal)
        tabs.add(TabType.Faq)
        if (CustomApp.flavor.hasHealthTab()) {
            tabs.add(TabType.Health)
        }
        tabs.add(TabType.Science)
        // Maps each tab type to its title string; position i in tabIconResIds must match position
        // i in tabs.
        for (tabType in tabs) {
            if (tabType == TabType.Science) {
                tabIconResIds.add(R.string.articles)
            } else if (tabType == TabType.Health) {
                tabIconResIds.add(R.string.health_news)
            } else if (tabType == TabType.Hot) {
                tabIconResIds.add(R.string.hot_topic)
            } else if (tabType == TabType.Recipe) {
                tabIconResIds.add(R.string.health_recipe)
            } else if (tabType == TabType.Sleep) {
                tabIconResIds.add(R.string.sleep_science)
            } else if (tabType == TabType.Faq) {
                tabIconResIds.add(R.string.faqs)
            } else if (tabType == TabType.Animal) {
                tabIconResIds.add(R.string.animals_sleep)
            }
        }

        val commonNavigator = CommonNavigator(requireAppActivity())
        // With adjust mode off, titles keep their own width and the strip scrolls horizontally
        // instead of splitting the width evenly.
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // Title count comes from the id list, so it must stay the same length as
                // tabFragments or a title would point at no page.
                return tabIconResIds.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // A 32 dp tall line with a 200 px corner radius draws a rounded pill behind the
                // selected title rather than a thin underline; yOffset shifts it by 3 dp.
                indicator.lineHeight = DisplayUtil.dpToPx(32f).toFloat()
                indicator.roundRadius = 200f
                indicator.yOffset = DisplayUtil.dpToPx(3f).toFloat()
                indicator.setColors(ContextCompat.getColor(context, R.color.bg_function_tab))
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val pagerTitleView = SimplePagerTitleView(context)
                pagerTitleView.text = getString(tabIconResIds[index])
                pagerTitleView.textSize = 14f
                pagerTitleView.setPadding(DisplayUtil.dpToPx(16f), 0, DisplayUtil.dpToPx(16f), 0)
                // Normal and selected colors are the same, so only the indicator pill marks the
                // current tab.
                pagerTitleView.normalColor = ContextCompat.getColor(context, R.color.text_sub)
                pagerTitleView.selectedColor = ContextCompat.getColor(context, R.color.text_sub)
                // Clicks go to TabTitleClickListener with the binding, the tab index and type 3,
                // not straight to the pager.
                pagerTitleView.setOnClickListener(
                    TabTitleClickListener(
                        mViewBind,
                        index,
                        this@HealthFragment,
                        3
                    )
                )
                return pagerTitleView
            }
        }
        mViewBind.magicIndicator.navigator = commonNavigator

        // Second pass builds one page per tab in the same order as the titles, giving each list
        // page 90 dp of bottom padding.
        for (tabType in tabs) {
            if (tabType == TabType.Science) {
                val commonFragment = CommonArticlesFragment.newInstance(
                    ArticlesType.ALL,
                    "Health_Post_",
                    CommonArticlesFragment.Source.HEALTH
                )
                commonFragment.bottomPadding = DisplayUtil.dpToPx(90f)
                tabFragments.add(commonFragment)
            } else if (tabType == TabType.Health) {
                val newsFragment = NewsFragment("Health_News_")
                newsFragment.paddingBottom = DisplayUtil.dpToPx(90f)
                tabFragments.add(newsFragment)
            } else if (tabType == TabType.Hot) {
                val commonFragment = NewsFragment("Health_News_")
                commonFragment.paddingBottom = DisplayUtil.dpToPx(90f)
                tabFragments.add(commonFragment)
            } else if (tabType == TabType.Recipe) {
                val commonFragment = RecipeFragment()
                tabFragments.add(commonFragment)
            } else if (tabType == TabType.Sleep) {
                // SleepFaqFragment arguments are passed as they stand; the Sleep, Faq and Animal
                // pages differ only in the second argument (2, 1, 3) and the event prefix.
                val sleepScience = SleepFaqFragment(6, 2, "Health_Sleep_", false, 5)
                sleepScience.bottomPadding = DisplayUtil.dpToPx(90f)
                tabFragments.add(sleepScience)
            } else if (tabType == TabType.Faq) {
                val sleepFag = SleepFaqFragment(6, 1, "Health_SleepFaq_", false, 5)
                sleepFag.bottomPadding = DisplayUtil.dpToPx(90f)
                tabFragments.add(sleepFag)
            } else if (tabType == TabType.Animal) {
                val animalScience = SleepFaqFragment(6, 3, "Animals_SciencePostList_", false, 5)
                animalScience.bottomPadding = DisplayUtil.dpToPx(90f)
                tabFragments.add(animalScience)
            }

        }


        decreaseSwipeSensitivity(mViewBind.viewPager)
        // Setting the limit to the page count keeps every tab page alive once created, so
        // switching tabs does not rebuild them.
        mViewBind.viewPager.offscreenPageLimit = tabFragments.size
        mViewBind.viewPager.initWithActivity(requireAppActivity(), tabFragments)
        // Forwards scroll state, offsets and selection to the magic indicator so the pill follows
        // the pager, including mid-swipe.
        mViewBind.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                mViewBind.magicIndicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                mViewBind.magicIndicator.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mViewBind.magicIndicator.onPageSelected(position)
                // position indexes both tabFragments and tabs, which holds only because both lists
                // were filled from the same tabs order.
                val fragment = tabFragments[position]
                if (tabs[position] == TabType.Health) {
                    // Selecting the Health tab passes 102 to ArticlesFragment.setCurrentType, as
                    // it stands.
                    ArticlesFragment.setCurrentType(102)
                }
                // Pages implementing ICheckAdShow are asked to show an ad every time they become
                // selected, not only the first time.
                if (fragment is ICheckAdShow) {
                    fragment.showAd()
                }
            }

        })

        // The let block ignores its receiver and just yields the binding's appBarLayout.
        val appBar = mViewBind.function2Binding.let {
            mViewBind.appBarLayout
        }
        appBar.addOnOffsetChangedListener(appBarOffsetListener)
        // post queues HealthFragmentTask with id 1 on the view's message queue, so it runs after
        // the rest of this initialization has finished.
        appBar.post(HealthFragmentTask(this, 1))
    }

    // Opens the tracker when records from the last 30 days exist, otherwise the input screen.
    class HeartRateLoader(private val fragment: HealthFragment) {
        /**
         * Queries heart rate records from 30 days ago to now on whatever dispatcher calls this,
         * then switches to Main because activities must be started on the UI thread;
         * requireActivity throws if the fragment has been detached by then.
         */
        suspend fun load() {
            val startTime = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(30)
            val endTime = System.currentTimeMillis()
            val heartRateList = SQLDatabase.getInstance().heartRateDao()
                .query(startTime, endTime)

            withContext(Dispatchers.Main) {
                if (!heartRateList.isNullOrEmpty()) {
                    HeartRateTrackerActivity.start(fragment.requireActivity())
                } else {
                    HeartRateActivity.start(
                        fragment.requireActivity(),
                        source = HeartRateActivity.Companion.Source.Health
                    )
                }
            }
        }
    }


    /**
     * Same choice as HeartRateLoader for blood pressure: a non-empty list from the last 30 days
     * opens PressureRecordActivity, otherwise PressureAddActivity in ADD mode from Health.
     */
    class PressureLoader(private val fragment: HealthFragment) {
        suspend fun load() {
            val endTime = System.currentTimeMillis()
            // Only the start time reaches the query; endTime serves just to derive it, as now
            // minus 30 x 86,400,000 ms.
            val startTime = endTime - TimeUnit.DAYS.toMillis(30)
            val pressureList = SQLDatabase.getInstance().pressureDao()
                .queryPressureByTime(startTime)

            withContext(Dispatchers.Main) {
                if (!pressureList.isNullOrEmpty()) {
                    PressureRecordActivity.start(fragment.requireActivity())
                } else {
                    PressureAddActivity.start(
                        fragment.requireActivity(),
                        PressureAddActivity.Companion.DealType.ADD,
                        PressureAddActivity.Companion.FromType.Health
                    )
                }
            }
        }
    }

    /**
     * Blood glucose version of the same check; the add screen is opened with FromType.HOME.
     */
    class GlucoseLoader(private val fragment: HealthFragment) {
        suspend fun load() {
            val startTime = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(30)
            val glucoseList = SQLDatabase.getInstance().bloodGlucoseDao()
                .queryByTime(startTime)

            withContext(Dispatchers.Main) {
                // A null result and an empty list both lead to the add screen, because
                // isNullOrEmpty treats them the same.
                if (!glucoseList.isNullOrEmpty()) {
                    GlucoseTrackerActivity.start(fragment.requireActivity())
                } else {
                    GlucoseAddActivity.start(
                        fragment.requireActivity(),
                        GlucoseAddActivity.Companion.DealType.ADD,
                        GlucoseAddActivity.Companion.FromType.HOME
                    )
                }
            }
        }
    }

    /**
     * Removed ads hide the slot; otherwise the slot is shown and, while any part of it is on
     * screen, showNative is called once, with the root's tag set to true as the already-requested
     * mark.
     */
    fun checkShowNative() {
        val rect = Rect()
        val viewItem = mViewBind

        viewItem.coordinatorLayout.getHitRect(rect)

        if (UserControl.isAdRemoved()) {
            viewItem.bigPlaceholderBinding.root.visibility = View.GONE
        } else {
            viewItem.bigPlaceholderBinding.root.visibility = View.VISIBLE
            val placeholder = viewItem.bigPlaceholderBinding
            run {
                val containerView = placeholder.root
                // True when any part of the slot lies inside the visible area; the result drives
                // both requesting an ad and resetting the tag.
                val isVisible = containerView.getLocalVisibleRect(rect)
                if (isVisible) {
                    // Once onShown has hidden contentLayout, another show is attempted only if a
                    // native ad is ready; since run is inline, this return leaves checkShowNative
                    // with the tag unchanged.
                    if (placeholder.contentLayout.visibility != View.VISIBLE && !AdControl.isAdReady(ADType.NATIVE)) {
                        return
                    }
                    // The tag stops repeated requests while the slot stays visible; it is reset to
                    // false when the slot leaves the screen, so coming back into view requests
                    // again.
                    if (containerView.tag != true) {
                        containerView.tag = true
                        AdControl.showNative(
                            placeholder.infoLayout,
                            NativeType.NativeBig2, "Health", HealthHideAction(viewItem),
                            object : SimpleAdShowCallBack() {
                                // Closing the ad keeps the slot root visible rather than
                                // collapsing it.
                                override fun onClose() {
                                    viewItem.bigPlaceholderBinding.root.visibility = View.VISIBLE
                                }

                                override fun onShown(
                                    platform: Platform,
                                    placementId: String,
                                    price: Double,
                                    isBidding: Boolean,
                                    type: ADType
                                ) {
                                    // Hides contentLayout once an ad is shown, which makes the
                                    // readiness check above apply on later visits.
                                    viewItem.bigPlaceholderBinding.contentLayout.visibility =
                                        View.GONE
                                }
                            }
                        )
                    }
                } else {
                    containerView.tag = false
                }
            }
        }
    }

    fun scheduleNativeCheck() {
        // The delay is 3000 minus the current clock time, floored at 0: a clock reading of 1000 ms
        // would give 2000 ms and post task 2 on the app bar, while any reading at or past 3000
        // gives 0 and runs checkShowNative at once.
        val remain = Math.max(0L, 3000 - System.currentTimeMillis())
        if (remain > 0) {
            mViewBind.appBarLayout.postDelayed(HealthFragmentTask(this, 2), remain)
        } else {
            checkShowNative()
        }
    }

}
