/*
 * Shows a list of heart rate records inside a constraint layout that inflates its own binding.
 * Callers push data through setRecords, which replaces the list, stores the source and shows the
 * first text only when hasMore is true. The nested adapter renders each BarData row and registers
 * the delete area so taps on it reach the item child click listener, here a DispatchHandler built
 * from the context and this view. Both header texts get debounced click listeners constructed with
 * this view and its context, and the ad callback reads the stored source through the companion's
 * sourceName.
 */
package com.health.sleeptracker.ui.rate.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.LayoutRateHistoryViewBinding
import com.health.sleeptracker.ui.rate.HeartRateActivity
import com.health.sleeptracker.ui.rate.record.widget.BarData
import com.health.sleeptracker.utils.DateFormatUtil
import com.ui.basers.setDebouncedClickListener
import kotlin.jvm.JvmOverloads
import R.DispatchHandler
import R.RateHistoryClickListener

class RateHistoryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Only the Result and Tracker sources have labels; null or any other source gives an empty
         * string.
         */
        fun sourceName(source: HeartRateActivity.Companion.Source?): String{
            return if (source == HeartRateActivity.Companion.Source.Result) "Result"
            else if (source == HeartRateActivity.Companion.Source.Tracker) "Tracker"
            else ""
        }
    }

    val binding = LayoutRateHistoryViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private val adapter: RecordRateAdapter

    var source: HeartRateActivity.Companion.Source? = null

    class RecordRateAdapter : BaseQuickAdapter<BarData, BaseViewHolder>(R.layout.item_rate_record) {
        init {
            // Without this registration, taps on the delete area would not reach the item child
            // click listener set in the view's init.
            addChildClickViewIds(R.id.delete_layout)
        }


        /**
         * The date text joins the formatted add time and the status name with a comma. The divider
         * line is hidden only on the last row, so with 3 items the row at position 2 has none.
         */
        override fun convert(holder: BaseViewHolder, item: BarData) {
            holder.setBackgroundResource(R.id.status_icon, item.statusResult.iconRes)
                .setText(R.id.month_day_time,
                    DateFormatUtil.formatMonthDayTime(item.addTime) + "," + context.getString(item.status.nameRes)
                )
                .setText(R.id.bpm, item.bpm.toString())
                .setVisible(R.id.line, holder.adapterPosition != itemCount - 1)
                .setText(R.id.status_result, item.statusResult.label)
        }
    }

    init {
        binding.firstText.setDebouncedClickListener(
            RateHistoryClickListener(context, this)
        )

        binding.boldText.setDebouncedClickListener(
            RateHistoryClickListener(this, context)
        )

        adapter = RecordRateAdapter()
        val dispatchHandler = DispatchHandler(context, this, 0)
        adapter.setOnItemChildClickListener(dispatchHandler)

        binding.recyclerView.adapter = adapter
    }

    /**
     * Source is stored first so that handlers and the ad callback, which read it later, get the
     * source of the latest data. The whole list is replaced, not appended to.
     */
    fun setRecords(data: List<BarData>, hasMore: Boolean, source: HeartRateActivity.Companion.Source?) {
        this.source = source
        adapter.setList(data)
        binding.firstText.visibility = if (hasMore) View.VISIBLE else View.GONE
    }
}
