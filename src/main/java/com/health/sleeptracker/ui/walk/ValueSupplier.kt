package com.health.sleeptracker.ui.walk

import android.content.Context
import com.report.SharedPref
import com.health.sleeptracker.ui.weather.widget.WeatherLineChartView
import com.blankj.utilcode.util.SizeUtils

// Shared supplier for several lazily computed values; the kind selects which one.
class ValueSupplier(private val target: Any, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        // Each kind casts target to a fixed type, so a mismatched target throws
        // ClassCastException; unknown kinds return 0L.
        return when (kind) {
            // A chart shorter than SizeUtils.dp2px(12f) yields a negative value.
            1 -> (target as WeatherLineChartView).height.toFloat() - SizeUtils.dp2px(
                12f
            )
            2 -> (target as SharedPref).context.getSharedPreferences("REPORT_SHARED_PREF", Context.MODE_PRIVATE)
            3 -> (target as Array<*>).iterator()
            4 -> target
            // A missing extra maps to the first Source; an index outside Source.values() throws.
            0 -> (target as WalkActivity).intent.getIntExtra(
                "key_source",
                0
            ).let { index -> WalkActivity.Source.values()[index] }
            else -> 0L
        }
    }
}
