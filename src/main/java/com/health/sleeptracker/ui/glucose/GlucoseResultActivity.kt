/*
 * Shows the outcome of one blood glucose reading that arrives as JSON in the intent. The header
 * and level analysis come from that reading. A range bar, up to three records and low, normal and
 * high statistics come from the view model's flows. loadIntentData fills the reading-specific
 * views on create and on each new intent, while onResume asks the view model for data and the
 * flows collected in createObserver draw it once the activity is started. A native ad is requested
 * only when its placeholder scrolls into view, and a banner and recommended articles fill the rest
 * of the page.
 */
package com.health.sleeptracker.ui.glucose

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.data.ArticlesType
import com.health.sleeptracker.data.BloodGlucoseData
import com.health.sleeptracker.databinding.ActivityGlucoseResultBinding
import com.health.sleeptracker.dp.table.BloodGlucoseEntity
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.glucose.record.RecordGlucoseAdapter
import com.health.sleeptracker.ui.glucose.viewmodel.RecordGlucoseViewModel
import com.health.sleeptracker.ui.main.articles.ArticleDetailsActivity
import com.health.sleeptracker.ui.main.articles.widget.ArticlesView
import com.health.sleeptracker.utils.NewBarUtils
import com.health.sleeptracker.utils.logDebug
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.launch
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

class GlucoseResultActivity : BaseActivity<RecordGlucoseViewModel>() {

    /**
     * Built on first use in showPageData; its click listener opens the tapped record for editing.
     */
    private val recordPressureAdapter: RecordGlucoseAdapter by lazy {
        RecordGlucoseAdapter().apply {
            clickListener = GlucoseRecordClickListener(this@GlucoseResultActivity)
        }
    }

    /**
     * Reading decoded from the intent extra; it stays null until an intent is loaded, and the page
     * finishes when decoding gives no entity.
     */
    private var entity: BloodGlucoseEntity? = null
    private lateinit var binding: ActivityGlucoseResultBinding

    companion object {
        private const val KEY_DATA = "key_data"

        /**
         * Serializes the entity to JSON under KEY_DATA; loadIntentData decodes it back with the
         * same key.
         */
        fun start(context: Context, entity: BloodGlucoseEntity) {
            val intent = Intent(context, GlucoseResultActivity::class.java).apply {
                putExtra(KEY_DATA, GsonUtils.toJson(entity))
            }
            context.startActivity(intent)
        }

        /**
         * Lives in the companion yet reads the activity's private binding and adapter, which
         * Kotlin allows inside the class body; the whole record block is hidden when there are no
         * records.
         */
        private fun showPageData(activity: GlucoseResultActivity, data: RecordGlucoseViewModel.PageData) {
            val binding = activity.binding
            binding.viewResultRule.setGlucoseData(data.barData)

            if (data.records.isEmpty()) {
                binding.viewDataRecord.recordContainer.visibility = View.GONE
            } else {
                binding.viewDataRecord.recordContainer.visibility = View.VISIBLE
                val items = data.records
                binding.viewDataRecord.recordList.layoutManager = LinearLayoutManager(activity)
                binding.viewDataRecord.recordList.adapter = activity.recordPressureAdapter
                // Only the latest three records are shown on the result page
                activity.recordPressureAdapter.apply {
                    // For 5 records this keeps indices 0 to 2; for 2 records the list is used as
                    // it is.
                    this.items = if (items.size < 3) items else items.subList(0, 3)
                    // The whole list is replaced, so every row is redrawn.
                    this.notifyDataSetChanged()
                }
            }
        }
    }

    override fun initData() {
        // The recommendation view is set up here and again in onResume, so it reloads each time
        // the page comes back to the front.
        binding.viewDynamicRecommend.initData(lifecycleScope, ArticlesType.Sugar, true, "Recommend_Result_", source = ArticleDetailsActivity.Companion.Source.Result)
        binding.viewDynamicRecommend.onArticlesViewListener = object : ArticlesView.OnArticlesViewListener {
            override fun onArticlesTypeChanged(type: ArticlesType) {
                // Picking another article type hands off to the flavor's article screen and closes
                // this result page.
                CustomApp.flavor.openArticles(type)
                finish()
            }

            override fun onDataLoaded() {
            }
        }
    }

