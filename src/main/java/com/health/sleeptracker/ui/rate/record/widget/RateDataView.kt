/*
 * A ConstraintLayout that shows one statistic picked from a map of page data. setData stores the
 * map and redraws, and dataType's key chooses which entry is read. Each redraw sets the title,
 * reports a show event tagged with the type's style name, and fills in the label, value text and
 * value color. The two images get RateChangeListener instances with indices 0 and 1.
 */
package com.health.sleeptracker.ui.rate.record.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.rate.click.RateChangeListener
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.LayoutRateDataBinding
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.rate.record.RecordRateViewModel.DataType
import com.health.sleeptracker.ui.rate.record.RecordRateViewModel.PageSimpleData
import com.ui.basers.setDebouncedClickListener

class RateDataView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing true attaches the inflated layout to this view, so its children become this view's
     * children.
     */
    val binding =
        LayoutRateDataBinding.inflate(LayoutInflater.from(context), this, true)

    var hashMap: HashMap<Int, PageSimpleData>? = null
    fun setData(hashMap: HashMap<Int, PageSimpleData>) {
        this.hashMap = hashMap
        updateView()
    }

    var dataType: DataType

    /**
     * Does nothing until setData has supplied a map, so a caller that changes dataType must call
     * this again to refresh.
     */
    fun updateView() {
        hashMap?.let { map ->
            val data = map[dataType.key]
            binding.apply {
                thirdText.text = resources.getString(dataType.titleRes)
                // The event is sent on every redraw, not only when the view first shows.
                EventReport.reportEvent(
                    arrayOf(
                        "Style" to
                                when (dataType) {
                                    DataType.Newest -> "Latest"
                                    DataType.Max -> "Max"
                                    DataType.Min -> "Min"
                                    DataType.Aver -> "Aver"
                                    else -> ""
                                }
                    ),
                    "HR_Tracker_Top_TimeRange_Show",
                    false
                )
                // Key 3 gets a fixed label and black text. Every other key reads its label and
                // color from the entry's result, so the map must hold an entry for that key.
                when (dataType.key) {
                    3 -> {
                        binding.secondText.text =
                            resources.getString(R.string.part_page_daily_rate_count_04)
                        binding.firstText.setTextColor(
                            ContextCompat.getColor(context, R.color.text_black)
                        )
                    }
                    else -> {
                        binding.secondText.text = resources.getString(data!!.result.labelRes)
                        binding.firstText.setTextColor(
                            data.result.color
                        )
                    }
                }
                // A missing entry or value sets the text to null.
                binding.firstText.text = data?.value?.toString()

            }
        }
    }

    companion object {
        const val defaultIndex = 0
    }

    init {
        binding.firstImage.setDebouncedClickListener(RateChangeListener(this, 0))
        binding.secondImage.setDebouncedClickListener(RateChangeListener(this, 1))
        // Newest is shown until a caller assigns another type.
        dataType = DataType.Newest

    }
}
