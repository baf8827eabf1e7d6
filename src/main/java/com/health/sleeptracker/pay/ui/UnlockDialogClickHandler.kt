/*
 * Handles the unlock dialog's buttons by kind: 0 reports a click and shows a rewarded ad, 1
 * subscribes, 2 reports and closes, and any other kind opens PrivacyActivity. Subscribing either
 * opens the flavor's subscribe page when the dialog has no goods, or pays for those goods directly
 * with a callback that holds the dialog and a popup holder.
 */
package com.health.sleeptracker.pay.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.pay.PayUtil
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.main.me.PrivacyActivity
import kotlin.jvm.internal.Ref

/**
 * 解锁弹窗按钮点击分发：
 * - 0 → 激励广告解锁；
 * - 1 → 订阅；
 * - 2 → 关闭；
 * - 其他 → 查看 Privacy 页。
 */
class UnlockDialogClickHandler(
    val dialog: SleepAdUnlockDialog,
    val kind: Int
) : Function1<View, Unit> {

    override fun invoke(v: View) {
        val dialog = this.dialog
        when (kind) {
            0 -> {
                val activity = dialog.requireActivity()
                // The ad is shown only from an AppCompatActivity, but the dialog is dismissed
                // either way; adCallback must be set or the !! throws.
                if (activity is AppCompatActivity) {
                    EventReport.reportEvent(
                        arrayOf("from" to dialog.openFrom.reportName),
                        "UnlockContent_Popup_UnlockOnce_Click",
                        false
                    )
                    AdControl.showReward(activity, dialog.placeId, dialog.adCallback!!)
                }
                dialog.dismiss()
            }
            1 -> {
                val context = dialog.context
                // A detached dialog has no context, so the click is ignored without any report.
                if (context == null) return
                EventReport.reportEvent(
                    arrayOf("from" to dialog.openFrom.reportName),
                    "UnlockContent_Popup_Subscribe_Click",
                    false
                )
                val productGoods = dialog.productGoods
                if (productGoods == null) {
                    CustomApp.flavor.openSubscribe(context, dialog.openFrom)
                    dialog.dismiss()
                } else {
                    val context2 = dialog.context
                    // Paying needs an AppCompatActivity host; with any other context nothing
                    // happens, and on this path the dialog is not dismissed.
                    if (context2 is AppCompatActivity) {
                        val ref = Ref.ObjectRef<com.lxj.xpopup.impl.LoadingPopupView>()
                        PayUtil.startPay(
                            dialog.context as AppCompatActivity,
                            productGoods,
                            SleepAdUnlockPayCallback(dialog, ref)
                        )
                    }
                }
            }
            2 -> {
                EventReport.reportEvent(
                    arrayOf("from" to dialog.openFrom.reportName),
                    "UnlockContent_Popup_Close_Click",
                    false
                )
                dialog.dismiss()
            }
            else -> {
                val context = dialog.context
                // Privacy opens only while the dialog has a context; the dialog is not dismissed
                // here.
                if (context != null) {
                    PrivacyActivity.Companion.start(context)
                }
            }
        }
    }
}
