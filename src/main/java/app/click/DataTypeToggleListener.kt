package app.click

import android.view.View
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.glucose.record.widget.GlucoseDataView

/**
 * Arrow clicks of the glucose summary card: 0 shows the previous statistic (newest, average ...),
 * 1 the next one, wrapping around, then redraws the card.
 */
class DataTypeToggleListener(private val view: GlucoseDataView, private val kind: Int) : (View) -> Unit {
    override fun invoke(clicked: View) {
        EventReport.logEvent2("BS_Tracker_Top_Change_Click")
        val types = view.dataType.javaClass.enumConstants ?: return
        val index = types.indexOf(view.dataType)
        val next = if (kind == 0) (index - 1 + types.size) % types.size else (index + 1) % types.size
        view.dataType = types[next]
        view.refresh()
    }
}
