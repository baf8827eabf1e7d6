/*
 * Handles the outcome of a PayUtil purchase, running each callback on the main thread through the
 * activity's lifecycleScope. A Ref.ObjectRef shared with the caller holds the loading popup.
 * onGooglePaySuccess creates and shows that popup, and onConfirmedSuccess or onFail later
 * dismisses whatever popup the ref holds. The order fields are used only to build the runnable
 * posted after a confirmed purchase.
 */
package com.health.sleeptracker.business.pay.ui

import androidx.lifecycle.lifecycleScope
import com.applovin.impl.mediation.PurchaseNoteRunnable
import com.blankj.utilcode.util.ToastUtils
import com.health.sleeptracker.R
import com.health.sleeptracker.pay.PayUtil
import com.health.sleeptracker.track.EventReport
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.LoadingPopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class SaleSubscribePayCallback(
    private val activity: SaleSubscribeActivity,
    private val loadingPopupViewRef: Ref.ObjectRef<BasePopupView>,
    private val productItem: String,
    private val amount: String,
    private val currency: String,
    private val orderToken: String,
    private val outTradeNo: String,
) : PayUtil.PayCallback {
    override fun onConfirmedSuccess() {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            (loadingPopupViewRef.element as LoadingPopupView?)?.dismiss()
            ToastUtils.showShort(R.string.fn_sub_pay_success)
            EventReport.reportEvent(
                arrayOf("from" to activity.pageInfo().pageFrom),
                "SubscriptionPage_Discount_Buy_Success",
                false
            )
            // Product type 2 posts a PurchaseNoteRunnable onto footerView with the order details
            // instead of finishing. Any other type closes the page right away.
            if (activity.productGoods!!.productType == 2) {
                activity.mViewBind.footerView.post(
                    PurchaseNoteRunnable(
                        productItem, amount, currency, orderToken, outTradeNo,
                        activity, 3
                    )
                )
            } else {
                activity.finish()
            }
        }
    }

    override fun onFail(code: Int) {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            (loadingPopupViewRef.element as LoadingPopupView?)?.dismiss()
            // A code of 1 only dismisses the popup, with no failure event and no toast. Any other
            // code is reported along with its value and followed by a failure toast.
            if (code != 1) {
                EventReport.reportEvent(
                    arrayOf(
                        "from" to activity.pageInfo().pageFrom,
                        "Code" to code.toString()
                    ), "SubscriptionPage_Discount_Buy_Fail", false
                )
                ToastUtils.showShort(R.string.fn_sub_pay_fail)
            }
        }
    }

    override fun onGooglePaySuccess() {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            loadingPopupViewRef.element = XPopup.Builder(activity)
                .asLoading(activity.resources.getString(R.string.fn_sub_pay_ing), 0)
            loadingPopupViewRef.element.show()
        }
    }
}
