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

class BMICalculateResultActivity :
    BaseActivity<BMIViewModel>(),
    OnChartValueSelectedListener {
    companion object {
        fun start(context: AppCompatActivity, weightEntity: WeightEntity) {

            val intent = Intent(context, BMICalculateResultActivity::class.java)
            // The entity travels as a JSON string under "key_data", which weightEntity reads back.
            intent.putExtra("key_data", GsonUtils.toJson(weightEntity))
            context.startActivity(intent)
        }
    }

    lateinit var binding: ActivityBmiCalculateResultBinding
    /**
     * This starts empty, so the axis formatters return blank labels until weight data is observed.
     */
    var weightMap: LinkedHashMap<String, WeightEntity> = LinkedHashMap()
    /**
     * This is read lazily from the intent on first use in initView. The key must match the one
     * written in start.
     */
    val weightEntity: WeightEntity by lazy {

        val json = intent.getStringExtra("key_data") ?: ""
        GsonUtils.fromJson(json, WeightEntity::class.java)
    }

    override fun createContentView(): View {
        // binding is lateinit and is assigned only here. Reading it before this call throws
        // UninitializedPropertyAccessException.
        binding = ActivityBmiCalculateResultBinding.inflate(layoutInflater)

        return binding.rootLayout
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.weightMapLiveData.observe(this, { weights ->
            // Chart x values are indexes into the time-ordered weightMap
            weightMap = weights.entries
                .sortedBy { it.value.timestamp }
                .associateTo(LinkedHashMap<String, WeightEntity>()) { it.key to it.value }
            // Each point's x is its position in the timestamp-sorted weightMap, and the
            // WeightEntity rides along as entry data for the marker. For example, timestamps 300,
            // 100 and 200 give x 0 for 100, x 1 for 200 and x 2 for 300.
            val listData = weightMap.values.mapIndexed { index, item ->
                Entry(index.toFloat(), item.weight.toFloat(), item)
            }
            // Each chart gets its own LineDataSet and LineData built over the same entry list.
            binding.healthyWeightBinding.chart.data = LineData(LineDataSet(listData, "lineData1"))
            binding.healthyWeightBinding.chart.invalidate()
            binding.healthyResultBinding.chart.data = LineData(LineDataSet(listData, "lineData1"))
            binding.healthyResultBinding.chart.invalidate()
        })
    }

    override fun initData() {
        // The loaded list arrives through weightLiveData, which createObserver maps onto both
        // charts.
        viewModel.loadWeightList()
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventReport.reportEventToAll("BMI_Calculate_Result_Show")
        with(binding) {
            toolbar.setNavigationOnClickListener {
                finish()
            }
            linearLayout.setDebouncedClickListener {

            }
            // The highlighted row is the level of the BMI computed from this entity's weight.
            val adapter = LevelAdapter(viewModel.getBmiLevel(BMIViewModel.calculateBmi(weightEntity.weight)))
            recyclerView.adapter = adapter

            adapter.setList(viewModel.bmiLevels)

            healthyWeightBinding.primaryText.visibility = View.GONE

            val bmiLevel = viewModel.getBmiLevel(BMIViewModel.calculateBmi(weightEntity.weight))
            bmiLevelBinding.descriptionText.text = BMIViewModel.calculateBmi(weightEntity.weight).toString()
            // Color.parseColor throws IllegalArgumentException if colorHex is not a valid colour
            // string.
            val levelTextColor = Color.parseColor(bmiLevel.colorHex)
            bmiLevelBinding.descriptionText.setTextColor(levelTextColor)

            // Colours follow BMILevel entry order, so the index passed to setLevel below points at
            // the matching colour.
            val colors = mutableListOf<Int>()
            BMIViewModel.BMILevel.entries.forEach { level ->
                colors.add(Color.parseColor(level.colorHex))
            }
            // A company value of 0 shows the metric unit label, and any other value shows the
            // imperial formula.
            bmiLevelBinding.primaryText.text = if (CacheControl.company == 0) {
                "(kg/m²)"
            } else {
                "(lbs/in²*703)"
            }
            // The title shows the date of the weight being displayed, not the current date.
            bmiLevelBinding.titleText.text = DateUtils.formatTimestamp(weightEntity.timestamp, "MM-dd yyyy")
            bmiLevelBinding.levelView.setLevel(BMIViewModel.BMILevel.entries.indexOf(bmiLevel), getString(bmiLevel.labelRes), colors)

            healthyWeightBinding.chart.description.isEnabled = false

            val app = CTX.Companion

            val orientation = app.getAppContext().getResources().getConfiguration().getLayoutDirection()
            val leftAxis: YAxis
            // Configuration.getLayoutDirection returns 1 for right-to-left. Under RTL leftAxis is
            // the chart's left axis, otherwise its right one, and rightAxis is always the opposite
            // side.
            if (orientation == 1) {
                leftAxis = healthyWeightBinding.chart.getAxisLeft()
            } else {
                leftAxis = healthyWeightBinding.chart.getAxisRight()
            }
            leftAxis.isEnabled = false
            leftAxis.spaceTop = 30f
            val rightAxis: YAxis
            if (app.getAppContext().getResources().getConfiguration().getLayoutDirection() == 1) {
                rightAxis = healthyWeightBinding.chart.getAxisRight()
            } else {
                rightAxis = healthyWeightBinding.chart.getAxisLeft()
            }

            rightAxis.setLabelCount(5)

            rightAxis.removeAllLimitLines()

            rightAxis.textColor = getResources().getColor(R.color.white)
            rightAxis.gridColor = getResources().getColor(R.color.white_25)
            rightAxis.spaceBottom = 35f
            val xAxis: XAxis = healthyWeightBinding.chart.getXAxis()
            xAxis.removeAllLimitLines()
            xAxis.textColor = getResources().getColor(R.color.white)
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setDrawGridLines(false)
            xAxis.setDrawAxisLine(false)
            xAxis.valueFormatter = object : IndexAxisValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    logDebug("getFormattedValue================Weight.value:${value}")
                    logDebug("getFormattedValue================Weight.size:${weightMap.size}")
                    // Only values below the map size get a label, and anything else shows blank. A
                    // fractional value is truncated, so 2.7 labels entry 2.
                    if (weightMap.size > value) {
                        // elementAt walks the LinkedHashMap in insertion order, which the observer
                        // set to timestamp order, so the index matches the x used in the chart
                        // entries.
                        val data = weightMap.values.elementAt(abs(value.toInt())).timestamp
                        return DateUtils.formatTimestamp(data, "MM-dd")
                    }
                    return ""
                }
            }
            // No legend form
            healthyWeightBinding.chart.legend.form = Legend.LegendForm.NONE

            // Custom marker view
            val markerView = CustomMarkerView(this@BMICalculateResultActivity) { index ->
                // The marker's x is the position in weightMap; it shows that record's date.
                val data = weightMap.values.elementAt(index.toInt())
                healthyWeightBinding.secondaryText.text = data.weight.toString()
                DateUtils.formatTimestamp(data.timestamp, "MM-dd yyyy").also { healthyWeightBinding.captionText.text = it }
            }
            markerView.setChartView(healthyWeightBinding.chart) // For bounds control
            healthyWeightBinding.chart.setMarker(markerView) // Set custom marker view

            // The current year is shown until a chart value is selected.
            healthyWeightBinding.unitText.text = DateUtils.getYear(System.currentTimeMillis()).toString()
            healthyWeightBinding.chart.setOnChartValueSelectedListener(this@BMICalculateResultActivity)
            healthyWeightBinding.chart.setVisibleXRangeMinimum(8.64E7f)
            healthyWeightBinding.chart.setVisibleXRangeMaximum(8.64E7f)

            healthyResultBinding.chart.description.isEnabled = false
            healthyResultBinding.primaryText.text = if (CacheControl.company == 0) {
                "(kg/m²)"
            } else {
                "(lbs/in²*703)"
            }

            val app2 = CTX.Companion

            val orientation2 = app.getAppContext().getResources().getConfiguration().getLayoutDirection()
            val leftAxis2: YAxis
            if (orientation2 == 1) {
                leftAxis2 = healthyResultBinding.chart.getAxisLeft()
            } else {
                leftAxis2 = healthyResultBinding.chart.getAxisRight()
            }
            leftAxis2.isEnabled = false
            leftAxis2.spaceTop = 30f
            val rightAxis2: YAxis
            if (app2.getAppContext().getResources().getConfiguration().getLayoutDirection() == 1) {
                rightAxis2 = healthyResultBinding.chart.getAxisRight()
            } else {
                rightAxis2 = healthyResultBinding.chart.getAxisLeft()
            }

            rightAxis2.setLabelCount(5)

            rightAxis2.removeAllLimitLines()

            rightAxis2.textColor = getResources().getColor(R.color.white)
            rightAxis2.gridColor = getResources().getColor(R.color.white_25)
            rightAxis2.spaceBottom = 35f
            val xAxis2: XAxis = healthyResultBinding.chart.getXAxis()
            xAxis2.removeAllLimitLines()
            xAxis2.textColor = getResources().getColor(R.color.white)
            xAxis2.position = XAxis.XAxisPosition.BOTTOM
            xAxis2.setDrawGridLines(false)
            xAxis2.setDrawAxisLine(false)
            xAxis2.valueFormatter = object : IndexAxisValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    if (weightMap.size > value) {
                        val data = weightMap.values.elementAt(abs(value.toInt())).timestamp
                        return DateUtils.formatTimestamp(data, "MM-dd")
                    }
                    return ""
                }
            }
            // No legend form
            healthyResultBinding.chart.legend.form = Legend.LegendForm.NONE

            // Custom marker view
            val markerView2 = CustomMarkerView(this@BMICalculateResultActivity) { index ->
                // The marker's x is the position in weightMap; it shows that record's date.
                val data = weightMap.values.elementAt(index.toInt())
                healthyResultBinding.secondaryText.text = data.weight.toString()
                DateUtils.formatTimestamp(data.timestamp, "MM-dd yyyy").also { healthyResultBinding.captionText.text = it }
            }
            markerView2.setChartView(healthyResultBinding.chart) // For bounds control
            healthyResultBinding.chart.setMarker(markerView2) // Set custom marker view

            healthyResultBinding.captionText.text = DateUtils.getYear(System.currentTimeMillis()).toString()
            healthyResultBinding.chart.setOnChartValueSelectedListener(this@BMICalculateResultActivity)
            healthyResultBinding.chart.setVisibleXRangeMinimum(8.64E7f)
            healthyResultBinding.chart.setVisibleXRangeMaximum(8.64E7f)

            binding.titleText.setDebouncedClickListener {
                BMICreateNoteActivity.start(this@BMICalculateResultActivity)
            }

            // Every scroll step rechecks the ad slot, and the tag in checkShowNative keeps this
            // from making repeated requests.
            nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                checkShowNative()
            })
            // Posting waits for the first layout pass, so the visibility check sees real bounds
            // before any scroll happens.
            rootLayout.post {
                checkShowNative()
            }
        }
    }

    // Requests the native ad once each time its slot scrolls into view
    fun checkShowNative() {
        val rect = Rect()
        with(binding) {

            nestedScrollView.getHitRect(rect)
            // True when any part of the placeholder is on screen. The rect is overwritten with the
            // visible area.
            val localVisibleRect = nativePlaceholderBinding.rootLayout.getLocalVisibleRect(rect)
            if (localVisibleRect) {
                // A request is made only if the ad layout is still showing or a native ad is
                // already ready.
                if (nativePlaceholderBinding.adLayout.visibility == View.VISIBLE || AdControl.isAdReady(ADType.NATIVE)) {
                    // The tag works as a latch. It is set on the first request while the slot is
                    // visible and cleared once the slot leaves view, so each new appearance makes
                    // exactly one request.
                    if (nativePlaceholderBinding.rootLayout.getTag() != true) {
                        nativePlaceholderBinding.rootLayout.setTag(true)
                        AdControl.showNative(
                            nativePlaceholderBinding.adContainer,
                            NativeType.Native1,
                            "BMI_Result",
                            { nativePlaceholderBinding.rootLayout.visibility = View.GONE },
                            object : SimpleAdShowCallBack() {
                                override fun onShown(
                                    adPlatform: Platform,
                                    placement: String,
                                    price: Double,
                                    fromCache: Boolean,
                                    adType: ADType,
                                ) {
                                    nativePlaceholderBinding.adLayout.visibility = View.GONE
                                }

                                override fun onClose() {
                                    nativePlaceholderBinding.rootLayout.visibility = View.VISIBLE
                                }
                            },
                        )
                    }
                }
            } else {
                nativePlaceholderBinding.rootLayout.setTag(false)
            }
        }
    }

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

            // Only the row matching the current level gets its value text in the level colour.
            if (level == item) {
                holder.setTextColor(R.id.value, Color.parseColor(item.colorHex))
            }

            val minValue = item.minValue
            val maxValue = item.maxValue
            // The lowest level shows only its upper bound and the highest only its lower bound.
            // Every other level shows "min-max".
            if (item == BMIViewModel.BMILevel.Low3) {
                holder.setText(R.id.value, "<=$maxValue")
            } else if (item == BMIViewModel.BMILevel.OverWeight3) {
                holder.setText(R.id.value, ">=$minValue")
            } else {
                holder.setText(R.id.value, "$minValue-$maxValue")
            }
        }
    }

    override fun onValueSelected(entry: Entry, h: Highlight) {
        binding.healthyWeightBinding?.unitText?.text = DateUtils.getYear(entry.x.toLong()).toString()
    }

    override fun onNothingSelected() {
    }

}
