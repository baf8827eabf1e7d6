/*
 * Handles purchase results for SleepAdUnlockDialog and runs all UI work on Main in the dialog's
 * lifecycleScope. onGooglePaySuccess shows a Verifying loading popup and stores it in loadingRef.
 * The later confirm or fail step dismisses that popup, shows a toast and closes the dialog.
 */
package com.health.sleeptracker.pay.ui

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.health.sleeptracker.R
import com.health.sleeptracker.pay.PayUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SleepAdUnlockPayCallback(
    private val dialog: SleepAdUnlockDialog,
    private val loadingRef: Ref.ObjectRef<LoadingPopupView>
) : PayUtil.PayCallback {
    override fun onConfirmedSuccess() {
        dialog.lifecycleScope.launch(Dispatchers.Main) {
            loadingRef.element?.dismiss()
            ToastUtils.showShort(R.string.order_cancel)
            dialog.dismiss()
        }
    }

    override fun onFail(code: Int) {
        dialog.lifecycleScope.launch(Dispatchers.Main) {
            loadingRef.element?.dismiss()
            // A failure code of 1 closes the dialog without a toast; every other code shows the
            // R.string.resume_tip toast.
            if (code != 1) {
                ToastUtils.showShort(R.string.resume_tip)
            }
            dialog.dismiss()
        }
    }

    override fun onGooglePaySuccess() {
        dialog.lifecycleScope.launch(Dispatchers.Main) {
            val loading = XPopup.Builder(dialog.context)
                .asLoading(
                    dialog.resources.getString(R.string.Verifying),
                    0
                )
            // Stored so that a later onConfirmedSuccess or onFail can dismiss this popup.
            loadingRef.element = loading
            loading.show()
        }
    }
}
