/*
 * Runs the home sleep screen. The header shows the saved bedtime and wake-up alarms, the planned
 * sleep length and a greeting that depends on the time of day. Below it sits a tabbed pager of
 * audio and content pages. initView creates three fixed pages at once, then reads the meditation
 * and story repositories on the IO dispatcher. Back on the main thread it appends the optional
 * pages and a dream page, and only then wires the tab indicator and ViewPager2. The categories and
 * pages lists are kept in step, so index i names and shows the same tab, and child pages report
 * back through IAdCheck.
 */
package com.health.sleeptracker.ui.sleep

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.R
import com.health.sleeptracker.business.meditation.MeditationRepository
import com.health.sleeptracker.business.meditation.ui.MeditationFragment
import com.health.sleeptracker.business.plan.ui.AppBarOffsetListener
import com.health.sleeptracker.business.plan.widget.PlanEnterView
import com.health.sleeptracker.business.story.StoryRepository
import com.health.sleeptracker.business.story.ui.StoryFragment
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.callback.IAdCheck
import com.health.sleeptracker.databinding.FragmentHomeSleepBinding
import com.health.sleeptracker.event.DateFormatChangeEvent
import com.health.sleeptracker.ext.decreaseSwipeSensitivity
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.ext.initWithActivity
import com.health.sleeptracker.notify.NotificationUtils
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.dialog.MainDialogActionHandler
import com.health.sleeptracker.ui.dream.DreamDetailActivity
import com.health.sleeptracker.ui.dream.DreamFragment
import com.health.sleeptracker.ui.main.home.HomeSetupAction
import com.health.sleeptracker.ui.sleep.music.activity.MusicMainCategory
import com.health.sleeptracker.ui.sleep.music.activity.MusicPageLocation
import com.health.sleeptracker.ui.sleep.music.fragment.MusicFragment
import com.health.sleeptracker.ui.sleep.mymusic.fragment.MyMusicFragment
import com.health.sleeptracker.ui.sleep.noise.fragment.WhiteNoiseFragment
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener
import com.ui.basers.util.DisplayUtil
import app.click.ViewClickHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import java.util.Calendar
import java.util.Date

class HomeSleepFragment : BaseFragment<HomeSleepViewModel>(), IAdCheck {

    /**
     * Passes a finished ad check on to the page the pager is showing, but only when that page
     * implements IAdCheck. The guard returns early if the binding has not yet been set by
     * createContentView.
     */
    override fun onAdCheckFinished() {
        if (!this::mViewBind.isInitialized) {
            return
        }
        val currentFragment = pages[mViewBind.viewPager.currentItem]

        if (currentFragment is IAdCheck) {
            currentFragment.onAdCheckFinished()
        }

    }

    /**
     * The argument is matched against each category's titleRes, not against a pager index. The
     * result is true only when that category's tab is on screen. With no matching category,
     * firstOrNull yields null and indexOf(null) yields -1, so the result is false for any
     * non-negative current item.
     */
    override fun isAdAvailable(position: Int): Boolean {
        val mainCategory = mViewBind.viewPager.currentItem == categories.indexOf(
            categories.firstOrNull { it.titleRes == position }
        )
        return mainCategory
    }

    lateinit var mViewBind: FragmentHomeSleepBinding
    var sleepMode = 0
    var lastSelectedId: Int? = null


    /**
     * Holds the tab order. initView resets it to these three and appends more. Each entry must sit
     * at the same index as its page in pages, because titles, ad checks and the default page all
     * look things up by that index.
     */
    private val categories = arrayListOf(
        MusicMainCategory.MY_MUSIC,
        MusicMainCategory.WHITE_NOISE,
        MusicMainCategory.AIDS_MUSIC
    )

    /**
     * Page fragments in tab order. initView replaces this list, and the pager's adapter receives a
     * copy of it.
     */
    var pages = ArrayList<Fragment>()

    /**
     * Resolved once, on first use in initView. When it is null, every page gets a null subcategory
     * and the pager opens on the default page.
     */
    private val pageLocation: MusicPageLocation? by lazy { HomeSetupAction(this, 14).invoke() as MusicPageLocation? }

