/*
 * Shows one saved blood-pressure reading passed in as JSON, with its level analysis, recent
 * records, a chart, recommended articles and ads. The entity arrives through start() as an intent
 * extra and is parsed by handleIntentData(), which runs on create and again on a new intent.
 * Record lists and index values come from two view-model flows that createObserver() collects,
 * applying each update only once the activity is started; onResume() triggers a fresh load. A
 * native ad slot is checked on every scroll and shows at most once each time it comes into view.
 */
package com.health.sleeptracker.ui.pressure

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.data.ArticlesType
import com.health.sleeptracker.data.PressureData
import com.health.sleeptracker.databinding.ActivityPressureResultBinding
import com.health.sleeptracker.dp.table.PressureEntity
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.main.articles.ArticleDetailsActivity
import com.health.sleeptracker.ui.main.articles.widget.ArticlesView
import com.health.sleeptracker.ui.pressure.record.RecordPressureAdapter
import com.health.sleeptracker.ui.pressure.record.RecordPressureViewModel
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.launch
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

class PressureResultActivity : BaseActivity<RecordPressureViewModel>() {
    private lateinit var binding: ActivityPressureResultBinding

    /**
     * Stays null until handleIntentData() parses the extra; a failed parse finishes the activity.
     */
    private var pressureEntity: PressureEntity? = null

    /** Back without the interstitial (the activity's own back handling). */
    @Suppress("DEPRECATION")
    fun onBackPressedSuper() {
        super.onBackPressed()
    }

    companion object {
        /** Runs the plain back of [activity] (used after its back interstitial). */
        @JvmStatic
        fun callSuperOnBackPressed(activity: PressureResultActivity): Any {
            // Called by this companion helper to run the activity's own back step, so it skips the
            // interstitial that onBackPressed() shows first; it returns Unit as Any to callers
            // that expect a value.
            activity.onBackPressedSuper()
            return Unit
        }

        /**
         * Serializes the entity to JSON under "key_data", the same key handleIntentData() reads
         * back.
         */
        fun start(context: Context, entity: PressureEntity) {
            val intent = Intent(context, PressureResultActivity::class.java)
            intent.putExtra("key_data", GsonUtils.toJson(entity))
            context.startActivity(intent)
        }
    }

    /**
     * Created on first use; tapping a row opens that record in the add screen in edit mode, tagged
     * as coming from this result screen.
     */
    private val recordPressureAdapter: RecordPressureAdapter by lazy {
        RecordPressureAdapter().apply {
            clickListener = object : RecordPressureAdapter.OnPressureClick {
                override fun onPressureClicked(entity: PressureEntity) {
                    PressureAddActivity.start(
                        this@PressureResultActivity,
                        PressureAddActivity.Companion.DealType.Edit,
                        PressureAddActivity.Companion.FromType.RESULT,
                        entity
                    )
                }
            }
        }
    }

    override fun isAnimalRank(): Boolean = true

    /**
     * Listener events report analytics; choosing another article type opens the articles section
     * and closes this screen.
     */
    override fun initData() {
        binding.articlesView.initData(
            lifecycleScope, ArticlesType.Pressure, true, "Recommend_Result_",
            source = ArticleDetailsActivity.Companion.Source.Result
        )
        binding.articlesView.onArticlesViewListener = object : ArticlesView.OnArticlesViewListener {
            override fun onDataLoaded() {
                EventReport.reportEventToAll("BP_Info_Click")
            }

            override fun onArticlesTypeChanged(type: ArticlesType) {
                EventReport.reportEventToAll("BP_InfoMore_Click")
                CustomApp.flavor.openArticles(type)
                finish()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        NewBarUtils.fitSystemBar(0, binding.linearLayout)
        EventReport.reportEventToAll("BP_Result_Show")
        // Parsing runs before the click listeners are set, so a missing entity finishes the
        // activity early.
        handleIntentData(intent)
        binding.imageView.setDebouncedClickListener {
            finish()
        }
        binding.dataRecordBinding.addRecordView.setDebouncedClickListener {
            PressureAddActivity.start(
                this,
                PressureAddActivity.Companion.DealType.Add,
                PressureAddActivity.Companion.FromType.RESULT
            )
        }
        binding.dataRecordBinding.recordEmptyView.setDebouncedClickListener {
            PressureAddActivity.start(
                this,
                PressureAddActivity.Companion.DealType.Add,
                PressureAddActivity.Companion.FromType.RESULT
            )
        }
        // The empty-state view starts hidden; updatePage() hides the whole record container when
        // there are no records.
        binding.dataRecordBinding.recordEmptyView.visibility = View.GONE
        binding.dataRecordBinding.moreView.setDebouncedClickListener(PressureResultClickListener(this, 1))
        binding.thinTextView.setDebouncedClickListener {
            PressureEntryActivity.start(this, PressureEntryActivity.FromType.RESULT)
        }

        // Every scroll re-checks the ad slot, so the native ad loads only once its placeholder is
        // actually on screen.
        binding.nestedScrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
                checkShowNative()
            }
        )
        // Posted so the first check runs after layout, when visibility can be measured.
        binding.root.post { checkShowNative() }
        AdControl.showDefaultBanner(binding.relativeLayout, "BP_Result")
    }

