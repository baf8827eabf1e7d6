/*
 * Draws a horizontally scrolling bar chart of glucose readings with a five-label value axis and a
 * floating value marker. setData converts the bounds and bar values to the display unit in place,
 * widens narrow ranges, writes the axis labels and hands the scale and list size to BarAdapter.
 * BarAdapter places each bar by setting its top margin in proportion to its value between the
 * bounds. Tapping a bar shows the footer marker and schedules BarItemPreDrawRunnable to move it,
 * and scrolling hides the marker and adds to scrollOffset, which setData resets to zero.
 */
package com.health.sleeptracker.ui.glucose.record.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.doOnNextLayout
import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.health.sleeptracker.R
import com.health.sleeptracker.data.BloodGlucoseData
import com.health.sleeptracker.databinding.LayoutBarChartGlucoseBinding
import com.health.sleeptracker.utils.DateUtils
import kotlin.math.abs

class BarChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding = LayoutBarChartGlucoseBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Total horizontal scroll in pixels since the last setData, growing with positive dx and
     * shrinking with negative dx.
     */
    var scrollOffset = ZERO_OFFSET

    val scrollListener = object: RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Any scroll hides the marker until a bar tap shows it again.
            binding.footerLayout.isGone = true
            scrollOffset += dx
        }
    }

    companion object {
        const val ZERO_OFFSET = 0
    }

    /**
     * Created once per chart and reused across setData calls, so new data keeps the same adapter
     * and click listener.
     */
    private val barAdapter by lazy {
        BarAdapter().apply {
            barClickListener = BarClickListener(this@BarChartView, this)
        }
    }

    fun setData(data: BarChartData) {
        // The bars are scaled to the list's height, 0 until its first layout: data that comes before it is bound once that layout is done
        if (binding.barList.height == 0) return binding.barList.doOnNextLayout { it.post { setData(data) } }
        data.let { it ->
            it.leftMaxValue = BloodGlucoseData.convertUnit(it.leftMaxValue)
            it.leftMinValue = BloodGlucoseData.convertUnit(it.leftMinValue)

            val data = it.barDataList.apply {
                forEach { it ->
                    it.value = BloodGlucoseData.convertUnit(it.value)
                }
            }

            // Keep at least 50 units between the axis bounds
            if(abs(it.leftMaxValue -  it.leftMinValue) < 50f) {
                // Example: bounds 100 and 120 differ by 20, so the max becomes 170, the range is
                // then 70 and the min stays 100. The min is lowered only when the 18000 cap keeps
                // the gap under 50, and it never drops below 10.
                it.leftMaxValue = (it.leftMaxValue + 50f).coerceAtMost(18000f)
                if(abs(it.leftMaxValue -  it.leftMinValue) < 50f) {
                    it.leftMinValue =  (it.leftMinValue - 50f).coerceAtLeast(10f)
                }
            }
            // The step is truncated: with bounds 100 and 170 it is 17, giving labels 170, 151,
            // 134, 117 and 100, so the top gap can be wider than the others.
            val space = ((it.leftMaxValue - it.leftMinValue) / 4.0).toInt()

            binding.metricOne.text = it.leftMaxValue.toInt().toString()
            binding.metricTwo.text = (it.leftMinValue + space * 3).toInt().toString()
            binding.metricThree.text = (it.leftMinValue + space * 2).toInt().toString()
            binding.metricFour.text = (it.leftMinValue + space).toInt().toString()
            binding.metricFive.text = it.leftMinValue.toInt().toString()

            val chartList = binding.barList
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            chartList.layoutManager = layoutManager
            chartList.adapter = barAdapter

            // Removing first keeps repeated setData calls from registering the listener more than
            // once.
            chartList.removeOnScrollListener(scrollListener)
            chartList.addOnScrollListener(scrollListener)

            val recyclerWidth = chartList.width
            val chartHeight = chartList.height

            val margin = SizeUtils.dp2px(30f)
            val minMargin = SizeUtils.dp2px(20f)
            // Fixed width applies when eight 30dp slots still leave more than 20dp; the adapter
            // then sizes each bar to one eighth of the list width, so eight bars fill it.
            val isChartBarFixedWidth = chartList.width - margin * 8 > minMargin

            scrollOffset = ZERO_OFFSET

            barAdapter.apply {
                bars = data
                // The scale uses the bounds truncated to Int, as the top and bottom axis labels
                // do.
                maxValue = it.leftMaxValue.toInt()
                minValue = it.leftMinValue.toInt()
                fixedWidth = isChartBarFixedWidth
                chartSpace =chartHeight
                rcWidth = recyclerWidth
                notifyDataSetChanged()
            }
        }
    }

    inner class BarAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var bars: List<BarData>? = null
        var barClickListener: BarClickListener? = null

        /**
         * Bounds of the scale in display units: a bar at minValue gets the full top margin and a
         * bar at maxValue gets none.
         */
        var maxValue = 0
        var minValue = 0
        /**
         * Starts at 30dp and is overwritten with rcWidth / 8 on each bind in fixed-width mode;
         * itemWidth reports the current value.
         */
        var barWidth = SizeUtils.dp2px(30f)
        var fixedWidth = false
        var rcWidth = 0
        val itemWidth: Int get() = barWidth
        val recyclerWidth: Int get() = rcWidth
        /**
         * Height of the list in pixels; bars travel over this height minus 17dp.
         */
        var chartSpace = 0

        override fun getItemCount(): Int {
            return bars?.size ?: 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val rootView = LayoutInflater.from(context)
                .inflate(R.layout.layout_bar_chart_glucose_item, parent, false)
            return BarHolder(rootView)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as BarHolder

            // Otherwise the item keeps the width it was inflated with.
            if(fixedWidth) {
                barWidth = rcWidth / 8
                holder.itemView.layoutParams.width = barWidth
            }

            val barData = bars?.get(position)

            barData?.let { bar ->
                holder.dateText.text =
                    if (bar.isPadding) "" else DateUtils.formatTimestamp(bar.addTime, "MM-dd")

                // Moves the value marker next to the tapped bar once it is laid out
                holder.itemView.setOnClickListener {
                    val footer = binding.footerLayout
                    footer.isGone = false
                    val barSpace = chartSpace - SizeUtils.dp2px(17f)
                    // Uses the same scale as the bar's top margin. Example with a 250px travel,
                    // bounds 100 and 170 and a value of 135: 250 - (35 / 70 * 250) = 125.
                    val barTop = barSpace - ((bar.value - minValue) / (maxValue - minValue) * barSpace).toInt()
                    OneShotPreDrawListener.add(
                        footer,
                        BarItemPreDrawRunnable(footer, barTop, this@BarChartView, this@BarAdapter)
                    )
                }

                // Padding bars get the layout's default margin and the empty background back,
                // because a recycled holder may still carry a real bar's margin.
                if(bar.isPadding) {
                    val lp = holder.barView.layoutParams as ViewGroup.MarginLayoutParams
                    lp.topMargin = holder.defaultTopMargin
                    holder.barView.layoutParams = lp
                    holder.barView.setBackgroundResource(R.drawable.glucose_chart_bar_empty_bg)
                } else {
                    val lp = holder.barView.layoutParams as ViewGroup.MarginLayoutParams
                    lp.topMargin = (chartSpace - SizeUtils.dp2px(17f)) - (((bar.value - minValue) / (maxValue - minValue)) * (chartSpace - SizeUtils.dp2px(17f))).toInt()
                    holder.barView.layoutParams = lp
                    // The background lookup takes the value through toDisplayValue together with
                    // the bar's status id.
                    val background = BloodGlucoseData.getStatusBackground(BloodGlucoseData.toDisplayValue(bar.value), bar.status.statusId)
                    holder.barView.setBackgroundResource(background)
                }
            }
        }
    }

    inner class BarHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        val dateText: TextView = itemView.findViewById(R.id.date_text)
        val barView: View = itemView.findViewById(R.id.bar_view)
        /**
         * Read once when the holder is created, before any bind changes the margin, so padding
         * bars can restore it.
         */
        val defaultTopMargin = (barView.layoutParams as ViewGroup.MarginLayoutParams).topMargin
        val markerView: View = itemView.findViewById(R.id.markerView)
    }

    interface  OnBarClick {

    }
}
