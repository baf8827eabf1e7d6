package com.health.sleeptracker.ui.splash

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.StateListDrawable
import com.health.sleeptracker.pay.PayUtilDoRepairTask
import com.health.sleeptracker.ui.weather.widget.WeatherLineChartView
import com.health.sleeptracker.ui.widget.LightBtnView
import com.health.sleeptracker.ui.widget.TouchCircleView
import com.health.sleeptracker.utils.logDebug
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.InputConfirmPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.report.ReportInitConfig
import com.sensorsdata.analysis.android.sdk.SensorsDataAPI
import com.sensorsdata.analysis.android.sdk.data.EventDispatcher
import com.brisarex.googlepay.GooglePayManager
import com.ui.basers.widget.ConstraintSpringButton
import kotlinx.coroutines.DisposableHandle
import kotlin.jvm.internal.Ref
import java.util.Vector

/**
 * Runs one fixed action on target, chosen by kind. Target must have the type that kind casts to,
 * or run throws ClassCastException. Any kind not listed falls through to the
 * ConstraintSpringButton branch.
 */
class SplashDispatchTask(val target: Any?, val kind: Int) : Runnable {

    /**
     * The vector is ignored. This builds kind 17, which does nothing when run.
     */
    constructor(payManager: GooglePayManager, vector: Vector<*>) : this(payManager, 17)

    override fun run() {
        val target = target
        when (kind) {
            0 -> (target as SplashBaseActivity).startMain()
            1 -> (target as SplashShowAction).invoke()
            2 -> {
                val chart = target as WeatherLineChartView
                // Reposts itself every animation frame while no drag is under way (slideState 0) and
                // the scroller still moves. It stops once computeScrollOffset returns false.
                if (chart.slideState == WeatherLineChartView.DEFAULT_MODE && chart.scroller.computeScrollOffset()) {
                    chart.scrollOffset = chart.scroller.currX.toFloat()
                    chart.invalidate()
                    chart.postOnAnimation(chart.flingRunnable)
                }
            }
            3 -> (target as LightBtnView).startLightAnim()
            4 -> (target as TouchCircleView).setProgress(100f, true)
            5 -> {
                val v = target as InputConfirmPopupView
                val input = v.editText
                // A width of 0 means the input is not measured yet, so the background stays as it is.
                if (input.measuredWidth > 0) {
                    val radius: BitmapDrawable =
                        XPopupUtils.createBitmapDrawable(v.context, input.measuredWidth, Color.parseColor("#888888"))
                    val selector: BitmapDrawable =
                        XPopupUtils.createBitmapDrawable(v.context, input.measuredWidth, XPopup.getPrimaryColor())
                    val background = StateListDrawable()
                    // StateListDrawable uses the first state that matches, so the focused entry
                    // must come before the empty catch-all state.
                    background.addState(intArrayOf(android.R.attr.state_focused), selector)
                    background.addState(IntArray(0), radius)
                    input.background = background
                }
            }
            // A null target does nothing.
            6 -> (target as Runnable?)?.run()
            // A failure in configure is only printed and never rethrown.
            7 -> try {
                (target as ReportInitConfig).configure()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            8 -> {
                val api = target as SensorsDataAPI
                // The periodic flush is skipped while the user is opted out.
                if (!SensorsDataAPI.optedOut) {
                    EventDispatcher.INSTANCE.flushAsync(api.appContext, 0, 0)
                }
            }
            // Kinds 9 to 15 and 21 to 24 were tasks of the ad and analytics SDKs that the shrinker
            // merged into this class; the SDKs run their own tasks, so the app has none of them.
            16 -> {}
            17 -> {}
            18 -> {
                val task = target as PayUtilDoRepairTask
                logDebug("PayUtil=================doRepairTask=onFailure")
                task.listener?.onFailure()
            }
            19 -> (target as GooglePayManager.BillingConnection).connect()
            // Reads the ref when run, not when built, so a handle set later is still disposed.
            // Null does nothing.
            20 -> ((target as Ref.ObjectRef<*>).element as DisposableHandle?)?.dispose()
            else -> ConstraintSpringButton.runTap(target as ConstraintSpringButton)
        }
    }
}
