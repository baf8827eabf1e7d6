/*
 * Handles the three restore outcomes reported through PayUtil.RestoreListener, each logging its
 * thread name and then doing its UI work on the main thread. On success it refreshes the
 * subscription state, dismisses the loading popup, shows a long toast and finishes the activity.
 * When there is no order, or when the restore fails, it only dismisses the popup and shows a short
 * toast with a different message.
 */
package com.health.sleeptracker.pay.ui

import androidx.lifecycle.lifecycleScope
import com.applovin.impl.AppHelpers
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.health.sleeptracker.R
import com.health.sleeptracker.pay.PayUtil
import com.lxj.xpopup.impl.LoadingPopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RestoreCallback(private val activity: SubscribeActivity, private val loadingView: LoadingPopupView) : PayUtil.RestoreListener {

    override fun onConfirmedSuccess() {
        AppHelpers.debugLog("PayHelper===================onConfirmedSuccess==", Thread.currentThread().name)
        // The caller's thread is not fixed here, so UI work moves to Main, and lifecycleScope
        // drops it if the activity is destroyed.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            activity.refreshSubscriptionState()
            loadingView.dismiss()
            ToastUtils.showLong(activity.getString(R.string.sub_pay_restore_success))
            activity.finish()
        }
    }

    override fun onNoOrder() {
        AppHelpers.debugLog("PayHelper===================onNoOrder==", Thread.currentThread().name)
        activity.lifecycleScope.launch(Dispatchers.Main) {
            loadingView.dismiss()
            ToastUtils.showShort(R.string.sub_pay_restore_fail)
        }
    }

    override fun onFail() {
        AppHelpers.debugLog("PayHelper===================onFail==", Thread.currentThread().name)
        activity.lifecycleScope.launch(Dispatchers.Main) {
            loadingView.dismiss()
            ToastUtils.showShort(R.string.sub_pay_no_service)
        }
    }

}