    /**
     * Added to the app bar in initView and removed in onDestroyView, so each view instance
     * registers it once.
     */
    private val appBarListener = AppBarOffsetListener(this, 1)

    /**
     * Redraws the alarm texts whenever a DateFormatChangeEvent is posted, observed with the
     * CREATED lifecycle state on Dispatchers.Main.immediate. A switch between 12- and 24-hour
     * display therefore shows without waiting for a resume.
     */
    override fun initListeners() {
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this,
            DateFormatChangeEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { _: DateFormatChangeEvent ->
            refreshTimeDisplay()
        }
    }

    override fun createContentView(
            inflater: LayoutInflater,
            container: ViewGroup?
    ): View {
        mViewBind = FragmentHomeSleepBinding.inflate(
            layoutInflater
        )
        return mViewBind.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mViewBind.appBarLayout.removeOnOffsetChangedListener(appBarListener)
    }

    override fun onResume() {
        super.onResume()
        refreshTimeDisplay()
        val fourthBoldButton = mViewBind.fourthBoldText

        // The three ranges together cover hours 0 to 23. The fallback title is used only when
        // every isCurrentHour call returns false, which happens if reading the hour throws or the
        // hour changes between calls. For example, 17:59 on the first check and 18:00 on the next
        // two reaches the fallback.
        fourthBoldButton.text = when {
            isCurrentHour { it < 6 || it >= 18 } -> resources.getString(R.string.moonhome_bed_title)
            isCurrentHour { it in 6..11 } -> resources.getString(R.string.moonhome_wake_title)
            isCurrentHour { it in 12..17 } -> resources.getString(R.string.moonhome_sleeping)
            else -> resources.getString(R.string.moonhome_rise)
        }

    }

    // Checks the current hour of day; a failure counts as no match
    private fun isCurrentHour(check: (Int) -> Boolean): Boolean {
        // Each call reads the clock afresh, so a caller testing several ranges may see different
        // hours. HOUR_OF_DAY runs from 0 to 23 in the default time zone.
        val currentTimeMillis = System.currentTimeMillis()
        return try {
            val calendar = Calendar.getInstance()
            calendar.time = Date(currentTimeMillis)
            check(calendar.get(Calendar.HOUR_OF_DAY))
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Both the header row and the tab strip are pushed below the status bar by its height.
        mViewBind.relativeLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = NewBarUtils.getStatusBarHeight(requireContext())
        }

        mViewBind.magicIndicator.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = NewBarUtils.getStatusBarHeight(requireContext())
        }

        mViewBind.topLinearLayout.setDebouncedClickListener(HomeSleepClickHandler(this, 0))
        mViewBind.bottomLinearLayout.setDebouncedClickListener(HomeSleepClickHandler(this, 1))
        mViewBind.imageView.setDebouncedClickListener(HomeSleepClickHandler(this, 2))
        mViewBind.middleLinearLayout.setDebouncedClickListener(MainDialogActionHandler(28))
        mViewBind.firstText.text = resources.getString(R.string.sleep) + ">"
        mViewBind.secondText.text = resources.getString(R.string.wakeup) + ">"
        // The fixed pages are created in tab order (my music, white noise, then music) to match
        // the three categories reset below. Only the music and noise pages report ad checks back
        // to this fragment.
        val myMusic = MyMusicFragment.newInstance(pageLocation?.myMusicCategory).apply {
            transparentIndicator = true
        }

        val music = MusicFragment.newInstance(
            MusicFragment.SOURCE_HOME_SLEEP,
            pageLocation?.musicCategory
        ).apply {
            adCheck = this@HomeSleepFragment
            transparentBackground = true
        }
        val noise = WhiteNoiseFragment.newInstance(
            MusicFragment.SOURCE_HOME_SLEEP,
            pageLocation?.noiseCategory
        ).apply {
            adCheck = this@HomeSleepFragment
            transparentBackground = true
        }

        pages = arrayListOf(
            myMusic,
            noise,
            music
        )
        // Resets the list to the three fixed tabs, so the optional tabs appended later start at
        // index 3 and line up with pages.
        categories.clear()
        categories.addAll(
            listOf(
                MusicMainCategory.MY_MUSIC,
                MusicMainCategory.WHITE_NOISE,
                MusicMainCategory.AIDS_MUSIC
            )
        )

