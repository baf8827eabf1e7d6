/*
 * Turns the payment results that PayUtil reports for one chosen product into changes on the
 * subscribe screen. Each callback starts a coroutine on the main thread in the activity's
 * lifecycleScope, so UI work happens only while that scope is still active. The three callbacks
 * share dialogRef. onGooglePaySuccess puts up a loading popup and stores it there. The later
 * success or failure callback dismisses whatever dialogRef holds, and skips the dismiss if nothing
 * was stored. On confirmed success, a product of type 2 keeps the screen open and refreshes it,
 * while any other type closes the activity.
 */
package com.health.sleeptracker.pay.ui

import androidx.lifecycle.lifecycleScope
import com.applovin.impl.mediation.PurchaseNoteRunnable
import com.blankj.utilcode.util.ToastUtils
import com.health.sleeptracker.R
import com.health.sleeptracker.network.entity.resp.ProductGoods
import com.health.sleeptracker.pay.PayUtil
import com.health.sleeptracker.track.EventReport
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DoPayCallback(
    private val activity: SubscribeActivity,
    private val dialogRef: Ref.ObjectRef<LoadingPopupView?>,
    private val goods: ProductGoods,
    private val productId: String,
    private val price: String,
    private val currency: String,
    private val title: String,
    private val payload: String,
) : PayUtil.PayCallback {

    override fun onConfirmedSuccess() {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            dialogRef.element?.dismiss()
            ToastUtils.showShort(R.string.sleeping_cancel_payes)
            EventReport.reportEvent(
                arrayOf(Pair("from", activity.from)),
                "SubscriptionPage_Buy_Success", false
            )
            // For productType 2 the screen stays open: refreshSubscriptionState re-reads
            // UserControl, and the purchase details are posted through titleText so they run on a
            // later main-loop pass.
            if (goods.productType == 2) {
                activity.refreshSubscriptionState()
                activity.binding.titleText.post(
                    PurchaseNoteRunnable(
                        productId,
                        price,
                        currency,
                        title,
                        payload,
                        activity,
                        4
                    )
                )
            } else {
                activity.finish()
            }
        }
    }

    override fun onFail(failCode: Int) {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            dialogRef.element?.dismiss()
            // A failCode of 1 is reported with Style "close" and shows no toast. Any other code is
            // reported with its number as the Style and shows the common error toast. For example,
            // 3 reports Style "3".
            if (failCode != 1) {
                EventReport.reportEvent(
                    arrayOf(
                        Pair("Style", failCode.toString()),
                        Pair("from", activity.from)
                    ), "SubscriptionPage_Buy_Fail", false
                )
                ToastUtils.showShort(R.string.common_error)
            } else {
                EventReport.reportEvent(
                    arrayOf(Pair("Style", "close"), Pair("from", activity.from)),
                    "SubscriptionPage_Buy_Fail", false
                )
            }
        }
    }

    override fun onGooglePaySuccess() {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            // The popup is stored in dialogRef before it is shown, so a later success or failure
            // callback can find it and dismiss it.
            dialogRef.element = XPopup.Builder(activity)
                .asLoading(activity.resources.getString(R.string.lxh_empty_title), 0)
            dialogRef.element?.show()
        }
    }
}
