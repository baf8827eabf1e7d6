/*
 * Shows the blood-pressure tracker screen: a summary, a bar chart, the first three records,
 * articles and an inline native ad. The view model's pageDataFlow drives dealPageData, which
 * switches between the empty-state overlay and the scrollable content. onResume and several
 * app-wide bus events ask the view model to reload. checkShowNative runs on scroll, after
 * non-empty data, on VIP changes and from showAd, and requests the ad once each time its
 * placeholder comes into view, tracked through the placeholder's tag.
 */
package com.health.sleeptracker.ui.pressure.record

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.data.ArticlesType
import com.health.sleeptracker.databinding.FragmentPressureRecordBinding
import com.health.sleeptracker.event.AccountChange
import com.health.sleeptracker.event.ArticlesSwitch
import com.health.sleeptracker.event.DataSyncSuccess
import com.health.sleeptracker.event.DateFormatChangeEvent
import com.health.sleeptracker.event.TrackerReShow
import com.health.sleeptracker.event.VipChangeEvent
import com.health.sleeptracker.notify.NotificationUtils
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.main.MainActivity
import com.health.sleeptracker.ui.main.articles.ArticleDetailsActivity
import com.health.sleeptracker.ui.main.articles.widget.ArticlesView
import com.health.sleeptracker.ui.main.record.ICheckAdShow
import com.health.sleeptracker.ui.pressure.PressureAddActivity
import com.health.sleeptracker.ui.pressure.PressureAddActivity.Companion.DealType
import com.health.sleeptracker.ui.pressure.PressureAddActivity.Companion.FromType
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

/**
 * showHeaderBar arrives through the constructor and only decides whether listLayout is shown in
 * initView.
 */
