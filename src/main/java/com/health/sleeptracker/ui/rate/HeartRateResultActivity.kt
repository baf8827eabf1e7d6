/*
 * Shows one stored heart-rate reading, found by the id in the launching intent, and fills its
 * widgets from three flows of HeartRateEditVM: the reading itself (date, time, level bar,
 * analysis), the page data (date range, chart, latest records) and the index triple. Each
 * collector draws only inside withStarted, so an update waits until the screen is at least
 * started. The id goes into the view model in initView, and initData then asks it to load. Back
 * first reports a click, then shows an interstitial, and only after that runs the plain back
 * through the companion.
 */
package com.health.sleeptracker.ui.rate

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.R
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.data.ArticlesType
import com.health.sleeptracker.data.RateData
import com.health.sleeptracker.databinding.ActivityHeartRateResultBinding
import com.health.sleeptracker.event.RateChange
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.main.articles.ArticleDetailsActivity
import com.health.sleeptracker.ui.main.articles.widget.ArticlesView
import com.health.sleeptracker.ui.rate.viewmodel.HeartRateEditVM
import com.health.sleeptracker.utils.DateUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.common.android.flowbus.observeEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

/**
 * The result of one saved heart-rate reading: its value on the trend chart, the slow / normal /
 * fast level bar, an explanation, last month's counts per level, the latest records and articles.
 * "Measure again" (the history view's button) opens the measuring screen.
 */
class HeartRateResultActivity : BaseActivity<HeartRateEditVM>() {
    lateinit var binding: ActivityHeartRateResultBinding

    /**
     * Read lazily from "key_source" as an ordinal of Source; a missing extra gives 0, the first
     * constant, and a number outside the enum throws when first read.
     */
    val source: HeartRateActivity.Companion.Source by lazy {
        HeartRateActivity.Companion.Source.values()[intent.getIntExtra("key_source", 0)]
    }