    /**
     * 原生广告占位视图滚动到可见区域时加载广告
     */
    private fun checkShowNative() {
        val r = Rect()
        binding.nestedScrollView.getHitRect(r)
        // The placeholder counts as visible when any part of it lies within the visible area.
        val visible = binding.nativeBig1PlaceholderBinding.root.getLocalVisibleRect(r)
        if (visible) {
            // The ad is attempted if the placeholder content is still showing or an ad is already
            // loaded.
            if (binding.nativeBig1PlaceholderBinding.contentLayout.visibility == View.VISIBLE
                || AdControl.isAdReady(ADType.NATIVE)
            ) {
                // The root view's tag records whether the ad was already requested during this
                // visible period, so repeated scroll events don't request it again.
                val showed = binding.nativeBig1PlaceholderBinding.root.tag as? Boolean == true
                if (!showed) {
                    binding.nativeBig1PlaceholderBinding.root.tag = true
                    AdControl.showNative(
                        binding.nativeBig1PlaceholderBinding.infoLayout,
                        NativeType.NativeBig1,
                        "BP_Result",
                        {
                            // This callback hides the whole placeholder.
                            binding.nativeBig1PlaceholderBinding.root.visibility = View.GONE
                        },
                        object : SimpleAdShowCallBack() {
                            override fun onShown(
                                platform: Platform,
                                placementId: String,
                                revenue: Double,
                                isBidding: Boolean,
                                adType: ADType
                            ) {
                                // Once the ad shows, the placeholder's own content is hidden
                                // behind it.
                                binding.nativeBig1PlaceholderBinding.contentLayout.visibility =
                                    View.GONE
                            }

                            override fun onClose() {
                                binding.nativeBig1PlaceholderBinding.root.visibility = View.VISIBLE
                            }
                        }
                    )
                }
            }
        } else {
            // Clearing the flag when scrolled away lets the ad be requested again the next time
            // the slot comes into view.
            binding.nativeBig1PlaceholderBinding.root.tag = false
        }
    }

    /**
     * 处理外部传入的数据
     */
    private fun handleIntentData(intent: Intent?) {
        if (intent != null) {
            val json = intent.getStringExtra("key_data")
            // If the extra is missing or the JSON does not parse to an entity, the activity
            // finishes instead of drawing the views.
            pressureEntity = GsonUtils.fromJson(json, PressureEntity::class.java)
            if (pressureEntity == null) {
                finish()
                return
            }
            // The level is chosen from systolic and diastolic together; its title and the second
            // element of its analysis pair fill the analysis view.
            val selectLevel = PressureData.getIndex(pressureEntity!!.systolic, pressureEntity!!.diastole)
            binding.pressureResultTopView.setData(pressureEntity!!)
            binding.measureResultAnalysisView.setData(
                ArticlesType.Pressure,
                selectLevel.title,
                PressureData.pressureAnalyzes[selectLevel]!!.second
            )
        }
    }


    /**
     * The interstitial runs first; the normal back step happens inside its completion callback.
     */
    override fun onBackPressed() {
        showInterstitial("BP_Result_Back") {
            super.onBackPressed()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        // The new reading is applied before super.onNewIntent(), so the screen shows the latest
        // entity.
        handleIntentData(intent)
        super.onNewIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // The article list is reloaded each time the screen resumes, in addition to the first call
        // in initData().
        binding.articlesView.initData(
            lifecycleScope, ArticlesType.Pressure, true, "Recommend_Result_",
            source = ArticleDetailsActivity.Companion.Source.Result
        )
        viewModel.loadPage(8, 8, false)
        viewModel.refresh()
    }

    override fun createObserver() {
        super.createObserver()
        // Both flows are collected in child coroutines of one lifecycle-scoped job, so they run
        // side by side and stop when the activity is destroyed.
        lifecycleScope.launch {
            launch {
                viewModel.pageFlow.collect { data ->
                    withStarted {
                        updatePage(data)
                    }
                }
            }
            launch {
                viewModel.valuesFlow.collect {
                    withStarted {
                        // The triple's parts are passed in reverse order: third, second, then
                        // first.
                        binding.measureIndexView.setData(it.third, it.second, it.first, ArticlesType.Pressure)
                    }
                }
            }
        }
    }

    /**
     * Updates the chart on every page and shows at most three records. With 5 records the list
     * shows the first 3; with 2 it shows both; with none the container is hidden.
     */
    private fun updatePage(data: RecordPressureViewModel.PageData) {
        binding.resultBarView.setPressureData(data.chartData)
        if (data.records.isEmpty()) {
            binding.dataRecordBinding.recordContainer.visibility = View.GONE
        } else {
            binding.dataRecordBinding.recordContainer.visibility = View.VISIBLE
            // The layout manager and adapter are set again on each update; the adapter itself is
            // the single lazy instance.
            binding.dataRecordBinding.recordList.layoutManager = LinearLayoutManager(this)
            binding.dataRecordBinding.recordList.adapter = recordPressureAdapter
            recordPressureAdapter.items = if (data.records.size < 3) {
                data.records
            } else {
                data.records.subList(0, 3)
            }
            // A full refresh is used because the adapter's whole item list is replaced.
            recordPressureAdapter.notifyDataSetChanged()
        }
    }

    override fun createContentView(): View {
        // The binding is assigned here, so no other member may use it before the content view is
        // created.
        binding = ActivityPressureResultBinding.inflate(layoutInflater)
        return binding.root
    }
}
