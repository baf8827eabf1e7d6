/*
 * Bottom-sheet dialog that pages through feature promotion fragments in a ViewPager2, with a
 * native ad area below. setupViews chooses which pages to build from CacheControl flags and, when
 * every feature flag is set, from a per-day counter in MMKV. It then opens at the page named by
 * the persisted funcPage, and each page selection stores the name of the following page so the
 * next dialog starts there. Every page gets dismissIfBound as its close callback. On dismiss, the
 * activity-scoped FuncViewModel shared with the pages is cleared.
 */
package com.health.sleeptracker.ui.exit

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.health.sleeptracker.R
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.DialogFuncBinding
import com.health.sleeptracker.ext.decreaseSwipeSensitivity
import com.health.sleeptracker.ext.getColor
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment
import com.health.sleeptracker.ui.exit.viewmodel.FuncViewModel
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.MMKVUtils
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

class FuncDialog(@JvmField val onConfirm: () -> Unit = {}) : BaseBottomDialogFragment() {
    companion object {
        /**
         * Bumps today's counter before construction; with the second bump in setupViews's all-used
         * branch, one dialog can move it by two. For example, with the counter at 4, this makes it
         * 5, setupViews reads 5 (≤ 5, first group) and then stores 6.
         */
        fun newInstance(function: () -> Unit): FuncDialog {
            funcCount++
            return FuncDialog(function)
        }
        // Counter is stored per calendar day
        var funcCount: Int
            get() = MMKVUtils.getIntWithDefault(0, "FuncDialog_" + DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd"), true)
            set(value) = MMKVUtils.putInt(value, "FuncDialog_" + DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd"), true)
        /**
         * Name of the page to open on next show; defaults to "SleepMonitor", which is the first
         * candidate in both page orderings of setupViews.
         */
        var funcPage : String
            get() = MMKVUtils.getStringWithDefault("FuncPage", "SleepMonitor", true)
            set(value) = MMKVUtils.putString("FuncPage", value, true)

        /**
         * True only when the sleep monitor is marked used and all fifteen listed MMKV flags are
         * true; a missing key counts as false, so any single unused feature makes this false.
         */
        fun isFuncAllUsed() : Boolean {
            return (CacheControl.isUseSleepMonitor() &&
                    MMKVUtils.getBoolean("key_use_music", false, true) &&
                    MMKVUtils.getBoolean("key_use_WhiteNoise", false, true) &&
                    MMKVUtils.getBoolean("key_use_HR", false, true) &&
                    MMKVUtils.getBoolean("key_use_BP", false, true) &&
                    MMKVUtils.getBoolean("key_use_Dreams", false, true) &&
                    MMKVUtils.getBoolean("key_use_Aofbook", false, true) &&
                    MMKVUtils.getBoolean("key_use_Steps", false, true) &&
                    MMKVUtils.getBoolean("key_use_Story", false, true) &&
                    MMKVUtils.getBoolean("key_use_SleepTest", false, true) &&
                    MMKVUtils.getBoolean("key_use_Meditate", false, true) &&
                    MMKVUtils.getBoolean("key_use_Breathe", false, true) &&
                    MMKVUtils.getBoolean("key_use_Water", false, true) &&
                    MMKVUtils.getBoolean("key_use_Science", false, true) &&
                    MMKVUtils.getBoolean("key_use_BloodSugar", false, true) &&
                    MMKVUtils.getBoolean("key_use_Horoscope", false, true))
        }
    }

    /** The pages' close callback under its first-commit name (PageListBuilder). */
    fun goNextPageClosePage() = dismissIfBound()

    // Dismisses only while binding is non-null, which is from createContentView until onDestroy; a
    // page's close callback arriving after that does nothing.
    private fun dismissIfBound() {
        if (binding != null) dismiss()
    }

    // Lazy so requireActivity() is first called when the dialog is attached; it yields the same
    // activity-scoped instance the pages use.
    private val viewModel: FuncViewModel by lazy {
        ViewModelProvider(requireActivity()).get(FuncViewModel::class.java)
    }
    private var binding: DialogFuncBinding? = null

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = DialogFuncBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    // Readable from outside but replaced only in setupViews, after the local list is fully built.
    var pages: ArrayList<Fragment> = arrayListOf()
        private set
    private var pageItems: ArrayList<Pair<String, Int>> = arrayListOf()

    // The click lambdas below read the pages property, not the local list declared later, so they
    // wrap by the final page count; e.g. with 5 pages, Next from index 4 goes to 0.
    override fun setupViews(savedInstanceState: Bundle?) {
        binding?.run {
            topIcon.setOnClickListener {
                dismiss()
            }

            rightIcon.setDebouncedClickListener {
                vp.currentItem = (vp.currentItem + 1) % pages.size
            }

            bottomIcon.setDebouncedClickListener {
                vp.currentItem = (vp.currentItem + 1) % pages.size
            }
        }
        // Built in locals first so the properties and the adapter see only the finished lists;
        // pages and pageItems are always added in pairs, keeping their indexes aligned.
        val pages = ArrayList<Fragment>()
        val pageItems = ArrayList<Pair<String, Int>>()
        // When every feature has been used, only one group of up to five pages is shown, chosen by
        // today's counter: up to 5 gives the first group, 6 to 10 the second, above 10 the third.
        if (isFuncAllUsed()) {
            if (funcCount <= 5) {
                if (CacheControl.isUseSleepMonitor()){
                    pages.add(FuncSleepMonitorFragment.newInstance(::dismissIfBound))
                    pageItems.add(Pair("SleepMonitor", R.drawable.home_icon_shuimianjiance))
                }
                if ( CacheControl.isUseMusic()) {
                    pages.add(FuncAidsFragment.newInstance("Music", ::dismissIfBound))
                    pageItems.add(Pair("Music", R.drawable.home_icon_yinyue))
                }
                if (CacheControl.isUseHR()) {
                    pages.add(FuncHrFragment.newInstance(::dismissIfBound))
                    pageItems.add(Pair("HR", R.drawable.heart_rate))
                }
                if (CacheControl.isUseBP()) {
                    pages.add(FuncBpFragment.newInstance(::dismissIfBound))
                    pageItems.add(Pair("BP", R.drawable.home_icon_xueya))
                }
                if (CacheControl.isUseDreams()) {
                    pages.add(FuncDreamsFragment.newInstance(::dismissIfBound))
                    pageItems.add(Pair("Dreams", R.drawable.func_icon_dream))
                }
            } else if (funcCount <= 10) {
                if (CacheControl.isUseAofbook()) {
                    pages.add(FuncAnswerFragment.newInstance(::dismissIfBound))
                    pageItems.add(Pair("Aofbook", R.drawable.go_icon_diantaosha))
                }
                if (CacheControl.isUseSteps()) {
                    pages.add(FuncStepFragment.newInstance(::dismissIfBound))
                    pageItems.add(Pair("Steps", R.drawable.home_icon_sleep_bushu))
                }
                if (CacheControl.isUseStory()) {
                    pages.add(FuncAidsFragment.newInstance("Story", ::dismissIfBound))
                    pageItems.add(Pair("Story", R.drawable.envelope))
                }
                if (CacheControl.isUseSleepTest()) {
                    pages.add(FuncSleepTestFragment.newInstance(::dismissIfBound))
                    pageItems.add(Pair("SleepTest", R.drawable.home_icon_shuimianceshi))
                }
                if (CacheControl.isUseMeditate()) {
                    pages.add(FuncAidsFragment.newInstance("Meditate", ::dismissIfBound))
                    pageItems.add(Pair("Meditate", R.drawable.home_icon_mediate))
                }
            } else {
                if (CacheControl.isUseBreathe()) {
                    pages.add(FuncBreathFragment.newInstance(::dismissIfBound))
                    pageItems.add(Pair("Breathe", R.drawable.home_icon_tuna_new))
                }
                if (CacheControl.isUseWater()) {
                    pages.add(FuncWaterFragment.newInstance(::dismissIfBound))
                    pageItems.add(Pair("Water", R.drawable.home_icon_daotiantianshui))
                }
                if (CacheControl.isUseScience()) {
                    pages.add(FuncScienceFragment.newInstance(::dismissIfBound))
                    pageItems.add(Pair("Science", R.drawable.home_icon_kxsp))
                }
                if (CacheControl.isUseBloodSugar()) {
                    pages.add(FuncBloodSugarFragment.newInstance(::dismissIfBound))
                    pageItems.add(Pair("BloodSugar", R.drawable.home_icon_xuetang))
                }
                if (CacheControl.isUseHoroscope()) {
                    pages.add(FuncHoroscopeFragment.newInstance(::dismissIfBound))
                    pageItems.add(Pair("Horoscope", R.drawable.home_icon_yunshi))
                }
            }
            // Second increment for this showing, so later dialogs today move through the groups
            // faster.
            funcCount++
        } else {
            // Not every feature used yet: offer each of the fifteen candidate pages in a fixed
            // order, each only when its CacheControl flag allows it.
            if (CacheControl.isUseSleepMonitor()){
                pages.add(FuncSleepMonitorFragment.newInstance(::dismissIfBound))
                pageItems.add(Pair("SleepMonitor", R.drawable.home_icon_shuimianjiance))
            }
            if ( CacheControl.isUseMusic()) {
                pages.add(FuncAidsFragment.newInstance("Music", ::dismissIfBound))
                pageItems.add(Pair("Music", R.drawable.home_icon_yinyue))
            }
            if (CacheControl.isUseHR()) {
                pages.add(FuncHrFragment.newInstance(::dismissIfBound))
                pageItems.add(Pair("HR", R.drawable.heart_rate))
            }
            if (CacheControl.isUseBP()) {
                pages.add(FuncBpFragment.newInstance(::dismissIfBound))
                pageItems.add(Pair("BP", R.drawable.home_icon_xueya))
            }
            if (CacheControl.isUseDreams()) {
                pages.add(FuncDreamsFragment.newInstance(::dismissIfBound))
                pageItems.add(Pair("Dreams", R.drawable.func_icon_dream))
            }
            if (CacheControl.isUseAofbook()) {
                pages.add(FuncAnswerFragment.newInstance(::dismissIfBound))
                pageItems.add(Pair("Aofbook", R.drawable.go_icon_diantaosha))
            }
            if (CacheControl.isUseSteps()) {
                pages.add(FuncStepFragment.newInstance(::dismissIfBound))
                pageItems.add(Pair("Steps", R.drawable.home_icon_sleep_bushu))
            }
            if (CacheControl.isUseStory()) {
                pages.add(FuncAidsFragment.newInstance("Story", ::dismissIfBound))
                pageItems.add(Pair("Story", R.drawable.envelope))
            }
            if (CacheControl.isUseSleepTest()) {
                pages.add(FuncSleepTestFragment.newInstance(::dismissIfBound))
                pageItems.add(Pair("SleepTest", R.drawable.home_icon_shuimianceshi))
            }
            if (CacheControl.isUseMeditate()) {
                pages.add(FuncAidsFragment.newInstance("Meditate", ::dismissIfBound))
                pageItems.add(Pair("Meditate", R.drawable.home_icon_mediate))
            }
            if (CacheControl.isUseBreathe()) {
                pages.add(FuncBreathFragment.newInstance(::dismissIfBound))
                pageItems.add(Pair("Breathe", R.drawable.home_icon_tuna_new))
            }
            if (CacheControl.isUseWater()) {
                pages.add(FuncWaterFragment.newInstance(::dismissIfBound))
                pageItems.add(Pair("Water", R.drawable.home_icon_daotiantianshui))
            }
            if (CacheControl.isUseScience()) {
                pages.add(FuncScienceFragment.newInstance(::dismissIfBound))
                pageItems.add(Pair("Science", R.drawable.home_icon_kxsp))
            }
            if (CacheControl.isUseBloodSugar()) {
                pages.add(FuncBloodSugarFragment.newInstance(::dismissIfBound))
                pageItems.add(Pair("BloodSugar", R.drawable.home_icon_xuetang))
            }
            if (CacheControl.isUseHoroscope()) {
                pages.add(FuncHoroscopeFragment.newInstance(::dismissIfBound))
                pageItems.add(Pair("Horoscope", R.drawable.home_icon_yunshi))
            }
        }
        val curFuncPage = funcPage
        // Start on the stored page, but fall back to index 0 when its name is not among today's
        // pages or is the last one. E.g. with [SleepMonitor, Music, HR], "Music" gives 1 while
        // "HR" or "Water" gives 0.
        var curIndex = pageItems.indexOfFirst { it.first == curFuncPage }
        if (pageItems.last().first == curFuncPage || curIndex < 0) {
            curIndex = 0
        }
        this@FuncDialog.pages = pages
        this@FuncDialog.pageItems = pageItems

        binding?.run {
            vp.decreaseSwipeSensitivity()
            // Keeps one neighbouring page on each side created and attached.
            vp.offscreenPageLimit = 1
            val adapter = object : FragmentStateAdapter(this@FuncDialog) {
                // Fragments are built up front and returned as-is. The adapter uses the dialog's
                // own fragment manager, so the pages go when the dialog does.
                private val fragments = ArrayList(pages)

                override fun getItemCount(): Int = fragments.size

                override fun createFragment(position: Int): Fragment = fragments[position]
            }
            vp.isUserInputEnabled = true
            vp.adapter = adapter

            // With a single page the Next arrows would only reselect the same page, so they are
            // hidden.
            if (pages.size == 1) {
                rightIcon.visibility = View.GONE
                bottomIcon.visibility = View.GONE
            }

            vp.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Runs on every selection; e.g. with 3 items, selecting index 0 stores item
                    // 1's name and selecting index 2 stores item 0's name. leftIcon then shows the
                    // selected page's drawable.
                    val curPage = pageItems[position]
                    // Remember the page to show next time; wraps to the first after the last
                    if (position == pageItems.size - 1) {
                        funcPage = pageItems.first().first
                    } else {
                        funcPage = pageItems[position + 1].first
                    }
                    leftIcon.setImageResource(curPage.second)
                }
            })
            // Jumps without animation to the restored index; the callback above is already
            // registered at this point.
            vp.setCurrentItem(curIndex, false)

            // Moves ciFetch so it sits clear of the navigation bar.
            NewBarUtils.fitNavigationBarWithMargin(ciFetch, 0, 0)
            val ui = nativePlaceholder
            ui.headerLayout.setBackgroundColor(R.color.colorAlreadyTake.getColor())
            // Loads a NativeBig1 ad into infoLayout for placement "exit_Sleep_app". The lambda
            // passed here hides the whole placeholder, and the callback hides contentLayout both
            // when showing starts and when the ad is shown.
            AdControl.showNative(
                ui.infoLayout,
                NativeType.NativeBig1,
                "exit_Sleep_app",
                { nativePlaceholder.root.visibility = View.GONE },
                object : SimpleAdShowCallBack() {
                    override fun onShowStart() {
                        ui.contentLayout.visibility = View.GONE
                    }

                    override fun onShown(
                        platform: Platform?,
                        placement: String?,
                        adEcpm: Double,
                        forceShowReward: Boolean,
                        adType: ADType?
                    ) {
                        ui.contentLayout.visibility = View.GONE
                    }

                })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared in onDestroy rather than onDestroyView, so dismissIfBound keeps dismissing until
        // the fragment itself is destroyed.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Each dismiss calls clear() on the activity-scoped view model the pages share, before any
        // later dialog builds its pages.
        viewModel.clear()
    }
}
