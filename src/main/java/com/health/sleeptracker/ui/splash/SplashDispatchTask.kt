package com.health.sleeptracker.ui.splash

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.StateListDrawable
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.facebook.appevents.codeless.internal.SensitiveUserDataUtils
import com.facebook.appevents.internal.AppEventUtility
import com.facebook.appevents.suggestedevents.SuggestedEventViewHierarchy
import com.facebook.appevents.suggestedevents.ViewObserver
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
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
import com.brisarex.googlepay.GooglePayManager
import com.tp.adx.common.l_2
import com.tp.adx.sdk.InnerBannerMgr
import com.tp.adx.sdk.common.InnerTaskManager
import com.tp.adx.sdk.ui.views.InnerSecondEndCardView
import com.tp.adx.sdk.ui.views.e_2
import com.tp.adx.sdk.util.InnerLog
import com.tp.common.InnerImpressionUtils
import com.tradplus.ads.base.network.BaseHttpRequest
import com.tradplus.ads.mgr.interstitial.InterstitialMgr
import com.ui.basers.widget.ConstraintSpringButton
import com.vungle.ads.internal.VungleInitializer
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.omsdk.OMInjector
import com.vungle.ads.internal.session.UnclosedAdDetector
import kotlinx.coroutines.DisposableHandle
import kotlin.jvm.internal.Ref
import java.util.Vector

/**
 * Runs one fixed action on target, chosen by kind. Target must have the type that kind casts to,
 * or run throws ClassCastException. Any kind outside 0..24 falls through to the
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
                // Reposts itself every animation frame while touchMode is 0 and the scroller still
                // moves. It stops once computeScrollOffset returns false.
                if (chart.touchMode == 0 && chart.scroller.computeScrollOffset()) {
                    chart.scrollOffset = chart.scroller.currX
                    chart.invalidate()
                    chart.postOnAnimation(chart.flingRunnable)
                }
            }
            3 -> (target as LightBtnView).startLightAnim()
            4 -> (target as TouchCircleView).setProgress(100f, true)
            5 -> {
                val v = target as InputConfirmPopupView
                // A width of 0 means P is not measured yet, so the background stays as it is.
                if (v.P.measuredWidth > 0) {
                    val radius: BitmapDrawable =
                        XPopupUtils.b(v.context, v.P.measuredWidth, Color.parseColor("#888888"))
                    val selector: BitmapDrawable =
                        XPopupUtils.b(v.context, v.P.measuredWidth, XPopup.a)
                    val background = StateListDrawable()
                    // StateListDrawable uses the first state that matches, so the focused entry
                    // must come before the empty catch-all state.
                    background.addState(intArrayOf(android.R.attr.state_focused), selector)
                    background.addState(IntArray(0), radius)
                    v.P.setBackgroundDrawable(background)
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
                val disabled = SensorsDataAPI.e
                // The call is skipped whenever SensorsDataAPI.e is set.
                if (!disabled) {
                    api.c(if (disabled) null else com.sensorsdata.analysis.android.sdk.i().apply { d = false })
                }
            }
            9 -> BaseHttpRequest.a(target as BaseHttpRequest)
            10 -> InterstitialMgr.i(target as InterstitialMgr)
            11 -> VungleInitializer.b(target as VungleInitializer)
            12 -> BaseAdLoader.a(target as BaseAdLoader)
            13 -> OMInjector.a(target as OMInjector)
            14 -> UnclosedAdDetector.c(target as UnclosedAdDetector)
            15 -> ConstraintTrackingWorker.a(target as ConstraintTrackingWorker)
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
            21 -> {
                val task: l_2 = target as l_2
                // On failure the listener gets code 2 and the message, which may be null. This
                // happens only when both rInfo and its listener exist.
                try {
                    task.c(task.b)
                } catch (throwable: Throwable) {
                    val errMsg = throwable.message
                    val rInfo = task.a
                    if (rInfo != null) {
                        InnerLog.d("request start error")
                        val trackingListener = rInfo.`val$a`
                        if (trackingListener != null) {
                            trackingListener.onFailed(2, errMsg)
                        }
                    }
                }
            }
            22 -> {
                val mgr = target as InnerBannerMgr
                // Without mgr.h there is nothing to check, and neither c nor g runs.
                if (mgr.h == null) {
                    return
                }
                // Because of short-circuit ||, D is counted only on passes where the first two
                // checks pass. mgr.c runs until D reaches getValidCount, then mgr.g runs. With a
                // valid count of 3: D=1 and D=2 call c, D=3 calls g.
                if ((InnerImpressionUtils.needViewVisible(mgr.r) && !InnerBannerMgr.a(
                        mgr.h,
                        mgr.t
                    )) ||
                    InnerImpressionUtils.isCover(
                        mgr.h, mgr.r, mgr.t.getW(), mgr.t.getH()
                    ) ||
                    ++mgr.D < InnerImpressionUtils.getValidCount(mgr.r)
                ) {
                    mgr.c()
                    return
                }
                mgr.g()
            }
            23 -> {
                val viewObserver = target as ViewObserver
                // Once CrashShieldHandler lists ViewObserver, this does nothing.
                if (CrashShieldHandler.a.contains(ViewObserver::class.java)) {
                    return
                }
                try {
                    val rootView = AppEventUtility.a(viewObserver.n.get() as Activity?)
                    val activity = viewObserver.n.get() as Activity?
                    if (rootView == null || activity == null) {
                        return
                    }
                    val clickableViews = SuggestedEventViewHierarchy.a(rootView)
                    for (view in clickableViews) {
                        // Views flagged by SensitiveUserDataUtils.b are skipped before their text
                        // is read.
                        if (SensitiveUserDataUtils.b(view)) continue
                        val hashText = SuggestedEventViewHierarchy.d(view)
                        // Only text of 1 to 300 characters gets a listener. Empty or longer text
                        // is skipped.
                        if (hashText.length > 0 && hashText.length <= 300) {
                            ViewOnClickListener.x.attachListener(view, rootView, activity.localClassName)
                        }
                    }
                } catch (e: Exception) {
                } catch (e: Throwable) {
                    // Reached only for Throwables that are not Exceptions. Exceptions are caught
                    // above and dropped.
                    CrashShieldHandler.a(ViewObserver::class.java, e)
                }
            }
            24 -> {
                val view = target as InnerSecondEndCardView
                InnerTaskManager.getInstance().runOnMainThread(e_2(view))
            }
            else -> ConstraintSpringButton.runTap(target as ConstraintSpringButton)
        }
    }
}
