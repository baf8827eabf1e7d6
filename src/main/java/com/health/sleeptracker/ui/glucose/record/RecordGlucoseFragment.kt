/*
 * Shows the blood glucose tracker page: the view model's pageData flow either shows the content
 * layout or fills the summary, bar chart, latest records and articles views. A native ad
 * placeholder is only considered while the content layout is not visible. showAd runs after each
 * such emission and on every scroll change. The placeholder root's tag acts as a shown-once flag:
 * it is set when showNative is called, and cleared when the placeholder leaves view or hideAd
 * runs, so scrolling back in shows the ad again. Data reloads on every resume and when
 * date-format, VIP or account events arrive on the application-scoped event bus.
 */
package com.health.sleeptracker.ui.glucose.record

import com.health.sleeptracker.ui.glucose.GlucoseHistoryActivity
import com.health.sleeptracker.ui.splash.NoticeSetGuideActivity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.data.ArticlesType
import com.health.sleeptracker.databinding.FragmentGlucoseRecordBinding
import com.health.sleeptracker.event.AccountChange
import com.health.sleeptracker.event.ArticlesSwitch
import com.health.sleeptracker.event.DateFormatChangeEvent
import com.health.sleeptracker.event.TrackerReShow
import com.health.sleeptracker.event.VipChangeEvent
import com.health.sleeptracker.notify.NotificationUtils
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.glucose.viewmodel.RecordGlucoseViewModel
import com.health.sleeptracker.ui.main.MainActivity
import com.health.sleeptracker.ui.main.articles.ArticleDetailsActivity
import com.health.sleeptracker.ui.main.articles.widget.ArticlesView
import com.health.sleeptracker.ui.main.record.ICheckAdShow
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

/**
 * showTopBar decides whether the top bar is visible; tapping that bar finishes the host activity.
 */
