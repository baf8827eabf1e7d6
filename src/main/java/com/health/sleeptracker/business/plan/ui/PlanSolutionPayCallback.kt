/*
 * Handles PayUtil payment outcomes for the plan unlock dialog. It reports analytics and updates
 * the UI on the main thread through the dialog's lifecycle scope. onGooglePaySuccess creates a
 * loading popup and stores it in the shared popupRef. onConfirmedSuccess and onFail later dismiss
 * it, so they clear a popup only if onGooglePaySuccess ran first.
 */
package com.health.sleeptracker.business.plan.ui

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.health.sleeptracker.R
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.pay.PayUtil
import com.health.sleeptracker.track.EventReport
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PlanSolutionPayCallback(
    private val dialog: PlanSolutionUnlockDialog,
    private val popupRef: Ref.ObjectRef<LoadingPopupView?>
) : PayUtil.PayCallback {

    override fun onConfirmedSuccess() {
        EventReport.reportEvent(
            arrayOf("from" to "SleepPlan"),
            "SubscriptionPage_Buy_Success",
            false
        )
        EventReport.reportEventToAll("SleepPlan_UnlockWay_Buy_Success")
        dialog.lifecycleScope.launch(Dispatchers.Main) {
            delay(800)
            popupRef.element?.dismiss()
            ToastUtils.showShort(R.string.success)
            // This runs before dismiss, and dismiss clears PayUtil's cache. It does nothing when
            // the dialog was built without onUnlockSuccess.
            dialog.onUnlockSuccess?.invoke()
            dialog.dismiss()
        }
    }

    override fun onFail(code: Int) {
        dialog.lifecycleScope.launch(Dispatchers.Main) {
            EventReport.reportEventToAll("SleepPlan_UnlockWay_Buy_Fail")
            popupRef.element?.dismiss()
            // Code 1 shows no toast and is reported with style "1". Every other code shows a
            // failure toast and is reported with style "close".
            if (code != 1) {
                ToastUtils.showShort(R.string.failed)
                EventReport.reportEvent(
                    arrayOf("from" to "SleepPlan", "Style" to "close"),
                    "SubscriptionPage_Buy_Fail",
                    false
                )
            } else {

                EventReport.reportEvent(
                    arrayOf("from" to "SleepPlan", "Style" to "$code"),
                    "SubscriptionPage_Buy_Fail",
                    false
                )

            }

        }

    }

    override fun onGooglePaySuccess() {
        dialog.lifecycleScope.launch(Dispatchers.Main) {
            // The popup is stored in popupRef so the later success or fail callback can dismiss
            // it. The label comes from the top activity and is null when there is none.
            popupRef.element = XPopup.Builder(dialog.context)
                .asLoading(CtxActivityManger.getTopActivity()?.getString(R.string.processing), 0)
            popupRef.element?.show()
        }


    }
}
