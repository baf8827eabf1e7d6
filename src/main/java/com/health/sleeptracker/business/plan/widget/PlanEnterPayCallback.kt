/*
 * Connects PayUtil's purchase callbacks to the view. Each callback switches to the main thread in
 * the view's lifecycle scope, and all three share one popup reference: onGooglePaySuccess fills
 * it, and onFail or onConfirmedSuccess dismiss it.
 */
package com.health.sleeptracker.business.plan.widget

import androidx.lifecycle.lifecycleScope
import com.health.sleeptracker.pay.PayUtil
import com.health.sleeptracker.track.EventReport
import com.lxj.xpopup.impl.LoadingPopupView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PlanEnterPayCallback(
    private val view: PlanEnterView,
    private val popupRef: Ref.ObjectRef<LoadingPopupView?>
) : PayUtil.PayCallback {
    override fun onGooglePaySuccess() {
        // If the view has no lifecycleOwner, the launch is skipped and no popup or message
        // appears.
        view.lifecycleOwner?.lifecycleScope?.launch(Dispatchers.Main) {
            view.showGooglePayPopup(popupRef)
        }
    }

    override fun onFail(reason: Int) {
        view.lifecycleOwner?.lifecycleScope?.launch(Dispatchers.Main) {
            view.onPayFailed(popupRef, reason)
        }
    }

    override fun onConfirmedSuccess() {
        // The analytics events are sent before the lifecycle check, so they are reported even when
        // no UI update can run.
        EventReport.reportEvent(arrayOf(Pair("from", "SleepPlan")), "SubscriptionPage_Buy_Success", false)
        EventReport.reportEventToAll("SleepPlan_Unlocking_Early_Buy_Success")
        view.lifecycleOwner?.lifecycleScope?.launch(Dispatchers.Main) {
            view.onConfirmedSuccess(popupRef)
        }
    }
}
