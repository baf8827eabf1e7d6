/*
 * Shows a fixed-width popup with two unit options over an activity. Picking an option stores its
 * index through WeatherInfo.changeUnit, hands the same index to the handler so the caller can
 * redraw, then closes the popup. A tap elsewhere on the layout, a touch outside it, or the back
 * key also closes it.
 */
package com.health.sleeptracker.ui.weather.pop

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.SizeUtils
import com.health.sleeptracker.R
import com.health.sleeptracker.network.news.entity.WeatherInfo
import com.health.sleeptracker.ui.weather.WeatherParticularsHandler
import com.ui.basers.setDebouncedClickListener

internal class WeatherUnitPop(
    val activity: Activity,
    handler: WeatherParticularsHandler
) : PopupWindow(activity) {
    companion object {
        /**
         * Equals the index the first option stores.
         */
        const val DEFAULT_INDEX = 0
    }

    init {
        // Inflated with no parent, so the root's layout params are dropped and the size comes from
        // the width and height set below.
        val parent = LayoutInflater.from(activity).inflate(R.layout.pop_weather_unit, null)
        parent.setOnClickListener { dismiss() }

        val unit1 = parent.findViewById<AppCompatTextView>(R.id.unit_f_c)
        val unit2 = parent.findViewById<AppCompatTextView>(R.id.unit_c_f)

        unit1.setDebouncedClickListener {
            // The unit is stored first, then the page redraws its texts in it.
            WeatherInfo.changeUnit(0)
            handler.invoke(0)
            dismiss()
        }
        unit2.setDebouncedClickListener {
            // The unit is stored first, then the page redraws its texts in it.
            WeatherInfo.changeUnit(1)
            handler.invoke(1)
            dismiss()
        }

        setContentView(parent)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        width = SizeUtils.dp2px(167f)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
    }
}
