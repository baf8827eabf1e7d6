/*
 * Draws blood pressure readings as a horizontally scrolling list of bars, with a five-label left
 * axis. setData waits for the list's first layout, widens a narrow axis range, writes the axis
 * labels and hands the range and the list's size to BarAdapter. BarAdapter places each bar by
 * margins: the top margin comes from systolic and the bottom margin from diastole, both scaled to
 * the list's height. Padding entries get the margins from the inflated layout, a gray background
 * and no date. Scrolling hides the footer and adds the horizontal distance to scrollOffset, which
 * setData resets to 0.
 */
package com.health.sleeptracker.ui.pressure.record.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnNextLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.health.sleeptracker.R
import com.health.sleeptracker.data.PressureData
import com.health.sleeptracker.databinding.LayoutBarChartBinding
import com.health.sleeptracker.utils.DateUtils
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class BarChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Empty marker interface; BarClickListener implements it.
     */
    interface OnBarClick

    val binding = LayoutBarChartBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Sum of dx since the last setData, in pixels; positive when scrolled toward later items.
     */
    var scrollOffset = 0

    /**
     * Created on the first setData; its click listener keeps both this chart and the adapter.
     */
    private val barAdapter: BarAdapter by lazy {
        BarAdapter().apply {
            onBarClickListener = BarClickListener(this@BarChartView, this)
        }
    }

    /**
     * RecyclerView also calls onScrolled with 0, 0 after a layout recalculation, so the footer is
     * hidden then too, not only on user scrolls.
     */
    var onScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            binding.footerLayout.visibility = GONE
            scrollOffset += dx
        }
    }

    /**
     * Every field below is written by setData just before notifyDataSetChanged, so a bind always
     * sees the latest range and container size.
     */
    inner class BarAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var barDataList: ArrayList<BarData>? = null
        var leftMaxValue: Int = 0
        var leftMinValue: Int = 0
        var useFixedWidth = false
        var containerWidth = 0
        var containerHeight = 0
        /**
         * 30dp by default; in fixed-width mode each bind overwrites it with containerWidth / 8,
         * e.g. 800px gives 100px.
         */
        var itemWidth = SizeUtils.dp2px(30f)
        var onBarClickListener: BarClickListener? = null
        val barClickListener: BarClickListener? get() = onBarClickListener

        override fun getItemCount(): Int {
            return barDataList?.size ?: 0
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return BarHolder(
                LayoutInflater.from(context)
                    .inflate(
                        R.layout.item_pressure_data_chart,
                        parent,
                        false
                    )
            )
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
            holder as BarHolder
            // Fixed width is on only when setData found the list more than 20dp wider than 8 ×
            // 30dp; otherwise items keep the width from their layout.
            if (useFixedWidth) {
                itemWidth = containerWidth / 8
                holder.itemView.layoutParams.width = itemWidth
            }
            val barData = barDataList?.get(position)
            if (null != barData) {
                holder.dateText.text =
                    if (barData.isPadding) "" else DateUtils.formatTimestamp(barData.addTime, "MM-dd")
                holder.itemView.setOnClickListener {
                }

                val isPaddingData = barData.isPadding

                val valueBar = holder.valueBar

                // Holders are recycled, so a padding bar must restore the margins captured at
                // inflation, or it would keep a previous real bar's computed margins.
                if (isPaddingData) {
                    val paddingParams = valueBar.layoutParams as ViewGroup.MarginLayoutParams
                    paddingParams.topMargin = holder.defaultTopMargin
                    paddingParams.bottomMargin = holder.defaultBottomMargin
                    valueBar.layoutParams = paddingParams
                    valueBar.setBackgroundResource(R.drawable.bg_gray_top_round_r6)
                } else {
                    // The drawable span for the axis range is the list height minus 19dp.
                    val fullHeight: Int = containerHeight - SizeUtils.dp2px(19f)
                    fun getTopValueFromTotal(
                        max: Int,
                        min: Int,
                        value: Int
                    ): Int {
                        // Share of the range above the value, times fullHeight: max 200, min 50,
                        // value 140, fullHeight 300 gives (60 / 150) × 300 = 120.
                        return ((max.toFloat() - value) / (max - min) * fullHeight).toInt()
                    }

                    fun getBottomValueFromTotal(
                        max: Int,
                        min: Int,
                        value: Int
                    ): Int {
                        // Share of the range below the value: with the same numbers, diastole 80
                        // gives (30 / 150) × 300 = 60.
                        return ((value - min) / (max - min).toFloat() * fullHeight).toInt()
                    }
                    // The bar's top edge sits 8dp lower than the systolic position.
                    val topMargin = getTopValueFromTotal(
                        leftMaxValue,
                        leftMinValue,
                        barData.systolic
                    ) + SizeUtils.dp2px(8f)
                    val bottomMargin =
                        getBottomValueFromTotal(leftMaxValue, leftMinValue, barData.diastole)
                    // Inside this ConstraintLayout subclass, LayoutParams is
                    // ConstraintLayout.LayoutParams, so the bar's params must be of that type or
                    // the cast throws.
                    val barParams =
                        (valueBar.layoutParams as LayoutParams)
                    barParams.topMargin = topMargin
                    barParams.bottomMargin = bottomMargin
                    valueBar.layoutParams = barParams

                    // The background depends on both readings together, not on systolic alone.
                    valueBar.setBackgroundResource(
                        PressureData.backgroundFor(
                            barData.systolic,
                            barData.diastole
                        )
                    )
                }
            }
        }
    }

    /**
     * Captures the layout's own bar margins at creation, before any bind changes them, so padding
     * binds can put them back.
     */
    inner class BarHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        val dateText = rootView.findViewById<TextView>(R.id.dateText)
        val trackView = rootView.findViewById<View>(R.id.trackView)
        val valueBar = rootView.findViewById<View>(R.id.valueBar)
        val defaultTopMargin = (valueBar.layoutParams as ViewGroup.MarginLayoutParams).topMargin
        val defaultBottomMargin = (valueBar.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
    }


    @Suppress("LocalVariableName")
    fun setData(data: BarChartData) {
        // The bars are scaled to the list's height, 0 until its first layout: data that comes before it is bound once that layout is done
        if (binding.recyclerView.height == 0) return binding.recyclerView.doOnNextLayout { it.post { setData(data) } }
        // Widens ranges narrower than 50 and writes them back into data: 100..130 gives a max of
        // 180; 280..300 keeps max at 300 (capped) and moves min to 230 (floor 10). The block's
        // result is the widened max.
        val leftMaxValue = data.run {
            if (abs(leftMaxValue - leftMinValue) < 50) {
                leftMaxValue = min(300, (leftMaxValue + 50))
                if (abs(leftMaxValue - leftMinValue) < 50) {
                    leftMinValue = max(10, (leftMinValue - 50))
                }
            }
            minOf(leftMaxValue)
        }

        // Quarter of the range, truncated: 50..212 gives 40, so the labels read 212, 170, 130, 90,
        // 50 and the top gap is the uneven one.
        val lineCalculate = ((data.leftMaxValue - data.leftMinValue) / 4.0).toInt()
        binding.run {
            txt223.text = leftMaxValue.toString()
            txt202.text = (lineCalculate * 3 + data.leftMinValue).toString()
            txt182.text = (lineCalculate * 2 + data.leftMinValue).toString()
            txtFifty.text = (lineCalculate + data.leftMinValue).toString()
            txt5.text = data.leftMinValue.toString()
            recyclerView.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.adapter = barAdapter
            // Removing before adding keeps repeated setData calls from registering the listener
            // more than once.
            recyclerView.removeOnScrollListener(onScrollListener)
            recyclerView.addOnScrollListener(onScrollListener)

            val width = recyclerView.width
            val height = recyclerView.height
            val minimumWidth = SizeUtils.dp2px(30f) * 8
            val defaultMaxItemWidth = SizeUtils.dp2px(20f)
            // True when the list is more than 8 × 30dp + 20dp wide.
            val useFixedWidth = (width - minimumWidth) > defaultMaxItemWidth
            // New data starts the offset count again from 0.
            scrollOffset = 0
            val adapter = barAdapter
            adapter.barDataList = data.barDataList
            adapter.leftMaxValue = data.leftMaxValue
            adapter.leftMinValue = data.leftMinValue
            adapter.useFixedWidth = useFixedWidth
            adapter.containerHeight = height
            adapter.containerWidth = width
            // Rebinds every item so the new range, height and width apply to bars already on
            // screen.
            adapter.notifyDataSetChanged()
        }
    }
}
