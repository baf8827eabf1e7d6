/*
 * Shows heart-rate records from a seven-day window in a list that mixes record rows with ad rows.
 * The activity reports a page-show event, binds a lazily built adapter and asks the view model for
 * history on every resume. The view model's list arrives through a flow collected in
 * createObserver, which fills the adapter and toggles the empty view. RecordRateAdapter fills only
 * the rows that carry bar data and names each row's event from its position.
 */
package com.health.sleeptracker.ui.rate.record

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.ActivityRecordRateHistoryBinding
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.adapter.BaseDataAdapter
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.main.home.HomeSetupAction
import com.health.sleeptracker.ui.rate.record.widget.MultiItem
import com.health.sleeptracker.utils.DateFormatUtil
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class RecordRateHistoryActivity : BaseActivity<RecordRateViewModel>() {
    companion object {
        /**
         * The caller's source tag travels as the "from" extra and is read back in initView for the
         * page-show event.
         */
        fun start(context: Context, from: String) {
            context.startActivity(
                Intent(context, RecordRateHistoryActivity::class.java).apply {
                    putExtra("from", from)
                }
            )
        }
    }

    lateinit var binding: ActivityRecordRateHistoryBinding
    /**
     * Both ends are fixed when the activity is created, so every later reload reuses the same
     * seven-day window.
     */
    var startTime: Long = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7)
    var endTime: Long = System.currentTimeMillis()

    /**
     * The adapter is made on first access and cast to RecordRateAdapter; any other returned type
     * throws ClassCastException here.
     */
    private val adapterLazy = lazy { HomeSetupAction(this, 10).invoke() as RecordRateAdapter }

    override fun isAnimalRank() = true

    override fun createContentView(): View {
        binding = ActivityRecordRateHistoryBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        val from = intent.getStringExtra("from") ?: ""
        EventReport.reportEvent(arrayOf("From" to from), "HR_HistroryPage_Show", false)
        binding.toolbar.apply {
            NewBarUtils.fitSystemBarWithMargin(0, this)
            setNavigationOnClickListener { finish() }
        }
        binding.historyList.adapter = adapterLazy.value
        // The header shows the window as two yyyy.MM.dd dates joined by a dash.
        binding.thinText.text =
            "${DateUtils.formatTimestamp(startTime, "yyyy.MM.dd")}-${DateUtils.formatTimestamp(endTime, "yyyy.MM.dd")}"
        binding.listContainer.setDebouncedClickListener {
        }

        binding.headerContainer.setDebouncedClickListener {
        }
        binding.historyList.setOnScrollChangeListener { _, _, _, _, _ ->
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume refreshes the list after the user returns from another screen.
        viewModel.loadHistory(startTime, endTime)
    }

    override fun createObserver() {
        super.createObserver()
        lifecycleScope.launch {
            // historyItems replays nothing, so only lists emitted after this collector subscribes
            // reach it.
            viewModel.historyItems.collect {
                // withStarted holds the update until the activity is at least started, so a list
                // that arrives while it is stopped is applied on return.
                lifecycle.withStarted {
                    adapterLazy.value.setList(it)
                    binding.emptyView.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
                    if (it.isEmpty()) {
                        EventReport.reportAll("HR_HistroryPage_NoData_Show")
                    }
                }
            }
        }
    }

    class RecordRateAdapter : BaseDataAdapter<MultiItem, BaseViewHolder>() {

        init {
            setAdContainerId(R.id.ad_container)
            addItemType(BaseDataAdapter.DataType.DATA, R.layout.item_record_rate_view)
        }

        /**
         * Ad rows have no bar data and get only the base binding; record rows get the verdict
         * background, the date with the status label, the bpm and the verdict text.
         */
        override fun convert(helper: BaseViewHolder, item: MultiItem) {
            super.convert(helper, item)
            item.barData?.let { data ->
                val statusResult = data.statusResult
                helper.setBackgroundResource(
                    R.id.range_text,
                    statusResult.backgroundRes
                )
                helper.setText(
                    R.id.time_text,
                    DateFormatUtil.formatMonthDayTime(data.addTime) + "," + context.getString(data.status.labelRes)
                )
                helper.setText(R.id.bpm_text, data.bpm.toString())
                helper.setText(R.id.status_text, statusResult.text)
            }
        }

        override fun getEventName(entity: MultiItemEntity): String {
            // Ad items carry their running ad number as position, so the third ad is reported as
            // HR_HistoryRecord_3.
            return "HR_HistoryRecord_${(entity as MultiItem).position}"
        }
    }
}
