/*
 * Handles purchase outcomes for RewardNoAdDialog and runs all UI work on the main dispatcher in
 * the dialog's lifecycleScope. The shared Ref holder links the calls: onGooglePaySuccess stores a
 * loading popup in it, and onConfirmedSuccess and onFail later dismiss whatever the holder
 * contains.
 */
package com.health.sleeptracker.pay.ui

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.health.sleeptracker.R
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.pay.PayUtil
import com.health.sleeptracker.track.EventReport
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Ref.ObjectRef lets a popup created in one callback be dismissed from another. Its element is
 * null until onGooglePaySuccess runs, which is why every access uses a safe call.
 */
internal class RewardPayCallback(private val dialog: RewardNoAdDialog, private val popupHolder: Ref.ObjectRef<BasePopupView?>) : PayUtil.PayCallback {
    override fun onConfirmedSuccess() {
        EventReport.reportEvent(
            "SubscriptionPage_Buy_Success",
            "from" to "NoRewardAd"
        )

        dialog.lifecycleScope.launch(Dispatchers.Main) {
            // Keeps the loading popup visible for 800 ms before the toast appears, the callback
            // gets true and the dialog closes.
            delay(800)
            popupHolder.element?.dismiss()
            ToastUtils.showShort(R.string.unlocked_advertising)
            dialog.callback?.invoke(true)
            dialog.dismiss()
        }
    }

    override fun onFail(code: Int) {
        dialog.lifecycleScope.launch(Dispatchers.Main) {
            popupHolder.element?.dismiss()
            // Code 1 gets no toast and is reported with Style "1". Every other code shows a
            // failure toast and is reported with Style "close".
            if (code != 1) {
                ToastUtils.showShort(R.string.failed_to_launch_purchase)
                EventReport.reportEvent(
                    "SubscriptionPage_Buy_Fail",
                    "from" to "NoRewardAd",
                    "Style" to "close"
                )
            } else {
                EventReport.reportEvent(
                    "SubscriptionPage_Buy_Fail",
                    "from" to "NoRewardAd",
                    "Style" to code.toString()
                )
            }
        }

    }

    override fun onGooglePaySuccess() {
        dialog.lifecycleScope.launch(Dispatchers.Main) {
            // The loading text comes from the top activity. If there is none, a null message is
            // passed.
            popupHolder.element = XPopup.Builder(dialog.context).asLoading(
                (CtxActivityManger.getTopActivity())?.getString(R.string.please_wait_a_moment), 0
            )

            popupHolder.element?.show()
        }
    }
}
