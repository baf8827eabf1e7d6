/*
 * Shows heart rate records: viewModel.load() feeds pageFlow, whose pages are applied to the
 * summary, bar chart, recent history and empty state once the lifecycle is started. Event bus
 * observers reload the page on date format, rate and sync events and refresh the remind view on
 * VIP or account changes. A native ad slot inside the scroll view is filled at most once while it
 * stays in view, with the placeholder's tag as the flag. The binding lives from createContentView
 * until onDestroyView clears it.
 */
package com.health.sleeptracker.ui.rate.record

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.data.ArticlesType
import com.health.sleeptracker.databinding.FragmentRateRecordBinding
import com.health.sleeptracker.event.AccountChange
import com.health.sleeptracker.event.DataSyncSuccess
import com.health.sleeptracker.event.DateFormatChangeEvent
import com.health.sleeptracker.event.RateChange
import com.health.sleeptracker.event.TrackerReShow
import com.health.sleeptracker.event.VipChangeEvent
import com.health.sleeptracker.notify.NotificationUtils
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.main.MainActivity
import com.health.sleeptracker.ui.main.articles.ArticleDetailsActivity
import com.health.sleeptracker.ui.main.articles.widget.ArticlesView
import com.health.sleeptracker.ui.main.home.HomeSetupAction
import com.health.sleeptracker.ui.main.record.ICheckAdShow
import com.health.sleeptracker.ui.rate.HeartRateActivity
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

/**
 * showListLayout only decides whether listLayout is visible and defaults to false; newInstance
 * passes it through.
 */