    override fun createContentView(): View {
        binding = ActivityHeartRateResultBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The first read of source happens here, so the lazy value is fixed from this point.
        EventReport.reportEvent(arrayOf(Pair("From", getReportSource(source))), "HR_Result_Show", false)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        // Taps on the history view's button go to HeartRateResultHandler kind 0, and the next line
        // gives the button the heart_rate_check text.
        binding.viewRateHistory.binding.boldText.setOnClickListener { HeartRateResultHandler(this, 0).invoke(it) }
        binding.viewRateHistory.binding.boldText.setText(R.string.heart_rate_check)
        // -1 when the intent carries no id.
        viewModel.resultCid = intent.getLongExtra("key_bpm_id", -1L)
        // The ad slot is checked on every scroll change and once after the first layout pass,
        // which covers a slot that is already in view before any scrolling.
        binding.viewScroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            checkShowNative()
        })
        binding.root.post { checkShowNative() }
        AdControl.showDefaultBanner(binding.relativeLayout, "HR_Result")
    }

    override fun initData() {
        viewModel.loadData()
        // Rate articles, with "Recommend_Result_" as the prefix string and Result as the source
        // handed to the detail page.
        binding.viewArticle.initData(
            lifecycleScope, ArticlesType.Rate, true, "Recommend_Result_",
            source = ArticleDetailsActivity.Companion.Source.Result
        )
        binding.viewArticle.onArticlesViewListener = object : ArticlesView.OnArticlesViewListener {
            override fun onDataLoaded() {
                EventReport.reportEventToAll("HR_Info_Click")
            }

            // Opening another article type reports the click, opens the articles page for that
            // type through the flavor and closes this screen.
            override fun onArticlesTypeChanged(type: ArticlesType) {
                EventReport.reportEventToAll("HR_InfoMore_Click")
                CustomApp.flavor.openArticles(type)
                finish()
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Three child coroutines, one per flow, so a slow flow does not hold up the others; all of
        // them end with lifecycleScope.
        lifecycleScope.launch {
            launch {
                viewModel.heartRateFlow.collect { entity ->
                    withStarted {
                        // entity.status is an ordinal of RateData.Status; statusOf combines it
                        // with the bpm into a StatusResult. That result's ordinal places the
                        // marker, all StatusResult colors in order paint the bar, and the label
                        // reads, for example, "72BPM " followed by the level text.
                        val status = RateData.Status.values()[entity.status]
                        val result = RateData.statusOf(status, entity.bpm)
                        binding.tvMeasureDate.text = DateUtils.formatTimestamp(entity.addTime, "MM-dd yyyy")
                        binding.tvMeasureTime.text = DateUtils.formatTimestamp(entity.addTime, "HH:mm")
                        binding.viewLevel.setData(
                            result.ordinal,
                            "${entity.bpm}BPM " + getString(result.labelRes),
                            ArrayList(RateData.StatusResult.values().map { it.color })
                        )
                        // getValue throws when rateAnalyzes has no entry for this result.
                        binding.viewAnalysis.setData(ArticlesType.Rate, result.code, RateData.rateAnalyzes.getValue(result))
                    }
                }
            }
            launch {
                viewModel.pageFlow.collect { data ->
                    withStarted {
                        binding.tvDateRange.text = data.dateRange
                        binding.viewValue.setRateData(data.chartData)
                        // Zero-bpm bars are dropped, the last three are kept and reversed so the
                        // list's last entry comes first: bpms [60, 0, 70, 80, 90] give [90, 80,
                        // 70]. The flag is true when the chart has more than three bars, counting
                        // the zero ones.
                        binding.viewRateHistory.setRecords(
                            data.chartData.barDataList.filter { it.bpm > 0 }.takeLast(3).reversed(),
                            data.chartData.barDataList.size > 3,
                            HeartRateActivity.Companion.Source.Result
                        )
                    }
                }
            }
            launch {
                viewModel.indexFlow.collect {
                    withStarted {
                        // The triple's parts are passed in the order second, first, third.
                        binding.viewIndex.setData(it.second, it.first, it.third, ArticlesType.Rate)
                    }
                }
            }
        }
        (ApplicationScopeViewModelProvider.getApplicationViewModel() as EventBusCore).observeEvent(
            this, RateChange::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false
        ) { it: Any -> HeartRateResultHandler(this, 1).invoke(it) }
    }

    /** Asks for the native ad once each time its slot scrolls into view. */
    private fun checkShowNative() {
        // getHitRect fills rect with the scroll view's bounds, and getLocalVisibleRect then
        // overwrites it, returning whether any part of the slot is visible.
        val rect = Rect()
        binding.viewScroll.getHitRect(rect)
        val placeholder = binding.viewAdPlaceholder
        if (placeholder.root.getLocalVisibleRect(rect)) {
            // The ad is requested only while the placeholder content still shows or a native ad is
            // already loaded.
            if (placeholder.contentLayout.visibility == View.VISIBLE || AdControl.isAdReady(ADType.NATIVE)) {
                // The root's tag latches the request: it is set true when the ad is asked for and
                // reset to false once the slot leaves view. Each new entry into view can therefore
                // ask once.
                if (placeholder.root.tag as? Boolean != true) {
                    placeholder.root.tag = true
                    AdControl.showNative(
                        placeholder.infoLayout,
                        NativeType.NativeBig1,
                        "HR_Result",
                        { placeholder.root.visibility = View.GONE },
                        object : SimpleAdShowCallBack() {
                            override fun onShown(
                                platform: Platform,
                                placementId: String,
                                revenue: Double,
                                isBidding: Boolean,
                                adType: ADType
                            ) {
                                // Once the ad is shown, the placeholder content is hidden.
                                placeholder.contentLayout.visibility = View.GONE
                            }

                            override fun onClose() {
                                placeholder.root.visibility = View.VISIBLE
                            }
                        }
                    )
                }
            }
        } else {
            placeholder.root.tag = false
        }
    }

    /**
     * The back click is reported before the "HR_Result_Back" interstitial; the real back runs only
     * in the interstitial's callback.
     */
    override fun onBackPressed() {
        EventReport.reportEventToAll("HR_Result_Back_Click")
        showInterstitial("HR_Result_Back") { onBackPressedSuper(this) }
    }

    /**
     * This calls the superclass back directly, bypassing the override, so no second interstitial
     * is shown; it stays private, and the companion reaches it from the callback.
     */
    private fun superBack() {
        super.onBackPressed()
    }

    companion object {
        /**
         * Puts the extras that initView and source read back: the id under "key_bpm_id" and the
         * source's ordinal under "key_source".
         */
        fun startById(context: Context, id: Long, source: HeartRateActivity.Companion.Source) {
            context.startActivity(Intent(context, HeartRateResultActivity::class.java).apply {
                putExtra("key_bpm_id", id)
                putExtra("key_source", source.ordinal)
            })
        }

        /** The "From" value of the heart-rate event reports. */
        @JvmStatic
        fun getReportSource(source: HeartRateActivity.Companion.Source?): String = when (source) {
            HeartRateActivity.Companion.Source.Health -> "Health"
            HeartRateActivity.Companion.Source.Tracker -> "Tracker"
            HeartRateActivity.Companion.Source.Result -> "Result"
            HeartRateActivity.Companion.Source.History -> "History"
            HeartRateActivity.Companion.Source.Push -> "Push"
            HeartRateActivity.Companion.Source.BREATHE -> "Breathe"
            // A null source is reported with an empty From.
            null -> ""
        }

        /** The plain back navigation, run after the back interstitial. */
        fun onBackPressedSuper(activity: HeartRateResultActivity) {
            activity.superBack()
        }
    }
}
