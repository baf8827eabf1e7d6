/*
 * Handles purchase results for the unlocking dialog. When the Google Pay step succeeds, a loading
 * popup is shown and kept in popupRef, and the later confirmation or failure handler closes it.
 * Every UI step runs in the dialog's lifecycleScope on the main thread.
 */
package com.health.sleeptracker.business.plan.ui

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.health.sleeptracker.R
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.pay.PayUtil
import com.health.sleeptracker.track.EventReport
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class UnlockPayCallback(
    val dialog: PlanSolutionUnlockingDialog,
    val popupRef: Ref.ObjectRef<BasePopupView?>
) : PayUtil.PayCallback {

    /**
     * Waits 800 ms, then closes the loading popup, shows the toast, fires onUnlockedCallback and
     * dismisses the dialog; that dismiss also clears the PayUtil cache.
     */
    override fun onConfirmedSuccess() {
        EventReport.reportEvent(
            arrayOf("from" to "SleepPlan"),
            "SubscriptionPage_Buy_Success",
            false
        )
        EventReport.reportEventToAll("SleepPlan_Unlocking_Early_Buy_Success")
        dialog.lifecycleScope.launch(Dispatchers.Main) {
            delay(800)
            popupRef.element?.dismiss()
            ToastUtils.showShort(R.string.toast_purchase_complete)
            dialog.onUnlockedCallback?.invoke()
            dialog.dismiss()
        }
    }

    /**
     * Code 1 is reported with its number as the style and shows no toast; any other code shows the
     * failure toast and is reported as close.
     */
    override fun onFail(code: Int) {
        dialog.lifecycleScope.launch(Dispatchers.Main) {
            EventReport.reportEventToAll("SleepPlan_Unlocking_Early_Buy_Fail")
            popupRef.element?.dismiss()
            if (code != 1) {
                ToastUtils.showShort(R.string.toast_purchase_failed)
                EventReport.reportEvent(
                    arrayOf(
                        "from" to "SleepPlan",
                        "Style" to "close"
                    ),
                    "SubscriptionPage_Buy_Fail",
                    false
                )
            } else {
                EventReport.reportEvent(
                    arrayOf(
                        "from" to "SleepPlan",
                        "Style" to code.toString()
                    ),
                    "SubscriptionPage_Buy_Fail",
                    false
                )
            }
        }
    }

    override fun onGooglePaySuccess() {
        dialog.lifecycleScope.launch(Dispatchers.Main) {
            // Stored in the shared reference so onConfirmedSuccess and onFail can dismiss it; if
            // no popup has been stored yet, their null-checked calls do nothing.
            popupRef.element = XPopup.Builder(dialog.context)
                .asLoading(
                    CtxActivityManger.getTopActivity()?.getString(
                        R.string.msg_paying,
                    )
                    , 0)
            popupRef.element?.show()
        }
    }
}