        // Repository reads run on the IO dispatcher. All list and view changes wait for the
        // withContext(Dispatchers.Main) block, so categories and pages are only changed on the
        // main thread.
        lifecycleScope.launch(Dispatchers.IO) {

            // Page shown when no location is given
            var currentPosition = 2

            // The meditation tab is shown when either the guide list or the sleep meditation list
            // is non-empty. The sleep list is read only when the guide list is empty.
            var hasGuideMeditation =
                MeditationRepository.getSortMeditationListOrDefault(
                    MeditationRepository.MeditationCategory.GUIDE_MEDITATION
                ).size.let {
                    if (it > 0) true else {
                        MeditationRepository.getSortMeditationListOrDefault(
                            MeditationRepository.MeditationCategory.SLEEP_MEDITATION
                        ).size.let {
                            it > 0
                        }
                    }
                }


            val hasStory = StoryRepository.getStoryList().size > 0

            withContext(Dispatchers.Main) {

                // Optional tabs are appended in a fixed order: meditation, then story, then dream.
                // Each category is added together with its page, so there are four to six tabs.
                if (hasGuideMeditation){
                    categories.add(MusicMainCategory.MEDITATION)
                    pages.add(MeditationFragment.newInstance(MusicFragment.SOURCE_HOME_SLEEP)
                        .also {
                            it.adCheck = this@HomeSleepFragment
                            it.transparentBackground = true
                        }
                    )
                }

                if (hasStory) {
                    categories.add(MusicMainCategory.STORY)
                    pages.add(
                        StoryFragment.newInstance(MusicFragment.SOURCE_HOME_SLEEP).also {
                            it.adCheckCallback = this@HomeSleepFragment
                        }
                    )
                }


                categories.add(MusicMainCategory.DREAM)
                pages.add(DreamFragment.newInstance(DreamDetailActivity.Source.HomeSleep).also {
                    it.adCheck = this@HomeSleepFragment
                })

                mViewBind.magicIndicator.run {
                    navigator = CommonNavigator(
                        requireAppActivity()
                    ).apply {
                        // With adjust mode off, the strip is not stretched to divide its width
                        // equally among the tabs.
                        isAdjustMode = false
                        adapter = object :
                            CommonNavigatorAdapter() {
                            // Read live from categories, which is already complete when this
                            // adapter is created.
                            override fun getCount(): Int {
                                return categories.size
                            }

                            override fun getIndicator(context: Context): IPagerIndicator {
                                // A 30dp line with a 200 radius draws a rounded pill behind the
                                // title rather than a thin underline. The 3dp offset lifts it from
                                // the bottom edge.
                                val indicator = LinePagerIndicator(context)
                                indicator.setLineHeight(DisplayUtil.dpToPx(30F).toFloat())
                                indicator.setRoundRadius(200f)
                                indicator.setYOffset(DisplayUtil.dpToPx(3F).toFloat())
                                indicator.setColors(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.colorAccent
                                    )
                                )
                                return indicator
                            }

                            override fun getTitleView(
                                context: Context,
                                index: Int
                            ): IPagerTitleView {
                                val titleView = SimplePagerTitleView(context)
                                titleView.text =
                                    getStringRes(categories[index].titleRes)
                                titleView.textSize = 16F
                                titleView.gravity = Gravity.CENTER
                                titleView.setPadding(DisplayUtil.dpToPx(12F), 0, DisplayUtil.dpToPx(12F), 0)
                                // The normal and selected colours are both white, so only the
                                // moving indicator marks the current tab.
                                titleView.normalColor =
                                    ContextCompat.getColor(context, R.color.white)
                                titleView.selectedColor =
                                    ContextCompat.getColor(
                                        context,
                                        R.color.white
                                    )
                                titleView.setOnClickListener(ViewClickHandler(mViewBind, index, this@HomeSleepFragment, 4))
                                return titleView
                            }

                        }
                    }
                }


                mViewBind.viewPager.apply {
                    // 调整 ViewPager2 的滑动灵敏度
                    this.decreaseSwipeSensitivity()
                    // The offscreen limit equals the page count, so every page stays alive once
                    // created and switching tabs does not recreate it.
                    this.offscreenPageLimit = pages.size
                    // The adapter gets a copy of pages taken after all the optional pages were
                    // added.
                    this.initWithActivity(
                        requireAppActivity(),
                        ArrayList(pages)
                    )

                    this.registerOnPageChangeCallback(
                        object : ViewPager2.OnPageChangeCallback() {
                            // Each pager callback is forwarded to the indicator, so the tab strip
                            // scrolls and highlights in step with swipes.
                            override fun onPageScrollStateChanged(state: Int) {
                                super.onPageScrollStateChanged(state)

                                mViewBind.magicIndicator.onPageScrollStateChanged(state)
                            }

                            override fun onPageScrolled(
                                position: Int,
                                positionOffset: Float,
                                positionOffsetPixels: Int
                            ) {
                                super.onPageScrolled(
                                    position,
                                    positionOffset,
                                    positionOffsetPixels
                                )
                                mViewBind.magicIndicator.onPageScrolled(
                                    position,
                                    positionOffset,
                                    positionOffsetPixels
                                )
                            }

                            override fun onPageSelected(position: Int) {
                                super.onPageSelected(position)

                                mViewBind.magicIndicator.onPageSelected(position)

                                // The page itself is not used, because onAdCheckFinished looks up
                                // the pager's current page and passes the ad check on.
                                pages[position].let {
                                    onAdCheckFinished()
                                }

                            }
                        }
                    )
                    // 设置默认页面
                    pageLocation?.let {
                        // The callback is registered before this jump so that the jump reaches
                        // both the indicator and the ad check. For example, a location naming
                        // WHITE_NOISE gives index 1.
                        currentPosition = categories.indexOf(it.mainCategory)
                    }
                    this.currentItem = currentPosition

                }

            }
        }


        //appbar
        mViewBind.appBarLayout.addOnOffsetChangedListener(appBarListener)
        //PlanView init
        mViewBind.planEnterView.setup(
            this,
            10,
            PlanEnterView.Source.Sleep
        )

    }


    /**
     * Fills the header from CacheControl: bedtime and wake-up texts, planned sleep length and the
     * two hands of the circular picker. It runs on every resume and every date-format event, so
     * each run must undo what an earlier run changed. That is why the text sizes go back to 22
     * before the no-reminder branches may shrink them to 11.
     */
    fun refreshTimeDisplay(){
        /*******时间选择模块**********/
        val sleepHour = DateUtils.getHourOfDay(Date(CacheControl.sleepAlarmTime))
        val sleepMinute = DateUtils.getMinute(Date(CacheControl.sleepAlarmTime))
        val wakeupHour = DateUtils.getHourOfDay(Date(CacheControl.wakeupAlarmTime))
        val wakeupMinute = DateUtils.getMinute(Date(CacheControl.wakeupAlarmTime))

        // timeUnit 0 selects 12-hour display with an AM or PM suffix. Any other value gives
        // 24-hour text with no suffix.
        val sleepPeriod = if (CacheControl.timeUnit == 0)(if (sleepHour >= 12) " PM" else " AM") else ""
        val wakeupPeriod = if (CacheControl.timeUnit == 0)(if (wakeupHour >= 12) " PM" else " AM") else ""
        val sleepHourStr =
            if (sleepHour < 10)
                // In 12-hour mode, hour 0 shows as 12 AM, 7 as 07 AM and 23 as 11 PM. In 24-hour
                // mode, hours under 10 gain a leading zero, so 7 shows as 07. The wake-up hour
                // below follows the same rules.
                sleepHour.run{
                    if(CacheControl.timeUnit == 0){
                        if(sleepHour == 0)(sleepHour+12).toString()
                        else "0$this"
                }
                    else
                    "0$this"
                }
            else
                sleepHour.run{
                    if(CacheControl.timeUnit == 0){
                        if(sleepHour>12)(sleepHour-12).toString()
                        else this.toString()
                    }
                    else
                        this.toString()
                }
        val sleepMinuteStr = if (sleepMinute < 10) "0$sleepMinute" else sleepMinute.toString()
        val wakeupHourStr =
            if (wakeupHour < 10)
                wakeupHour.run{
                    if(CacheControl.timeUnit == 0){
                        if(wakeupHour == 0)(wakeupHour+12).toString()
                        else "0$this"
                    }
                    else "0$this"
                }
            else
                wakeupHour.run{
                    if(CacheControl.timeUnit == 0){
                        if(wakeupHour>12)(wakeupHour-12).toString()
                        else this.toString()
                    }
                    else
                        this.toString()
                }
        val wakeupMinuteStr = if (wakeupMinute < 10) "0$wakeupMinute" else wakeupMinute.toString()

        mViewBind.secondBoldText.textSize = 22f
        mViewBind.thirdBoldText.textSize = 22f
        mViewBind.secondBoldText.text = "$sleepHourStr:$sleepMinuteStr$sleepPeriod"
        mViewBind.thirdBoldText.text = "$wakeupHourStr:$wakeupMinuteStr$wakeupPeriod"
        val minute:Int
        // The minute part borrows an hour when the wake minute is the smaller one. For example,
        // bedtime 23:30 and wake-up 07:15 give 15 + 60 - 30 = 45 minutes and a borrow of 1.
        minute = if (wakeupMinute >= sleepMinute)(wakeupMinute-sleepMinute)
        else (wakeupMinute+60-sleepMinute)
        val minuteSubtracted = if (wakeupMinute >= sleepMinute)(0)
        else (1)
        val hour:Int
        // The span wraps past midnight when bedtime's hour is later, or is the same hour with a
        // later minute. In the example this gives 7 + 24 - 23 - 1 = 7, so 7 h 45 min. Equal times
        // give 0 h 0 min, while 07:30 to 07:10 gives 23 h 40 min.
        hour = if(sleepHour>=wakeupHour && (sleepHour!=wakeupHour||(wakeupMinute<sleepMinute)))(wakeupHour+24-sleepHour-minuteSubtracted)
        else(wakeupHour-sleepHour-minuteSubtracted)



        //用户没开启提示音
        if(!CacheControl.wakeAlarmOn || !NotificationUtils.areNotificationsActive(requireContext()))
        {
            // A disabled alarm or inactive notifications replaces that time with the no-reminder
            // text at a smaller size. The duration below does not depend on the notification
            // state.
            mViewBind.thirdBoldText.textSize = 11f
            mViewBind.thirdBoldText.text =getStringRes(R.string.homesleep_noremind)
        }

        if(!CacheControl.sleepAlarmOn || !NotificationUtils.areNotificationsActive(requireContext()))
        {
            mViewBind.secondBoldText.textSize = 11f
            mViewBind.secondBoldText.text =getStringRes(R.string.homesleep_noremind)
        }



        // The length is shown only when both alarms are on. Otherwise both numbers read 0, even if
        // times are stored.
        if(CacheControl.wakeAlarmOn && CacheControl.sleepAlarmOn)
        {
            mViewBind.firstBoldText.text =
                String.format(getStringRes(R.string.time_middle),hour.toString(), minute.toString())
        }
        else
        {
            mViewBind.firstBoldText.text =
                String.format(getStringRes(R.string.time_middle),"0", "0")

        }




        /*******圆圈时间选择器**********/
        val sleepDateInMillis = CacheControl.sleepAlarmTime
        val wakeupDateInMillis = CacheControl.wakeupAlarmTime


        mViewBind.sleepWakeView.run {
            // The circular picker takes positions on a 12-hour dial as fractional hours. For
            // example, 23:30 becomes 11 + 0.5 = 11.5 and 07:15 becomes 7.25.
            this.sleepHour = (Calendar.getInstance().apply{
                timeInMillis = sleepDateInMillis
            }).run{
                get(Calendar.HOUR_OF_DAY)%12 + get(Calendar.MINUTE).div(60f)
            }

            this.wakeHour = (Calendar.getInstance().apply{
                timeInMillis = wakeupDateInMillis
            }).run{
                get(Calendar.HOUR_OF_DAY)%12 + get(Calendar.MINUTE).div(60f)
            }
            // Redraws the picker with the two new hand positions.
            invalidate()
        }


    }
}