class RecordGlucoseFragment(
    private val showTopBar: Boolean = false
) : BaseFragment<RecordGlucoseViewModel>(), ICheckAdShow {

    companion object {
        fun newInstance(showTopBar: Boolean = false): RecordGlucoseFragment {
            return RecordGlucoseFragment(showTopBar)
        }
    }

    /**
     * Built once per fragment and reused across every pageData emission; tapping a row opens that
     * record for editing through GlucoseEditClickListener.
     */
    private val recordGlucoseAdapter: RecordGlucoseAdapter by lazy {
        RecordGlucoseAdapter().apply { clickListener = GlucoseEditClickListener(this@RecordGlucoseFragment) }
    }
    private var _binding: FragmentGlucoseRecordBinding? = null
    /**
     * Throws if read before createContentView has inflated the layout, so initView and the
     * listeners depend on inflation having happened first.
     */
    val binding: FragmentGlucoseRecordBinding get() = _binding!!

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        _binding = FragmentGlucoseRecordBinding.inflate(inflater, container, false)
        return binding.rootLayout
    }

    override fun getArticlesType() = ArticlesType.Sugar

    /**
     * True whenever the content layout is GONE or INVISIBLE, which is the only state in which
     * showAd goes past its first check.
     */
    override fun isAdHidden(): Boolean = binding.contentLayout.visibility != View.VISIBLE

    override fun showAd() {
        // Leaves straight away while the content layout is visible.
        if (!isAdHidden()) return
        val placeholderBinding = binding.placeholderBinding
        // The placeholder is shown or hidden afresh on each call, according to whether the
        // "Track_BS" native placement may show an ad.
        placeholderBinding.root.visibility =
            if (AdControl.canShowAd(ADType.NATIVE, "Track_BS")) View.VISIBLE else View.GONE
        // getHitRect gives the scroll view's bounds in its parent. getLocalVisibleRect then
        // overwrites r and returns true only if some part of the placeholder is on screen, so a
        // GONE placeholder counts as not visible.
        val r = Rect()
        binding.scrollView.getHitRect(r)
        val visibleInScrollView = placeholderBinding.root.getLocalVisibleRect(r)
        if (visibleInScrollView) {
            // Goes ahead while the loading indicator is still up, or once a native ad is ready.
            if (placeholderBinding.loadingView.visibility == View.VISIBLE ||
                AdControl.isAdReady(ADType.NATIVE)
            ) {
                // A tag of true means showNative has already been called during this stretch of
                // visibility, so repeated scroll events do not request the ad again.
                if (placeholderBinding.root.tag != true) {
                    placeholderBinding.root.tag = true
                    AdControl.showNative(
                        placeholderBinding.adContainer,
                        NativeType.Native1,
                        "Track_BS",
                        { binding.placeholderBinding.root.visibility = View.GONE },
                        object : SimpleAdShowCallBack() {
                            override fun onShown(
                                platform: Platform,
                                placement: String,
                                revenue: Double,
                                isAuto: Boolean,
                                type: ADType
                            ) {
                                // The loading indicator is hidden once the ad has actually been
                                // shown.
                                placeholderBinding.loadingView.visibility = View.GONE
                            }

                            // After the ad closes, the placeholder root is made visible again.
                            override fun onClose() {
                                placeholderBinding.root.visibility = View.VISIBLE
                            }
                        }
                    )
                }
            }
        } else {
            // Scrolling the placeholder out of view clears the flag, so the next time it becomes
            // visible showNative is called again.
            placeholderBinding.root.tag = false
        }
    }

    override fun hideAd() {
        // Uses null-safe access, so calling it before the view is inflated does nothing.
        _binding?.placeholderBinding?.root?.tag = false
    }

    /**
     * Does nothing; placeholder visibility is handled inside showAd.
     */
    override fun setAdVisible(set: Boolean) {

    }

    override fun initListeners() {
        // Runs in the fragment's lifecycleScope; the inner launch holds the pageData collection.
        lifecycleScope.launch {
            launch {
                viewModel.pageData.collect {
                    // withStarted suspends until the lifecycle is at least STARTED, so an emission
                    // that arrives while stopped is applied when the page is started again.
                    lifecycle.withStarted {
                        binding.apply {
                            // With content shown, the page jumps to the top and scrolling is
                            // locked. Otherwise scrolling is unlocked and showAd is posted so it
                            // runs after layout, when the placeholder's visible area can be
                            // measured.
                            if (it.showContent) {
                                contentLayout.visibility = View.VISIBLE
                                scrollView.smoothScrollTo(0, 0)
                                scrollView.setScrollEnabled(false)
                            } else {
                                scrollView.setScrollEnabled(true)
                                contentLayout.visibility = View.GONE
                                rootLayout.post {
                                    showAd()
                                }
                            }
                            glucoseDataView.setData(it.dataMap)
                            barChartView.setData(it.barData)

                            // The layout manager and adapter are assigned again on every emission.
                            dataRecordBinding.recordList.apply {
                                layoutManager = LinearLayoutManager(context)
                                adapter = recordGlucoseAdapter
                            }
                            // Only the first three records are listed; the full list is reached
                            // through the "more" view. notifyDataSetChanged redraws every row.
                            recordGlucoseAdapter.let { rvAdapter ->
                                rvAdapter.items = it.records.take(3)
                                rvAdapter.notifyDataSetChanged()
                            }

                            // Re-initialised on each emission with the fragment's lifecycleScope
                            // and the sugar article type.
                            articlesView.initData(
                                lifecycleScope,
                                ArticlesType.Sugar,
                                false,
                                keyPrefix = "Recommend_Track_",
                                source = ArticleDetailsActivity.Companion.Source.Result
                            )

                            articlesView.onArticlesViewListener = object : ArticlesView.OnArticlesViewListener {
                                override fun onDataLoaded() {

                                }

                                // When the user switches article type, the choice is stored, an
                                // ArticlesSwitch event is posted after a 100 ms delay, and the
                                // host activity is finished unless it is MainActivity.
                                override fun onArticlesTypeChanged(articlesType: ArticlesType) {
                                    CustomApp.getFlavor().selectArticlesType(articlesType)
                                    lifecycleScope.launch {
                                        delay(100)
                                        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).postEvent(
                                            ArticlesSwitch(articlesType),
                                            ArticlesSwitch::class.java.name
                                        )
                                    }
                                    if (requireAppActivity() !is MainActivity) {
                                        requireAppActivity().finish()
                                    }
                                }
                            }

                            // The remind view is given data but kept hidden.
                            remindView.visibility = View.GONE
                            remindView.setData(ArticlesType.Sugar)

                        }
                    }
                }
            }
        }

        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
            .observeEvent(
                this@RecordGlucoseFragment,
                DateFormatChangeEvent::class.java.name,
                Lifecycle.State.CREATED,
                Dispatchers.Main.immediate,
                false
            ) {
                // Observed from CREATED, so a date-format change reloads data even while the page
                // is stopped; the VIP and account events below only fire from STARTED.
                viewModel.loadData(1000, 8, true)
            }
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
            .observeEvent(
                this@RecordGlucoseFragment,
                TrackerReShow::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) {
            }
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
            .observeEvent(
                this@RecordGlucoseFragment,
                VipChangeEvent::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) {
                viewModel.loadData(1000, 8, true)
            }
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
            .observeEvent(
                this@RecordGlucoseFragment,
                AccountChange::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) {
                viewModel.loadData(1000, 8, true)
            }
    }

    /**
     * Left empty; pageData is collected in initListeners instead.
     */
    override fun observeData() {}

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {

            // Sets up the source info view with its reference page.
            sourceInfoView.setup("https://medlineplus.gov/bloodglucose.html")

            // 查看更多跳转
            setDebouncedClickListener(dataRecordBinding.moreView) {
                GlucoseHistoryActivity.start(requireContext())
            }
            // 数据记录数据详情
            setDebouncedClickListener(dataRecordBinding.addRecordView, RecordGlucoseAction(this@RecordGlucoseFragment, 1))
            setDebouncedClickListener(dataRecordBinding.hintView) {
                // The hint view is hidden a few lines below, so this handler only runs if
                // something else makes it visible.
                DialogSetup.Glucose.More.show(requireContext())
            }
            setDebouncedClickListener(noticeGuideBinding.guideText) {
                // The notification guide text opens NoticeSetGuideActivity.
                startActivity(Intent(requireAppActivity(), NoticeSetGuideActivity::class.java))
            }
            dataRecordBinding.hintView.visibility = View.GONE

            // Every scroll change re-checks whether the ad placeholder has come into or gone out
            // of view.
            scrollView.setOnScrollChangeListener { _, _, _, _, _ ->
                showAd()
            }

            linearLayout.visibility = if (showTopBar) View.VISIBLE else View.GONE
            setDebouncedClickListener(linearLayout) {
                requireAppActivity().finish()
            }

            remindView.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        _binding?.noticeGuideBinding?.apply {
            // Checked again on each resume, so turning notifications on in system settings hides
            // the guide when the user comes back.
            root.visibility = if (NotificationUtils.areNotificationsActive(requireContext())) View.GONE else View.VISIBLE
        }
        // Reloads on every resume, so records saved in the add or edit screen appear when this
        // page returns to the foreground.
        viewModel.loadData(1000, 8, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the bar chart's own scroll listener from its recycler view when the view
        // hierarchy is torn down.
        binding.barChartView.binding.recyclerView.removeOnScrollListener(
            binding.barChartView.scrollListener
        )
    }
}
