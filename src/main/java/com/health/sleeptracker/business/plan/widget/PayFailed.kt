/*
 * Handles a failed purchase by closing the loading popup and reporting failure events. A toast
 * appears only when the failure code is not 1.
 */
package com.health.sleeptracker.business.plan.widget

import com.blankj.utilcode.util.ToastUtils
import com.health.sleeptracker.R
import com.health.sleeptracker.track.EventReport
import com.lxj.xpopup.impl.LoadingPopupView
import kotlin.jvm.internal.Ref

internal fun PlanEnterView.onPayFailed(popupRef: Ref.ObjectRef<LoadingPopupView?>, code: Int) {
    EventReport.reportEventToAll("SleepPlan_Unlocking_Early_Buy_Fail")
    popupRef.element?.dismiss()
    if (code != 1)
        ToastUtils.showShort(R.string.purchaseFail)
    // Code 1 is reported with its number as the Style value. Every other code is reported as
    // "close".
    val map = if (code != 1)
        arrayOf(Pair("from", "SleepPlan"), Pair("Style", "close"))
    else
        arrayOf(Pair("from", "SleepPlan"), Pair("Style", code.toString()))
    EventReport.reportEvent(map, "SubscriptionPage_Buy_Fail", false)
}
