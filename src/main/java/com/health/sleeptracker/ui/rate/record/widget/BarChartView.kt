/*
 * Horizontal heart-rate bar chart made of five left-axis labels and a RecyclerView of bars.
 * bindData first widens a too-narrow value range and writes it back into the data, then sets the
 * axis labels. It then passes the data and the list's current pixel size to BarAdapter, which
 * scales each bar's height into that range. A scroll listener tracks horizontal offset and hides
 * the footer while scrolling.
 */
package com.health.sleeptracker.ui.rate.record.widget

import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.ViewClickHandler
import com.blankj.utilcode.util.SizeUtils
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.LayoutBarChartRateBinding
import com.health.sleeptracker.utils.DateUtils
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class BarChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The binding inflates the chart layout into this view when it is constructed.
     */
    val binding = LayoutBarChartRateBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * This listener hides the footer on any scroll and adds each horizontal dx to scrollOffset.
     */
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            binding.footerLayout.visibility = View.GONE
            scrollOffset += dx
        }
    }

    /**
     * The adapter is created on first use and gets a BarClickHandler tied to this view.
     */
    private val barAdapter: BarAdapter by lazy {
        BarAdapter().apply {
            clickListener = BarClickHandler(this@BarChartView, this)
        }
    }

    private var compact = false

    /**
     * Horizontal scroll in pixels since the last bindData.
     */
    var scrollOffset = 0

    /**
     * 设置数据
     */
    fun bindData(data: BarChartData, compact: Boolean){
        this.compact = compact

        // 上下限差值过小时扩大范围，结果写回 data
        if (abs(data.leftMaxValue - data.leftMinValue) < 50) {
            data.leftMaxValue = min(220, data.leftMaxValue + 50)
            if (abs(data.leftMaxValue - data.leftMinValue) < 50) {
                data.leftMinValue = max(10, data.leftMinValue - 50)
            }
        }
        val maxValue = data.leftMaxValue
        val minValue = data.leftMinValue

        // The quarter step is truncated, so a range of 60 to 130 gives a step of 17 and labels of
        // 130, 111, 94, 77 and 60.
        val avgValue = ((maxValue - minValue) / 4.0).toInt()

        binding.metricOne.text = maxValue.toString()
        binding.metricTwo.text = (minValue + avgValue * 3).toString()
        binding.metricThree.text = (minValue + avgValue * 2).toString()
        binding.metricFour.text = (minValue + avgValue).toString()
        binding.metricFive.text = minValue.toString()

        binding.barList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.barList.adapter = barAdapter
        // Removing the listener before adding it keeps repeated bindData calls from registering it
        // twice.
        binding.barList.removeOnScrollListener(scrollListener)
        binding.barList.addOnScrollListener(scrollListener)
        // The list is wide when its width is more than 20dp above eight 30dp bars. The width and
        // height are read as they are at this call, so they are 0 before layout.
        val wideLayout = binding.barList.width - SizeUtils.dp2px(30.0F) * 8 > SizeUtils.dp2px(20f)
        scrollOffset = 0
        barAdapter.updateData(
            data,
            binding.barList.width,
            binding.barList.height,
            wideLayout
        )
    }

    /**
     * Holds the data and sizes from the latest updateData call and lays out one fixed-layout bar
     * per BarData.
     */
    inner class BarAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var items: List<BarData>? = null
        private var minValue = 0
        private var maxValue = 0
        var viewWidth = 0
        private var viewHeight = 0
        /**
         * The default is 30dp. A wide-layout bind replaces it with viewWidth / 8, and that value
         * stays until the next wide bind.
         */
        var itemWidth = SizeUtils.dp2px(30f)
        private var wideLayout = false
        var clickListener: BarClickHandler? = null

        fun updateData(
            data: BarChartData,
            viewWidth: Int,
            viewHeight: Int,
            wideLayout: Boolean
        ) {
            items = data.barDataList
            maxValue = data.leftMaxValue
            minValue = data.leftMinValue
            this.wideLayout = wideLayout
            this.viewHeight = viewHeight
            this.viewWidth = viewWidth
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return BarHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.item_simple_bar_chart, parent, false)
            )
        }

        override fun getItemCount(): Int {
            return items?.size ?: 0
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as BarHolder).apply {
                // In wide layout, eight bars fill the visible width, for example 8 bars of 135px
                // each in a 1080px list.
                if (wideLayout) {
                    itemWidth = viewWidth / 8
                    root.layoutParams.width = itemWidth
                }

                val data = items?.get(position)
                if (data != null) {
                    dateLabel.text = DateUtils.formatDate(data.addTime, "MM-dd")

                    // The click goes to ViewClickHandler with this adapter, the item, its position
                    // and mode 2.
                    root.setOnClickListener(ViewClickHandler(this@BarAdapter, data, position, 2))

                    val dateTextPaint = TextPaint()
                    dateTextPaint.textSize = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP,
                        10f,
                        dateLabel.context.resources.displayMetrics
                    )
                    // This layout is only used to measure a one-line "99" at 10sp; the 200px width
                    // just has to fit the text.
                    val staticLayout = StaticLayout(
                        "99",
                        dateTextPaint,
                        200,
                        Layout.Alignment.ALIGN_NORMAL,
                        1f,
                        0f,
                        true
                    )

                    // Half the line height plus 8dp becomes the bottom margin for the bar and
                    // marker above the date label.
                    val keyTextHeight = staticLayout.height / 2

                    val dateLabelBottomMargin = keyTextHeight + SizeUtils.dp2px(8f)

                    // Bar height is the bpm's share of the range times the usable height, for
                    // example (95 - 60) / 70 × (300px - 17dp).
                    val layoutParam = barView.layoutParams as ViewGroup.MarginLayoutParams
                    //差值 * 系数
                    layoutParam.height =
                        ((data.bpm - minValue) / (maxValue - minValue).toFloat() * (viewHeight - SizeUtils.dp2px(17f))).toInt()
                    // Compact charts keep the layout's own margins.
                    if (!compact) {
                        layoutParam.bottomMargin = dateLabelBottomMargin
                        markerView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                            bottomMargin = dateLabelBottomMargin
                        }
                    }
                    barView.layoutParams = layoutParam
                    // Padding bars use a fixed shape, and real bars use their status background.
                    if (data.isPadding) {
                        barView.setBackgroundResource(R.drawable.shape_bar_chart_padding)
                    } else {
                        barView.setBackgroundResource(data.statusResult.backgroundRes)
                    }

                }
            }
        }
    }

    /**
     * Looks up the date label, bar and marker views from item_simple_bar_chart.
     */
    class BarHolder(val root: View) : RecyclerView.ViewHolder(root) {
        val dateLabel: TextView = root.findViewById(R.id.text_bar_title)
        val barView: View = root.findViewById(R.id.bar_view)
        val markerView: View = root.findViewById(R.id.bar_chart_marker)
    }

    /**
     * Marker interface with no members; BarClickHandler implements it.
     */
    interface OnBarClick

}