    override fun createObserver() {
        super.createObserver()

        // Each flow gets its own child coroutine because collect suspends for as long as the flow
        // runs, so one coroutine would never reach the second collector.
        lifecycleScope.launch {
            launch {
                viewModel.pageDataFlow.collect {
                    // withStarted runs the update only while the activity is at least STARTED, and
                    // holds the collector until then.
                    this@GlucoseResultActivity.lifecycle.withStarted {
                        showPageData(this@GlucoseResultActivity, it)
                    }
                }
            }

            launch {
                viewModel.statisticsFlow.collect {
                    this@GlucoseResultActivity.lifecycle.withStarted {
                        val type = ArticlesType.Sugar
                        // The triple is low, normal, high; setData takes high, normal, low.
                        binding.viewMeasureIndex.setData(it.third, it.second, it.first, type)
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        NewBarUtils.fitSystemBar(0, binding.titleView)

        EventReport.reportEventToAll("BS_Result_Show")

        loadIntentData(intent)

        // System back, the back icon and the result text all end in this callback, which finishes
        // the page.
        val onBackPressedCallback = onBackPressedDispatcher.addCallback {
            finish()
        }

        binding.backIcon.setDebouncedClickListener {
            onBackPressedCallback.handleOnBackPressed()
        }

        binding.viewDataRecord.moreView.setDebouncedClickListener {
            this.startActivity(Intent(this, GlucoseHistoryActivity::class.java))
        }

        binding.viewDataRecord.hintView.setDebouncedClickListener {
            binding.viewDataRecord.hintView.visibility = View.GONE
        }
        // The hint starts hidden; its own click handler only hides it again.
        binding.viewDataRecord.hintView.visibility = View.GONE

        binding.resultText.setDebouncedClickListener {
            this.onBackPressedDispatcher.onBackPressed()
        }

        // Every scroll checks again whether the ad placeholder has come into view.
        binding.topScroll.setOnScrollChangeListener { _: NestedScrollView?, _: Int, _: Int, _: Int, _: Int ->
            checkShowNative()
        }

        // Posted so the first check runs after layout, when view positions are known.
        binding.root.post {
            checkShowNative()
        }

        AdControl.showDefaultBanner(binding.viewMeasureResult, "BS_Result")
        logDebug("GlucoseResultActivity====================initView")

    }

    private fun checkShowNative() {
        val scrollRect = Rect()
        binding.topScroll.getHitRect(scrollRect)
        // getLocalVisibleRect overwrites scrollRect with the placeholder's visible part and
        // returns true when any of it is on screen.
        if (binding.placeholder.root.getLocalVisibleRect(scrollRect)) {
            // Once the loading content has been hidden by onShown, no new request is made unless
            // another native ad is ready.
            if (binding.placeholder.contentLayout.visibility != View.VISIBLE && !AdControl.isAdReady(ADType.NATIVE)) return

            // The tag marks that the native ad was already requested while the placeholder is visible
            if (binding.placeholder.root.tag == true) return

            binding.placeholder.root.tag = true

            // The lambda hides the whole placeholder, onShown hides only the loading content, and
            // onClose makes the placeholder visible again.
            AdControl.showNative(binding.placeholder.infoLayout, NativeType.NativeBig1, "BS_Result", {
                binding.placeholder.root.visibility = View.GONE
            }, object : SimpleAdShowCallBack() {
                override fun onShown(
                    platform: Platform?,
                    placement: String?,
                    revenue: Double,
                    isBidding: Boolean,
                    adType: ADType?
                ) {
                    binding.placeholder.contentLayout.visibility = View.GONE
                }

                override fun onClose() {
                    binding.placeholder.root.visibility = View.VISIBLE
                }
            })
        } else {
            // Clearing the tag when the placeholder leaves the view lets the next scroll into view
            // request an ad again.
            binding.placeholder.root.tag = false
        }
    }

    private fun loadIntentData(intent: Intent?) {
        intent ?: return
        val s = intent.getStringExtra(KEY_DATA)
        entity = GsonUtils.fromJson(s, BloodGlucoseEntity::class.java)
        // finish only schedules the close; the let below is skipped for a null entity, so no views
        // are filled.
        if (entity == null) {
            finish()
        }

        entity?.let {
            binding.topView.setData(it)

            // The level depends on both the value and the status id; the second item of its
            // levelMap entry is the resource passed to the analysis view.
            val level = BloodGlucoseData.getLevel(it.value, it.statusId)
            val resId = BloodGlucoseData.levelMap[level]!!.second
            binding.viewMeasureResultAnalysis.setData(ArticlesType.Sugar, level.titleRes, resId)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        // Reloads the header and analysis for the newly delivered reading.
        loadIntentData(intent)

        super.onNewIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        binding.viewDynamicRecommend.initData(lifecycleScope, ArticlesType.Sugar, true, "Recommend_Result_", source = ArticleDetailsActivity.Companion.Source.Result)
        // Asks the view model for data on every resume; the screen changes only through the flows
        // collected in createObserver.
        viewModel.loadPage(8, 8, isResult = false)
        viewModel.refresh()
    }

    override fun createContentView(): View {
        // Every other member reads the lateinit binding, so it must be assigned here first; any
        // read before this throws.
        binding = ActivityGlucoseResultBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isAnimalRank(): Boolean = true

    /** Shows the interstitial for [event], then runs [action]. */
    fun runAfterEvent(event: String, action: () -> Any?) {
        showInterstitial(event) { action() }
    }
}
