/*
 * Gives the BMI result screen a single callback type, where caseIndex is fixed at construction and
 * picks what invoke does. Cases 0 and else turn a chart x value into a date label, and case 1
 * takes loaded weight records, reorders them and draws the weight and BMI line charts. Case 2
 * builds a share layout and posts BMIShareRunnable after 1000 ms, and case 3 reports an event and
 * swaps to the calculator. The label cases read activity.weightMap, which case 1 replaces, so
 * labels only line up with chart points after case 1 has run. This works because each point's x is
 * its position in that same map.
 */
package com.health.sleeptracker.ui.bmi

import android.content.Intent
import android.graphics.Color
import com.applovin.impl.AppHelpers
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.utils.Utils
import com.health.sleeptracker.CTX
import com.health.sleeptracker.R
import com.health.sleeptracker.dp.table.WeightEntity
import com.health.sleeptracker.ext.convertKgLb
import com.health.sleeptracker.ext.roundTo
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.logDebug

/**
 * Values of caseIndex outside 0 to 3 fall to the else branch, which repeats the label logic of
 * case 0, so unknown indices still act as a label formatter.
 */
class BMICalculateResultHandler(@JvmField val activity: BMICalculateResultActivity, @JvmField val caseIndex: Int) : Function1<Any?, Any> {
    override fun invoke(it: Any?): Any {
        when (caseIndex) {
            0 -> {
                // X-axis label: date of the record at the given chart index
                return it.let {
                    var xAxisLabel = ""
                    // The axis value arrives untyped and is cast to Float, and any index at or
                    // past the map size gives an empty label. For example, with 3 records a value
                    // of 2.0 reads the third record and 3.0 gives "". Fractional values truncate,
                    // so 1.7 reads index 1.
                    if (activity.weightMap.size > (it as Float)) {
                        // "MMMdd" gives the abbreviated month name followed by a two-digit day,
                        // keeping tick labels short.
                        xAxisLabel = com.health.sleeptracker.utils.DateUtils.formatTimestamp(
                            activity.weightMap.values.elementAt(it.toInt()).timestamp, "MMMdd"
                        )
                    }
                    return@let xAxisLabel


                }
            }
            1 -> {
                // Weight records loaded: sort them, then fill the weight and BMI charts
                return it.let {
                    // The raw map is stored first and then replaced at the end of the sorting
                    // below, so weightMap ends up holding the sorted copy.
                    activity.weightMap = (it as LinkedHashMap<String, WeightEntity>)
                    // A layoutDirection result of 1 orders records newest first, and any other
                    // value orders them oldest first, both by timestamp.
                    val sortType = AppHelpers.layoutDirection(CTX.context)
                    val sortedList = if (sortType == 1) {
                        activity.weightMap.entries.sortedByDescending { it.value.timestamp }
                    } else {
                        activity.weightMap.entries.sortedBy { it.value.timestamp }
                    }
                    // The sorted entries are copied into a LinkedHashMap because only insertion
                    // order survives there. Chart x indices and the elementAt lookup for labels
                    // both depend on that iteration order.
                    val sortedLinkedHashMap: LinkedHashMap<String, WeightEntity> = LinkedHashMap<String, WeightEntity>()
                    sortedList.associateTo(sortedLinkedHashMap, { Pair(it.key, it.value) })
                    val newWeightMap: LinkedHashMap<String, WeightEntity> = LinkedHashMap<String, WeightEntity>()
                    newWeightMap.putAll(sortedLinkedHashMap)
                    activity.weightMap = newWeightMap
                    activity.binding.run {
                        // Today's record is found by a key formatted as yyyy-MM-dd from the
                        // current time. If no key matches, todayWeight is null and the value text
                        // keeps whatever it showed before.
                        val todayWeight = activity.weightMap.get(
                            com.health.sleeptracker.utils.DateUtils.formatTimestamp(
                                System.currentTimeMillis(),
                                "yyyy-MM-dd"
                            )
                        )
                        healthyWeight.run {
                            todayWeight?.apply {
                                // The stored weight goes through convertKgLb with
                                // CacheControl.company as the target setting and is rounded to one
                                // decimal. The unit caption set below follows the same company
                                // value, where 0 means kg.
                                valueText.text = roundTo(
                                    convertKgLb(
                                        weight,
                                        0,
                                        com.health.sleeptracker.cache.CacheControl.company
                                    ), 1
                                ).toString()
                            }
                            primaryText.text =
                                if (com.health.sleeptracker.cache.CacheControl.company == 0) "kg" else "lbs"
                            val weightDataSet = mutableListOf<Entry>()
                            var maxWeight = 0.0f
                            var minWeight = 0.0f
                            // Each record becomes one point, with x as its position in the sorted
                            // map and y as its converted, rounded weight. The first record is x=0,
                            // the second x=1, and so on.
                            activity.weightMap.values.forEachIndexed { index, weight ->
                                val convertWeight = roundTo(
                                    convertKgLb(
                                        weight.weight,
                                        0,
                                        com.health.sleeptracker.cache.CacheControl.company
                                    ), 1
                                )
                                logDebug("getFormattedValue================Weight.index:$index")
                                logDebug("getFormattedValue================Weight.index.toFloat():${index.toFloat()}")
                                weightDataSet.add(Entry(index.toFloat(), convertWeight))
                                if (minWeight == 0.0f || minWeight > convertWeight) {
                                    minWeight = convertWeight
                                }
                                if (maxWeight == 0.0f || maxWeight < convertWeight) {
                                    maxWeight = convertWeight
                                }
                            }
                            chart.xAxis.apply {
                                // This step needs at least one record, since get(0) is called on
                                // the point list. With fewer than 5 points the axis is clamped to
                                // the first and last x, so 3 records give 0 to 2. With 5 or more,
                                // the axis bounds are left as they are.
                                if (weightDataSet.size < 5) {
                                    val xAxisMinimum = weightDataSet.get(0).x
                                    axisMinimum = xAxisMinimum
                                    val xAxisMaximum = weightDataSet.last().x
                                    axisMaximum = xAxisMaximum
                                }
                            }
                            // Value labels and icons are turned off, the line and circles use
                            // primaryColor, and the line is drawn as a cubic Bezier curve through
                            // the points.
                            val lineDataSet = LineDataSet(weightDataSet, "").apply {
                                setDrawValues(false)
                                setDrawIcons(false)
                                val color = activity.resources.getColor(R.color.primaryColor)
                                setColor(color)
                                setCircleColors(
                                    *intArrayOf(
                                        activity.resources.getColor(
                                            R.color.primaryColor
                                        )
                                    )
                                )
                                lineWidth = 1.5f
                                circleRadius = 4.0f
                                setDrawCircles(true)
                                mode = LineDataSet.Mode.CUBIC_BEZIER
                            }
                            chart.apply {
                                // Assigning new LineData replaces any earlier data set, and
                                // invalidate asks the chart to redraw with it.
                                data = LineData(mutableListOf(lineDataSet))
                                invalidate()
                            }
                        }
                        activity.viewModel.run {
                            val todayWeight = activity.weightMap.get(
                                com.health.sleeptracker.utils.DateUtils.formatTimestamp(
                                    System.currentTimeMillis(),
                                    "yyyy-MM-dd"
                                )
                            )
                            healthyResultBmi.run {
                                todayWeight?.apply {
                                    // BMI is computed from the stored weight, not the
                                    // display-converted one, so the BMI text does not depend on
                                    // the kg or lbs setting.
                                    secondaryText.text = BMIViewModel.calculateBmi(weight).toString()
                                }
                                val weightDataSet = mutableListOf<Entry>()
                                var maxWeight = 0.0f
                                var minWeight = 0.0f
                                activity.weightMap.values.forEachIndexed { index, weight ->
                                    val convertWeight = BMIViewModel.calculateBmi(weight.weight)
                                    weightDataSet.add(Entry(index.toFloat(), convertWeight))
                                    if (minWeight == 0.0f || minWeight > convertWeight) {
                                        minWeight = convertWeight
                                    }
                                    if (maxWeight == 0.0f || maxWeight < convertWeight) {
                                        maxWeight = convertWeight
                                    }
                                }
                                chart.xAxis.apply {
                                    if (weightDataSet.size < 5) {
                                        val xAxisMinimum = weightDataSet.get(0).x
                                        axisMinimum = xAxisMinimum
                                        val xAxisMaximum = weightDataSet.last().x
                                        axisMaximum = xAxisMaximum
                                    }
                                }
                                val lineDataSet = LineDataSet(weightDataSet, "").apply {
                                    setDrawValues(false)
                                    setDrawIcons(false)
                                    val color = activity.resources.getColor(R.color.primaryColor)
                                    setColor(color)
                                    setCircleColors(
                                        *intArrayOf(
                                            activity.resources.getColor(
                                                R.color.primaryColor
                                            )
                                        )
                                    )
                                    lineWidth = 1.5f
                                    circleRadius = 4.0f
                                    setDrawCircles(true)
                                    mode = LineDataSet.Mode.CUBIC_BEZIER
                                }
                                chart.apply {
                                    data = LineData(mutableListOf(lineDataSet))
                                    invalidate()
                                }
                            }
                        }
                    }
                    Unit
                }
            }
            2 -> {
                // Builds the share card off screen and shares it after a short delay
                return it.let {
                    com.health.sleeptracker.ui.bmi.BMICalculateResultActivity.Companion.run {
                        com.health.sleeptracker.track.EventReport.reportEventToAll(
                            com.health.sleeptracker.track.EventReport,
                            "BMI_Calculate_Result_Share_Click"
                        )
                        // Clearing the container first stops repeated share clicks from stacking
                        // several share layouts inside ic.
                        activity.binding.ic.removeAllViewsInLayout()
                        com.health.sleeptracker.databinding.LayoutBmiShareBinding.inflate(activity.layoutInflater)
                            .run {
                                activity.binding.ic.addView(root)
                                viewBmiValue.containerLayout.setBackgroundResource(R.drawable.primary_radius_2_bg)
                                val todayDate = activity.weightEntity.date
                                tvRlTitle.text = todayDate
                                val todayWeight = com.health.sleeptracker.cache.CacheControl.formatWeight(
                                    activity.weightEntity.weight
                                )
                                tvSubTitle.text =
                                    activity.getString(R.string.weight) + ":" + todayWeight
                                // The BMI level chooses the text color of the value shown below,
                                // and it is compared against the enum's levels to find the marker
                                // position.
                                val bmiLevel =
                                    activity.viewModel.getBmiLevel(BMIViewModel.calculateBmi(activity.weightEntity.weight))
                                val bmiValue =
                                    BMIViewModel.calculateBmi(activity.weightEntity.weight).toString()
                                viewBmiValue.run {
                                    secondaryText.run {
                                        text = bmiValue
                                        setTextColor(Color.parseColor(bmiLevel.colorHex))
                                    }
                                    // One color is collected per BMILevel in enum order, so the
                                    // position found below points at the matching color in this
                                    // list.
                                    val bmiColors = mutableListOf<Int>()
                                    for (level in BMIViewModel.BMILevel.values()) {
                                        bmiColors.add(Color.parseColor(level.colorHex))
                                    }
                                    tvRlTitle.text =
                                        DateUtils.formatTimestamp(
                                            activity.weightEntity.timestamp,
                                            " yyyy-MM-dd"
                                        )
                                    // The caption shows the unit form of the BMI formula for the
                                    // current setting: kg/m² when company is 0, otherwise the
                                    // pounds form with the factor 703.
                                    primaryText.text =
                                        if (com.health.sleeptracker.cache.CacheControl.company == 0) "(kg/m²)" else "(lbs/in²*703)"
                                    var position = 0
                                    try {
                                        // The position is the index of the level within values().
                                        // For example, the third level in enum order gives
                                        // position 2.
                                        position =
                                            BMIViewModel.BMILevel.values().indexOf(bmiLevel)
                                    } catch (e: Exception) {
                                    }
                                    // The level view receives the marker position, the level's
                                    // localized label, and the color list built above.
                                    levelView.setData(
                                        position,
                                        activity.getString(bmiLevel.labelRes),
                                        ArrayList(bmiColors)
                                    )
                                }
                                root.apply {
                                    // The delay gives the newly added layout a second to be
                                    // measured and drawn before BMIShareRunnable receives this
                                    // share binding and the activity.
                                    postDelayed(
                                        BMIShareRunnable(
                                            this@run,
                                            activity
                                        ), 1000L
                                    )
                                }
                            }
                    }
                    Unit
                }
            }
            3 -> {
                return it.let {
                    com.health.sleeptracker.ui.bmi.BMICalculateResultActivity.Companion.run {
                        com.health.sleeptracker.track.EventReport.reportEventToAll(
                            com.health.sleeptracker.track.EventReport,
                            "BMI_Calculate_Result_Recalculate_Click"
                        )
                        // The calculator is started before this screen finishes, so going back
                        // from the calculator does not return to an outdated result.
                        activity.startActivity(
                            Intent(
                                activity,
                                BMICalculateActivity::class.java
                            )
                        )
                        activity.finish()
                    }
                }
            }
            else -> {
                // X-axis label: date of the record at the given chart index
                return it.let {
                    var xAxisLabel = ""
                    // The same bounds rule as case 0 applies here: a value at or past weightMap's
                    // size gives an empty label.
                    if (activity.weightMap.size > (it as Float)) {
                        xAxisLabel = com.health.sleeptracker.utils.DateUtils.formatTimestamp(
                            activity.weightMap.values.elementAt(it.toInt()).timestamp, "MMMdd"
                        )
                    }
                    return@let xAxisLabel


                }
            }
        }
    }
}