class RecordRateFragment(val showListLayout: Boolean = false) :
    BaseFragment<RecordRateViewModel>(), ICheckAdShow {
    /**
     * Non-null from createContentView until onDestroyView; initData, the page collector and
     * onDestroyView dereference it with !!, so they must run in that window.
     */
    var binding: FragmentRateRecordBinding? = null

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = FragmentRateRecordBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun initView(view: Bundle?) {
        binding?.run {
            sourceInfo.setup("https://www.health.harvard.edu/heart-health/what-your-heart-rate-is-telling-you")
            noticeGuide.apply {
                guideText.setDebouncedClickListener(RecordRateClickAction(this@RecordRateFragment, this@run, 0))
            }

            listLayout.apply {
                // Hidden unless the fragment was built with showListLayout set to true.
                isVisible = showListLayout
                setDebouncedClickListener(
                    RecordRateClickAction(
                        this@run,
                        this@RecordRateFragment
                    )
                )
            }
            remind.setData(ArticlesType.Rate)

            // Scroll changes go to RecordRateListener, which receives both the fragment and the
            // binding.
            scrollView.setOnScrollChangeListener(RecordRateListener(this@RecordRateFragment, this))
        }
    }

    override fun onResume() {
        super.onResume()
        binding?.run {
            // Rechecked on every resume, so the guide disappears once notifications are active
            // again, for example after returning from system settings.
            noticeGuide.root.isVisible =
                !NotificationUtils.areNotificationsActive(requireContext())

            // Articles are re-initialised with the same arguments as in initData each time the
            // fragment resumes.
            articles.initData(
                lifecycleScope,
                ArticlesType.Rate,
                false,
                "Recommend_Track_",
                ArticleDetailsActivity.Companion.Source.Tracker
            )
        }
    }

    override fun initData() {
        // Starts the load whose result arrives through pageFlow, collected in createObserver.
        viewModel.load()
        binding!!.run {
            articles.initData(
                lifecycleScope,
                ArticlesType.Rate,
                false,
                "Recommend_Track_",
                ArticleDetailsActivity.Companion.Source.Tracker
            )
            articles.onArticlesViewListener = object : ArticlesView.OnArticlesViewListener {
                override fun onDataLoaded() {
                    EventReport.reportEventToAll("HR_Info_Click")
                }

                override fun onArticlesTypeChanged(type: ArticlesType) {
                    EventReport.reportEventToAll("HR_InfoMore_Click")
                    CustomApp.instance.flavor.openArticles(type)
                    // When the host is not MainActivity, that screen is finished after the
                    // articles open.
                    if (requireAppActivity() !is MainActivity) {
                        requireAppActivity().finish()
                    }
                }
            }

        }
    }

    override fun createObserver() {
        lifecycleScope.launch {
            viewModel.pageFlow
                .collect { data ->
                    lifecycle.withStarted {
                        // Reads the property once so every update in this pass uses the same
                        // binding reference.
                        val binding = binding
                        if (data.isEmpty) {
                            EventReport.reportEventToAll("HR_Tracker_Empty_Show")
                            binding?.run {
                                contentLayout.isVisible = true
                                // With no data, contentLayout is shown and scrolling is locked at
                                // the top; isAdHidden then returns false, so no ad is requested.
                                scrollView.setScrollEnabled(false)
                                scrollView.scrollTo(0, 0)
                            }
                        } else {
                            binding?.run {
                                contentLayout.isVisible = false
                                scrollView.setScrollEnabled(true)
                            }
                            // Posted so checkShowNative runs after the layout pass and its
                            // visibility checks see the new contentLayout state.
                            binding!!.root.post {
                                checkShowNative()
                            }
                        }

                        binding?.rateData?.setData(data.summary)
                        binding?.barChart?.bindData(data.chartData, false)
                        // Only bars with bpm above zero count, and only the first three of those
                        // are shown: bpm values 0, 72, 80, 0, 65, 90 give 72, 80 and 65.
                        binding?.rateHistory?.setRecords(
                            data.chartData.barDataList
                                .filter { it.bpm > 0 }
                                .take(3), false, HeartRateActivity.Companion.Source.Tracker
                        )
                    }
                }
        }

        (ApplicationScopeViewModelProvider.getApplicationViewModel() as EventBusCore)
            .observeEvent(
                this,
                DateFormatChangeEvent::class.java.name,
                Lifecycle.State.CREATED,
                Dispatchers.Main.immediate,
                false
            ) {
                // Observed from CREATED, so a date format change reloads the page even while the
                // fragment is stopped.
                lifecycleScope.launch(Dispatchers.Main) {
                    viewModel.load()
                }
            }
        (ApplicationScopeViewModelProvider.getApplicationViewModel() as EventBusCore)
            .observeEvent(
                this,
                RateChange::class.java.name,
                Lifecycle.State.RESUMED,
                Dispatchers.Main.immediate,
                false
            ) {
                // Rate changes are acted on only while the fragment is resumed.
                lifecycleScope.launch(Dispatchers.Main) {
                    viewModel.load()
                }
            }
        (ApplicationScopeViewModelProvider.getApplicationViewModel() as EventBusCore)
            .observeEvent(
                this,
                DataSyncSuccess::class.java.name,
                Lifecycle.State.RESUMED,
                Dispatchers.Main.immediate,
                false
            ) {
                // Called directly on the Main.immediate dispatcher given to observeEvent, without
                // launching a coroutine.
                viewModel.load()
            }
        (ApplicationScopeViewModelProvider.getApplicationViewModel() as EventBusCore)
            .observeEvent(
                this,
                TrackerReShow::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) {
            }
        (ApplicationScopeViewModelProvider.getApplicationViewModel() as EventBusCore)
            .observeEvent(
                this,
                VipChangeEvent::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) {
                // VIP and account changes only refresh the remind view; the page data is not
                // reloaded.
                binding?.remind?.updateView()
            }
        (ApplicationScopeViewModelProvider.getApplicationViewModel() as EventBusCore)
            .observeEvent(
                this,
                AccountChange::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) {
                binding?.remind?.updateView()
            }
    }

    override fun setAdVisible(isVisible: Boolean) {

    }

    /**
     * Showing an ad on request goes through the same visibility and once-only checks as scrolling.
     */
    override fun showAd() = checkShowNative()

    /**
     * Requests the native ad only when the page has data and the placeholder is at least partly
     * visible, with either the loading view still showing or an ad ready.
     */
    fun checkShowNative() {
        if (!isAdHidden()) {
            return // 主 View 没有展示，放弃视图更新逻辑
        }
        val rect = Rect()

        binding?.run {
            val native = nativeAdPlaceholder
            val adType = ADType.NATIVE
            // Updated on every call before any early return, so the placeholder follows
            // AdControl.canShowAd even when no ad is requested.
            native.root.isVisible = AdControl.canShowAd(adType, "Track_HR")

            scrollView.getHitRect(rect)

            // getLocalVisibleRect overwrites rect and returns false when no part of the
            // placeholder is visible on screen.
            if (native.root.getLocalVisibleRect(rect)) {
                // The tag is null or false until an ad is requested in view, then true. A second
                // call while still in view returns early, and scrolling out or hideAd resets it to
                // false so the next scroll-in requests again.
                val visibilityCache = native.root.tag
                // If the loading view is already hidden and no ad is ready, nothing is requested
                // and the tag is left as it was.
                if (native.loadingView.isVisible || AdControl.isAdReady(adType)) {
                    // 避免重复塞广告
                    if (visibilityCache != true) {
                        native.root.tag = true
                    } else {
                        return@run
                    }
                } else {
                    return@run
                }
            } else {
                native.root.tag = false
                return@run
            }

            AdControl.showNative(
                native.adContainer,
                type = NativeType.Native1,
                placement = "Track_HR",
                config = HomeSetupAction(this, 9),
                callBack = object : SimpleAdShowCallBack() {

                    override fun onClose() {
                        this@run.nativeAdPlaceholder.root.isVisible = true
                    }

                    override fun onShown(
                        platform: Platform,
                        placement: String,
                        revenue: Double,
                        isAuto: Boolean,
                        adType: ADType
                    ) {
                        // Hiding the loading view means later calls pass the check above only
                        // while AdControl reports an ad ready.
                        native.loadingView.isVisible = false
                    }
                }
            )
        }
    }

    override fun hideAd() {
        binding?.run {
            // Clearing the flag lets the next checkShowNative request an ad again.
            nativeAdPlaceholder.root.tag = false
        }
    }

    /**
     * True when the binding is null or contentLayout is not visible, which is the case whenever
     * the last page had data.
     */
    override fun isAdHidden(): Boolean = binding?.contentLayout?.isVisible != true

    override fun getArticlesType(): ArticlesType {
        return ArticlesType.Rate
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must run before binding is set to null, because the chart and its listener are reached
        // through the binding.
        binding!!.barChart.binding.recyclerView.removeOnScrollListener(binding!!.barChart.scrollListener)
        binding = null
    }

    companion object {
        fun newInstance(showListLayout: Boolean = false) = RecordRateFragment(showListLayout)
    }
}
