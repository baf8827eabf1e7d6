/*
 * Turns a tap on a heart-rate history view into navigation. The constructor used sets kind: one
 * path opens the history record screen at once, and the other shows an interstitial ad under an
 * event name, with a RateHistoryAdCallback holding the context and view.
 */
package R

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.ui.rate.HeartRateActivity
import com.health.sleeptracker.ui.rate.record.RecordRateHistoryActivity
import com.health.sleeptracker.ui.rate.widget.RateHistoryView
import com.health.sleeptracker.ui.rate.widget.RateHistoryAdCallback

class RateHistoryClickListener private constructor(
    val kind: Int,
    val view: RateHistoryView,
    val context: Context
) : (View) -> Unit {
    /**
     * Only the argument order tells the two constructors apart: (view, context) gives kind 1, the
     * ad path, while (context, view) gives kind 0, the direct path.
     */
    constructor(view: RateHistoryView, context: Context) : this(1, view, context)
    constructor(context: Context, view: RateHistoryView) : this(0, view, context)

    override fun invoke(v: View) {
        when (kind) {
            0 -> {
                RecordRateHistoryActivity.start(
                    context,
                    RateHistoryView.sourceName(view.source)
                )
            }
            else -> {
                // Only the Health source reports the result-screen event; every other source
                // reports the record event.
                val eventName = when (view.source) {
                    HeartRateActivity.Companion.Source.Health -> "HR_Result_MoreHistory"
                    else -> "HR_Record_MoreHistory"
                }
                // The context is cast to AppCompatActivity, so the ad path throws
                // ClassCastException if the listener was built with any other kind of Context.
                AdControl.showInter(
                    (context as AppCompatActivity),
                    eventName,
                    RateHistoryAdCallback(context, view)
                )
            }
        }
    }
}
