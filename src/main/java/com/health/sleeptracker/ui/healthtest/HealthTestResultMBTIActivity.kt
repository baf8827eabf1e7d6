/*
 * Shows the MBTI-style test result screen, opened with only a caller label and always loading
 * result type 1 through the view model. The result's analysis items and feature strings go into
 * two lists backed by the nested adapters. The result arrives through resultLiveData, observed
 * with observer mode 1 and an MbtiResultCallback. Back presses may show an interstitial before the
 * screen closes.
 */
package com.health.sleeptracker.ui.healthtest

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.ActivityHealthTestResultMbtiBinding
import com.health.sleeptracker.network.entity.resp.Analysis
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.adapter.decoration.VerticalDividerItemDecoration
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.utils.DisplayUtil
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener

class HealthTestResultMBTIActivity : BaseActivity<HealthTestResultViewModel>() {

    lateinit var mViewBind: ActivityHealthTestResultMbtiBinding
    var from: String = "Test_Answering";

    /**
     * Both adapters start with empty mutable lists, so the lists show no rows until data is set on
     * the adapters.
     */
    val typeAdapter by lazy<RvTypeAdapter> {
        RvTypeAdapter(R.layout.item_result_analysis, mutableListOf())
    }
    val featureAdapter by lazy<RvFeatureAdapter> {
        RvFeatureAdapter(R.layout.item_result_feature, mutableListOf())
    }

    override fun isAnimalRank(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        NewBarUtils.fitSystemBarWithMargin(0, mViewBind.headerLayout)

        from = intent.getStringExtra("from") ?: "Test_Answering";

        // The type is fixed at 1 here, because open() passes no type extra.
        viewModel.loadResultFromMMKV(1)
        mViewBind.actionText.setDebouncedClickListener(MbtiResultCallback(this, 2))

        //analysis
        mViewBind.secondaryList.adapter = typeAdapter
        // Nested scrolling is disabled so the list does not run its own nested scroll inside the
        // page.
        mViewBind.secondaryList.isNestedScrollingEnabled = false

        //feature
        mViewBind.primaryList.adapter = featureAdapter
        mViewBind.primaryList.isNestedScrollingEnabled = false
        // Adds 6 dp of spacing, converted to pixels, between feature rows, with no drawable passed
        // to the decoration.
        mViewBind.primaryList.addItemDecoration(
            VerticalDividerItemDecoration(
                this,
                DisplayUtil.dpToPx(6f),
                drawable = null
            )
        )
        mViewBind.imageView.setDebouncedClickListener(MbtiResultCallback(this, 1))

    }

    override fun onBackPressed() {
        EventReport.reportEventToAll(eventName = "HealthTest_Result_Back_Click")
        if (HealthTestListActivity.isShowSleepTestInters()) {
            // This follows the same rule as the other result screen: an interstitial when the list
            // screen allows it, otherwise finish() without calling super.
            showInterstitial("SleepTest_Back", HealthTestMbtiAction(this, 0))
        } else {
            finish()
        }
    }

    override fun observeNetworkState() {
        super.observeNetworkState()
        viewModel.uiObserver.resultLiveData.observe(
            this,
            HealthTestObserver(1, MbtiResultCallback(this, 0))
        )
    }

    override fun createContentView(): View {
        mViewBind = ActivityHealthTestResultMbtiBinding.inflate(layoutInflater)
        return mViewBind.rootLayout
    }

    override fun isAnimalRankMode(): Boolean = true

    companion object {
        val SPLITC_CHAR = "\n"
        val FEATURE_CHAR = "#"

        /**
         * Only the caller label is sent; the quiz module and type are not.
         */
        fun open(context: Context, from: String = "Test_Answering") {
            val intent = Intent(context, HealthTestResultMBTIActivity::class.java)
            intent.putExtra("from", from)
            context.startActivity(intent)
        }
    }

    /**
     * Binds each feature string to feature_text unchanged.
     */
    class RvFeatureAdapter(layoutResId: Int, data: MutableList<String>?) :
        BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.feature_text, item)
        }
    }

    /**
     * Binds one Analysis item's tip, tip title and tip description to three text views, chaining
     * setText calls on the same holder.
     */
    class RvTypeAdapter(layoutResId: Int, data: MutableList<Analysis>?) :
        BaseQuickAdapter<Analysis, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: Analysis) {
            holder.setText(R.id.tip_text, item.tip)
                .setText(R.id.tip_title_text, item.tipTitle)
                .setText(R.id.tip_desc_text, item.tipDesc)
        }
    }
}