class RecordPressureFragment(
    private val showHeaderBar: Boolean = false
) : BaseFragment<RecordPressureViewModel>(), ICheckAdShow {

    companion object {
        fun newInstance(showHeaderBar: Boolean = false): RecordPressureFragment {
            return RecordPressureFragment(showHeaderBar)
        }
    }

    /**
     * Nullable because onDestroyView clears it; every binding!! use assumes the view exists, so
     * those paths must only run between createContentView and onDestroyView.
     */
    var binding: FragmentPressureRecordBinding? = null

    /**
     * Created once and reused for every page-data update; item clicks open the tapped record for
     * editing.
     */
    private val recordPressureAdapter: RecordPressureAdapter by lazy {
        RecordPressureAdapter().apply { clickListener = RecordPressureItemClickListener(this@RecordPressureFragment) }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = FragmentPressureRecordBinding
            .inflate(inflater, container, false)
        return binding!!.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventReport.reportEventToAll("BP_Tracker_Show")
        binding!!.sourceInfo.setup("https://www.nhlbi.nih.gov/health/high-blood-pressure")

        // The add button and the empty-record view both open the same add screen.
        binding!!.dataRecord.addRecordView.setDebouncedClickListener {
            context?.let {
                PressureAddActivity.start(it, DealType.Add, FromType.TRAKER, null)
            }
        }
        binding!!.dataRecord.recordEmptyView.setDebouncedClickListener {
            context?.let {
                PressureAddActivity.start(it, DealType.Add, FromType.TRAKER, null)
            }
        }
        // Opens the system notification settings for this app's package; the guide is only visible
        // while notifications are off (see onResume).
        binding!!.noticeGuide.guideText.setDebouncedClickListener {
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
            startActivity(intent)
        }
        binding!!.dataRecord.moreView.setDebouncedClickListener(RecordPressureClickHandler(this, 5))
        binding!!.dataRecord.recordEmptyView.visibility = View.GONE
        // Any scroll re-checks whether the ad placeholder has come into view.
        binding!!.scrollView.setOnScrollChangeListener { _, _, _, _, _ ->
            checkShowNative()
        }

        binding!!.listLayout.visibility = if (showHeaderBar) View.VISIBLE else View.GONE
        binding!!.listLayout.setDebouncedClickListener {
            activity?.finish()
        }
    }

    override fun observeData() {
    }

    override fun createObserver() {
        lifecycleScope.launch {
            launch {
                // withStarted suspends until the fragment is at least STARTED, so data emitted
                // while it is stopped is applied only on return, and collection of further
                // emissions waits meanwhile.
                viewModel.pageDataFlow.collect { pageData ->
                    withStarted {
                        dealPageData(pageData)
                    }
                }
            }
        }
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this,
            DateFormatChangeEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) {
            // Date-format, sync and account events all trigger the same reload as onResume, each
            // registered with its own lifecycle state passed to observeEvent.
            viewModel.loadPageData(1000, 8, true)
        }
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this,
            DataSyncSuccess::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate,
            false
        ) {
            viewModel.loadPageData(1000, 8, true)
        }
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this,
            TrackerReShow::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) {
            // A reappearing tracker reports the same show event as initView.
            EventReport.reportEventToAll("BP_Tracker_Show")
        }
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this,
            VipChangeEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) {
            // Re-evaluates the ad placeholder when the VIP state changes.
            checkShowNative()
        }
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this,
            AccountChange::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) {
            viewModel.loadPageData(1000, 8, true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Recomputed on every resume, so coming back from the settings screen opened in initView
        // hides the guide once notifications are active.
        binding?.noticeGuide?.root?.visibility =
            if (NotificationUtils.areNotificationsActive(requireContext())) View.GONE else View.VISIBLE

        // Reloads on every resume; the result arrives later through pageDataFlow rather than being
        // returned here.
        viewModel.loadPageData(
            1000,
            8,
            true
        )
        binding?.let { binding ->
            binding.articles.initData(
                lifecycleScope,
                ArticlesType.Pressure,
                false,
                "Recommend_Track_",
                ArticleDetailsActivity.Companion.Source.Tracker
            )
        }
    }

    private fun dealPageData(pageData: RecordPressureViewModel.PageData) {
        (binding!!.apply {
            // Empty data shows contentLayout over the page, locks scrolling and jumps to the top;
            // canShowNative checks that same visibility, so an empty page never requests the ad.
            if (pageData.isEmpty) {
                contentLayout.visibility = View.VISIBLE
                scrollView.setScrollEnabled(false)
                scrollView.smoothScrollTo(0, 0)
            } else {
                // Posted so the check runs after the new content has been laid out and the
                // placeholder's position on screen is current.
                root.post(this@RecordPressureFragment::checkShowNative)
                contentLayout.visibility = View.GONE
                scrollView.setScrollEnabled(true)
            }
            pressureData.setData(pageData.pressureMap)
            barChart.setData(pageData.barChartData)
            // The layout manager and adapter are reassigned on every update.
            dataRecord.recordList.layoutManager =
                LinearLayoutManager(this@RecordPressureFragment.context)
            dataRecord.recordList.adapter = recordPressureAdapter
            // Only the first three records are listed; with five records, items holds records 0 to
            // 2.
            recordPressureAdapter.items = pageData.records.take(3)
            recordPressureAdapter.notifyDataSetChanged()

            articles.initData(
                lifecycleScope,
                ArticlesType.Pressure,
                false,
                "Recommend_Track_",
                ArticleDetailsActivity.Companion.Source.Tracker
            )
            // The listener is replaced on every update, so only the latest object receives
            // callbacks.
            articles.onArticlesViewListener = object : ArticlesView.OnArticlesViewListener {
                override fun onArticlesTypeChanged(articlesType: ArticlesType) {
                    EventReport.reportEventToAll("BP_InfoMore_Click")
                    CustomApp.flavor.showArticles(articlesType)
                    // The ArticlesSwitch event goes out 100 ms later on lifecycleScope, while the
                    // check below runs at once and finishes the host when it is not MainActivity.
                    lifecycleScope.launch {
                        delay(100)
                        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
                            .postEvent(ArticlesSwitch(articlesType), ArticlesSwitch::class.java.name)
                    }
                    if (!(requireAppActivity() is MainActivity)) {
                        requireAppActivity().finish()
                    }
                }

                override fun onDataLoaded() {
                    EventReport.reportEventToAll("BP_Info_Click")
                }
            }

            remind.isVisible = true
            remind.setData(ArticlesType.Pressure)
        })
    }

    /**
     * Clearing the tag lets the next checkShowNative request the ad again; hideAd routes here.
     */
    fun resetNativeAdState() {
        binding?.nativeAdPlaceholder?.root?.tag = false
    }

    fun checkShowNative() {
        // Nothing happens while the empty-state overlay is visible.
        if (!canShowNative()) {
            return
        }
        // The placeholder's visibility follows the ad switch for this placement before the
        // on-screen test.
        binding!!.nativeAdPlaceholder.root.visibility =
            if (AdControl.isAdEnabled(ADType.NATIVE, "Track_BP")) View.VISIBLE else View.GONE
        val rect = Rect()
        val viewBinding = binding!!
        // The scroll view's hit rect is only a starting value; getLocalVisibleRect overwrites rect
        // and returns whether any part of the placeholder is on screen.
        viewBinding.scrollView.getHitRect(rect)
        val placeholder = viewBinding.nativeAdPlaceholder
        // The native ad is only requested while its placeholder is on screen
        if (placeholder.root.getLocalVisibleRect(rect)) {
            // A request is made only while the loading view still shows or a cached native ad
            // exists; otherwise, or when already tagged, the method returns with no change.
            if (placeholder.loadingView.visibility == View.VISIBLE || AdControl.hasCachedAd(ADType.NATIVE)) {
                // The tag marks a placeholder whose ad has already been requested
                if (placeholder.root.tag != true) {
                    placeholder.root.tag = true
                    AdControl.showNativeAd(
                        placeholder.adContainer,
                        NativeType.Native1,
                        "Track_BP",
                        {
                            // This first callback hides the whole placeholder; onShowStart shows
                            // it again and onShown removes the loading view.
                            viewBinding.nativeAdPlaceholder.root.visibility = View.GONE
                        },
                        object : SimpleAdShowCallBack() {
                            override fun onShowStart() {
                                viewBinding.nativeAdPlaceholder.root.visibility = View.VISIBLE
                            }

                            override fun onShown(
                                platform: Platform,
                                adUnitId: String,
                                revenue: Double,
                                isCache: Boolean,
                                adType: ADType
                            ) {
                                viewBinding.nativeAdPlaceholder.loadingView.visibility = View.GONE
                            }
                        }
                    )
                    return
                }
            }
            return
        }
        // Off screen the tag is cleared, so bringing the placeholder back triggers a fresh
        // request: in view (request), scrolled out (tag false), in view again (second request).
        placeholder.root.tag = false
    }

    fun canShowNative(): Boolean {
        // contentLayout is the empty-state overlay shown by dealPageData.
        return binding!!.contentLayout.visibility != View.VISIBLE
    }

    override fun getArticlesType(): ArticlesType = ArticlesType.Pressure

    fun onVisibleChanged(visible: Boolean) {
    }

    override fun showAd() = checkShowNative()

    override fun hideAd() = resetNativeAdState()

    override fun setAdVisible(flag: Boolean) = onVisibleChanged(flag)

    /**
     * Always reports the ad as not hidden.
     */
    override fun isAdHidden(): Boolean = false

    override fun onDestroyView() {
        super.onDestroyView()
        val chartView = binding!!.barChart
        // The chart's scroll listener is detached before the binding is dropped; binding is then
        // null until a new view is created.
        chartView.binding.recyclerView.removeOnScrollListener(chartView.onScrollListener)
        binding = null
    }

}
