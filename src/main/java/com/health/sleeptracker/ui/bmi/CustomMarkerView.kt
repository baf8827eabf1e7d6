/*
 * Provides the chart highlight popup for the BMI result screen. On each highlight it sets the date
 * text through the onIndex callback from the entry's x and the value text from its y. It then lets
 * MarkerView measure the new content. getOffset places the popup centered above the point.
 */
package com.health.sleeptracker.ui.bmi

import android.annotation.SuppressLint
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.health.sleeptracker.R

/**
 * Custom implementation of the MarkerView.
 */
@SuppressLint("ViewConstructor")
class CustomMarkerView(context: BMICalculateResultActivity, val onIndex : (Float) -> String) :
    MarkerView(context, R.layout.layout_bmi_marker) {
    private val tvValue: TextView = findViewById(R.id.tv_value)
    private val tvDate: TextView = findViewById(R.id.tv_date)

    // runs every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    override fun refreshContent(e: Entry, highlight: Highlight) {
        if (e is CandleEntry) {
            // Candle entries show "0" and keep whatever date was shown before.
            tvValue.text = "0"
        } else {
            tvDate.text = onIndex(e.x)
            tvValue.text = e.y.toString()
        }
        // The super call comes after the text changes so the marker is measured with the new text.
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        // For a 120×60 marker the offset is (-60, -60), which puts the marker's bottom centre on
        // the highlighted point.
        return MPPointF(-(width / 2).toFloat(), -height.toFloat())
    }
}
