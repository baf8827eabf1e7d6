/*
 * Shows the result for one weight record passed in as JSON. The screen has the record's BMI value
 * and category, a table of all BMI categories, and two line charts of every stored record, one for
 * weight and one for BMI. initView sets up the views and charts once, and initData asks the view
 * model to load records. The weightMapLiveData observer then sorts the records by timestamp into
 * weightMap and fills both charts. weightMap is shared state: chart x values, both axis label
 * formatters, both marker callbacks and onValueSelected all read an x value as a position in it.
 * Scrolling re-runs checkShowNative for the native ad slot in the top section.
 */
package com.health.sleeptracker.ui.bmi

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.health.sleeptracker.CTX
import com.health.sleeptracker.R
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.ActivityBmiCalculateResultBinding
import com.health.sleeptracker.dp.table.WeightEntity
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.logDebug
import com.ui.basers.setDebouncedClickListener
import kotlin.math.abs
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

/**
 * Listens for point selection on both charts, and onValueSelected tells them apart by the
 * highlight object.
 */
class BMICalculateResultActivity :
    BaseActivity<BMIViewModel>(),
    OnChartValueSelectedListener {
    companion object {
        /**
         * Callers must pass an AppCompatActivity; the record travels as a Gson JSON string under
         * "key_data", the same key the weightEntity property reads back.
         */
        fun start(context: AppCompatActivity, weightEntity: WeightEntity) {

            val intent = Intent(context, BMICalculateResultActivity::class.java)
            intent.putExtra("key_data", GsonUtils.toJson(weightEntity))
            context.startActivity(intent)
        }
    }

    lateinit var binding: ActivityBmiCalculateResultBinding
    /**
     * Replaced as a whole on each LiveData emission; its iteration order is ascending timestamp,
     * and that order defines each chart's x positions.
     */
    var weightMap: LinkedHashMap<String, WeightEntity> = LinkedHashMap()
    /**
     * Lazy, so the intent extra is decoded only on first access, which happens in initView.
     */
    val weightEntity: WeightEntity by lazy {

        val json = intent.getStringExtra("key_data") ?: ""
        GsonUtils.fromJson(json, WeightEntity::class.java)
    }

    override fun createContentView(): View {
        binding = ActivityBmiCalculateResultBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.weightMapLiveData.observe(this, { weights ->
            // Chart x values are indexes into the time-ordered weightMap
            weightMap = weights.entries
                .sortedBy { it.value.timestamp }
                .associateTo(LinkedHashMap<String, WeightEntity>()) { it.key to it.value }
            // Entry x is the list index, not the timestamp, so three records give x 0, 1 and 2
            // whatever their dates; each WeightEntity rides along as Entry data for
            // onValueSelected.
            val listData = weightMap.values.mapIndexed { index, item ->
                Entry(index.toFloat(), item.weight.toFloat(), item)
            }
            binding.healthyWeight.chart.data = LineData(LineDataSet(listData, "lineData1"))
            binding.healthyWeight.chart.invalidate()
            // Uses the same x positions as the weight chart, with y as the BMI computed from each
            // record's weight, so both charts line up point for point.
            val bmiListData = weightMap.values.mapIndexed { index, item ->
                Entry(index.toFloat(), BMIViewModel.calculateBmi(item.weight).toFloat(), item)
            }
            binding.healthyResultBmi.chart.data = LineData(LineDataSet(bmiListData, "lineData1"))
            binding.healthyResultBmi.chart.invalidate()
        })
    }

    /**
     * Only starts the load; the charts fill in when weightMapLiveData emits in createObserver.
     */
    override fun initData() {
        viewModel.loadWeightList()
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventReport.reportEventToAll("BMI_Calculate_Result_Show")
        with(binding) {
            toolbar.setNavigationOnClickListener {
                finish()
            }
            adBanner.setDebouncedClickListener {

            }
            // The adapter keeps the shown record's level so that row's value text can be tinted;
            // the rows themselves come from viewModel.bmiLevels.
            val adapter = LevelAdapter(viewModel.getBmiLevel(BMIViewModel.calculateBmi(weightEntity.weight)))
            bmi.adapter = adapter

            adapter.setList(viewModel.bmiLevels)

            healthyWeight.primaryText.visibility = View.GONE

            val bmiLevel = viewModel.getBmiLevel(BMIViewModel.calculateBmi(weightEntity.weight))
            binding.bmiLevel.descriptionText.text = BMIViewModel.calculateBmi(weightEntity.weight).toString()
            val levelTextColor = Color.parseColor(bmiLevel.colorHex)
            binding.bmiLevel.descriptionText.setTextColor(levelTextColor)

            // Colors are collected in BMILevel declaration order, the same order indexOf uses for
            // setData below, so level index i is painted with the i-th color.
            val colors = mutableListOf<Int>()
            BMIViewModel.BMILevel.entries.forEach { level ->
                colors.add(Color.parseColor(level.colorHex))
            }
            // A company value of 0 selects the metric unit label, and any other value shows the
            // imperial formula.
            binding.bmiLevel.primaryText.text = if (CacheControl.company == 0) {
                "(kg/m²)"
            } else {
                "(lbs/in²*703)"
            }
            binding.bmiLevel.titleText.text = DateUtils.formatTimestamp(weightEntity.timestamp, "MM-dd yyyy")
            binding.bmiLevel.levelView.setData(BMIViewModel.BMILevel.entries.indexOf(bmiLevel), getString(bmiLevel.labelRes), ArrayList(colors))

            healthyWeight.chart.description.isEnabled = false

            val app = CTX.Companion

            // Configuration.getLayoutDirection returns 1 for right-to-left, so in RTL the left
            // axis is hidden and the right one labelled, and in LTR the reverse; either way the
            // labelled value axis sits on the start side.
            val orientation = app.getAppContext().getResources().getConfiguration().getLayoutDirection()
            val leftAxis: YAxis
            if (orientation == 1) {
                leftAxis = healthyWeight.chart.getAxisLeft()
            } else {
                leftAxis = healthyWeight.chart.getAxisRight()
            }
            leftAxis.isEnabled = false
            leftAxis.spaceTop = 30f
            val rightAxis: YAxis
            if (app.getAppContext().getResources().getConfiguration().getLayoutDirection() == 1) {
                rightAxis = healthyWeight.chart.getAxisRight()
            } else {
                rightAxis = healthyWeight.chart.getAxisLeft()
            }

            rightAxis.setLabelCount(5)

            rightAxis.removeAllLimitLines()

            rightAxis.textColor = getResources().getColor(R.color.white)
            rightAxis.gridColor = getResources().getColor(R.color.white_25)
            // spaceBottom pads the axis below the lowest value by 35 percent of the value range.
            rightAxis.spaceBottom = 35f
            val xAxis: XAxis = healthyWeight.chart.getXAxis()
            xAxis.removeAllLimitLines()
            xAxis.textColor = getResources().getColor(R.color.white)
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setDrawGridLines(false)
            xAxis.setDrawAxisLine(false)
            // Labels are looked up in weightMap, not in the formatter's own label list. With 3
            // records, x 2.0 maps to the third record's MM-dd date, while x 3.0 or more fails the
            // size check and yields an empty label.
            xAxis.valueFormatter = object : IndexAxisValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    logDebug("getFormattedValue================Weight.value:${value}")
                    logDebug("getFormattedValue================Weight.size:${weightMap.size}")
                    if (weightMap.size > value) {
                        val data = weightMap.values.elementAt(abs(value.toInt())).timestamp
                        return DateUtils.formatTimestamp(data, "MM-dd")
                    }
                    return ""
                }
            }
            // No legend form
            healthyWeight.chart.legend.form = Legend.LegendForm.NONE

            // Custom marker view
            val markerView = CustomMarkerView(this@BMICalculateResultActivity) { index ->
                // The marker's x is the position in weightMap; it shows that record's date.
                val data = weightMap.values.elementAt(index.toInt())
                // Selecting a point puts that record's weight in the header; the lambda's value is
                // the formatted date, because also returns its receiver.
                healthyWeight.secondaryText.text = data.weight.toString()
                DateUtils.formatTimestamp(data.timestamp, "MM-dd yyyy").also { healthyWeight.captionText.text = it }
            }
            markerView.setChartView(healthyWeight.chart) // For bounds control
            healthyWeight.chart.setMarker(markerView) // Set custom marker view

            // Starts as the current year; onValueSelected replaces it with the selected record's
            // year.
            healthyWeight.unitText.text = DateUtils.getYear(System.currentTimeMillis()).toString()
            healthyWeight.chart.setOnChartValueSelectedListener(this@BMICalculateResultActivity)
            // Setting the minimum and maximum to the same value fixes the visible x span to that
            // width, in x units, which here are list positions.
            healthyWeight.chart.setVisibleXRangeMinimum(8.64E7f)
            healthyWeight.chart.setVisibleXRangeMaximum(8.64E7f)

            healthyResultBmi.chart.description.isEnabled = false
            healthyResultBmi.primaryText.text = if (CacheControl.company == 0) {
                "(kg/m²)"
            } else {
                "(lbs/in²*703)"
            }

            val app2 = CTX.Companion

            // Follows the same axis placement rule as the weight chart above.
            val orientation2 = app.getAppContext().getResources().getConfiguration().getLayoutDirection()
            val leftAxis2: YAxis
            if (orientation2 == 1) {
                leftAxis2 = healthyResultBmi.chart.getAxisLeft()
            } else {
                leftAxis2 = healthyResultBmi.chart.getAxisRight()
            }
            leftAxis2.isEnabled = false
            leftAxis2.spaceTop = 30f
            val rightAxis2: YAxis
            if (app2.getAppContext().getResources().getConfiguration().getLayoutDirection() == 1) {
                rightAxis2 = healthyResultBmi.chart.getAxisRight()
            } else {
                rightAxis2 = healthyResultBmi.chart.getAxisLeft()
            }

            rightAxis2.setLabelCount(5)

            rightAxis2.removeAllLimitLines()

            rightAxis2.textColor = getResources().getColor(R.color.white)
            rightAxis2.gridColor = getResources().getColor(R.color.white_25)
            rightAxis2.spaceBottom = 35f
            val xAxis2: XAxis = healthyResultBmi.chart.getXAxis()
            xAxis2.removeAllLimitLines()
            xAxis2.textColor = getResources().getColor(R.color.white)
            xAxis2.position = XAxis.XAxisPosition.BOTTOM
            xAxis2.setDrawGridLines(false)
            xAxis2.setDrawAxisLine(false)
            xAxis2.valueFormatter = object : IndexAxisValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    // Same bounds check as the weight chart's formatter; x values at or past the
                    // record count get no label.
                    if (weightMap.size > value) {
                        val data = weightMap.values.elementAt(abs(value.toInt())).timestamp
                        return DateUtils.formatTimestamp(data, "MM-dd")
                    }
                    return ""
                }
            }
            // No legend form
            healthyResultBmi.chart.legend.form = Legend.LegendForm.NONE

            // Custom marker view
            val markerView2 = CustomMarkerView(this@BMICalculateResultActivity) { index ->
                // The marker's x is the position in weightMap; it shows that record's date.
                val data = weightMap.values.elementAt(index.toInt())
                // Shows the BMI recomputed from the record's weight, not a stored BMI.
                healthyResultBmi.secondaryText.text = BMIViewModel.calculateBmi(data.weight).toString()
                DateUtils.formatTimestamp(data.timestamp, "MM-dd yyyy").also { healthyResultBmi.captionText.text = it }
            }
            markerView2.setChartView(healthyResultBmi.chart) // For bounds control
            healthyResultBmi.chart.setMarker(markerView2) // Set custom marker view

            // This caption starts as the current year, but the marker callback overwrites it with
            // the full date of a selected point.
            healthyResultBmi.captionText.text = DateUtils.getYear(System.currentTimeMillis()).toString()
            healthyResultBmi.chart.setOnChartValueSelectedListener(this@BMICalculateResultActivity)
            healthyResultBmi.chart.setVisibleXRangeMinimum(8.64E7f)
            healthyResultBmi.chart.setVisibleXRangeMaximum(8.64E7f)

            binding.titleText.setDebouncedClickListener {
                BMICreateNoteActivity.start(this@BMICalculateResultActivity)
            }
            // Both buttons use the same handler type, told apart only by the number passed in: 2
            // for share and 3 for recalculate.
            findViewById<View>(R.id.shareButton).setDebouncedClickListener(BMICalculateResultHandler(this@BMICalculateResultActivity, 2))
            findViewById<View>(R.id.recalculateButton).setDebouncedClickListener(BMICalculateResultHandler(this@BMICalculateResultActivity, 3))

            // Every scroll rechecks the ad slot, so a request can fire when the slot scrolls in
            // and be re-armed when it scrolls out.
            nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                checkShowNative()
            })
            // Posting defers the first check until after layout, when visible rectangles have real
            // sizes.
            root.post {
                checkShowNative()
            }
        }
    }

    // Requests the native ad once each time its slot scrolls into view
    fun checkShowNative() {
        val rect = Rect()
        with(binding) {

            // getHitRect fills rect with the scroll view's bounds, then getLocalVisibleRect
            // overwrites it and returns whether any part of the slot is on screen.
            nestedScrollView.getHitRect(rect)
            val localVisibleRect = top.rootLayout.getLocalVisibleRect(rect)
            if (localVisibleRect) {
                // Requests only while the loading placeholder is still showing or an ad is already
                // cached; once onShown hides loadingView, a later request needs AdControl to
                // report a ready ad.
                if (top.loadingView.visibility == View.VISIBLE || AdControl.isAdReady(ADType.NATIVE)) {
                    // The view tag acts as a per-visit flag: it is true after a request and reset
                    // to false when the slot leaves the screen, so one pass into view makes at
                    // most one request.
                    if (top.rootLayout.getTag() != true) {
                        top.rootLayout.setTag(true)
                        // The lambda argument hides the whole slot, and onClose makes it visible
                        // again.
                        AdControl.showNative(
                            top.adContainer,
                            NativeType.Native1,
                            "BMI_Result",
                            { top.rootLayout.visibility = View.GONE },
                            object : SimpleAdShowCallBack() {
                                override fun onShown(
                                    adPlatform: Platform,
                                    placement: String,
                                    price: Double,
                                    fromCache: Boolean,
                                    adType: ADType,
                                ) {
                                    top.loadingView.visibility = View.GONE
                                }

                                override fun onClose() {
                                    top.rootLayout.visibility = View.VISIBLE
                                }
                            },
                        )
                    }
                }
            } else {
                top.rootLayout.setTag(false)
            }
        }
    }

    /**
     * Renders one row per BMI category; level is the category of the record being shown, used only
     * to tint its own row.
     */
    class LevelAdapter(
        val level: BMIViewModel.BMILevel,
    ) : BaseQuickAdapter<BMIViewModel.BMILevel, BaseViewHolder>(R.layout.item_bmi_level, null) {
        override fun convert(
            holder: BaseViewHolder,
            item: BMIViewModel.BMILevel,
        ) {
            holder.setBackgroundColor(
                R.id.space,
                Color.parseColor(item.colorHex),
            )
            holder.setText(R.id.title, item.labelRes)

            if (level == item) {
                holder.setTextColor(R.id.value, Color.parseColor(item.colorHex))
            }

            val minValue = item.minValue
            val maxValue = item.maxValue
            // The lowest and highest categories show a single bound: Low3 as "<=max" and
            // OverWeight3 as ">=min". Every other level shows "min-max".
            if (item == BMIViewModel.BMILevel.Low3) {
                holder.setText(R.id.value, "<=$maxValue")
            } else if (item == BMIViewModel.BMILevel.OverWeight3) {
                holder.setText(R.id.value, ">=$minValue")
            } else {
                holder.setText(R.id.value, "$minValue-$maxValue")
            }
        }
    }

    /**
     * Both charts call this. The identity check against the BMI chart's current highlights returns
     * early for its selections, so only weight chart picks reach the year update.
     */
    override fun onValueSelected(entry: Entry, h: Highlight) {
        // The BMI chart shares this listener; its marker shows the picked date with the year.
        if (binding.healthyResultBmi.chart.highlighted?.any { it === h } == true) return
        // The cast holds because every Entry built in createObserver carries its WeightEntity as
        // data.
        binding.healthyWeight?.unitText?.text = DateUtils.getYear((entry.data as WeightEntity).timestamp).toString()
    }

    /**
     * Clearing a selection leaves the last shown year in place.
     */
    override fun onNothingSelected() {
    }

}
