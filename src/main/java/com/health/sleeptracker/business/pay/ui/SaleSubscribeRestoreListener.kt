/*
 * Reports the result of a purchase restore from PayUtil to the user. Each outcome first passes a
 * tag and the current thread name to AppHelpers.debugLog. It then launches on the main thread
 * through the activity's lifecycleScope, dismisses the loading popup given at construction, and
 * shows a toast, so the UI work runs on Main whatever thread calls back.
 */
package com.health.sleeptracker.business.pay.ui

import androidx.lifecycle.lifecycleScope
import com.applovin.impl.AppHelpers
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.health.sleeptracker.R
import com.health.sleeptracker.pay.PayUtil
import com.lxj.xpopup.impl.LoadingPopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SaleSubscribeRestoreListener(
    private val activity: SaleSubscribeActivity,
    private val loadingPopupView: LoadingPopupView,
) : PayUtil.RestoreListener {
    override fun onFail() {
        AppHelpers.debugLog("PayHelper===================onFail==", Thread.currentThread().name)
        activity.lifecycleScope.launch(Dispatchers.Main) {
            loadingPopupView.dismiss()
            ToastUtils.showShort(R.string.fn_sub_restore_fail)
        }
    }

    /**
     * This outcome uses a long toast and is the only one that closes the activity. Failure and
     * no-order both keep the page open.
     */
    override fun onConfirmedSuccess() {
        AppHelpers.debugLog(
            "PayHelper===================onConfirmedSuccess==",
            Thread.currentThread().name
        )
        activity.lifecycleScope.launch(Dispatchers.Main) {
            loadingPopupView.dismiss()
            ToastUtils.showLong(activity.getString(R.string.fn_sub_restore_success)
            )
            activity.finish()
        }
    }

    override fun onNoOrder() {
        AppHelpers.debugLog("PayHelper===================onNoOrder==", Thread.currentThread().name)
        activity.lifecycleScope.launch(Dispatchers.Main) {
            loadingPopupView.dismiss()
            ToastUtils.showShort(R.string.fn_sub_no_order)
        }
    }
}
