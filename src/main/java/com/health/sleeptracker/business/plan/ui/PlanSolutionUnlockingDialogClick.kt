/*
 * Dispatches clicks from the plan-unlocking dialog by the integer kind fixed at construction, so
 * one class serves as several different handlers. Kind 0 buys the selected product through PayUtil
 * with an UnlockPayCallback, or opens the subscription flow and dismisses when no product is set.
 * Kind 2 shows an interstitial ad before closing, kind 3 runs the dialog's show callback and
 * dismisses, and kind 1 opens the privacy screen. Any other kind writes its argument into the
 * dialog as the chosen product, which kind 0 reads later.
 */
package com.health.sleeptracker.business.plan.ui

import androidx.appcompat.app.AppCompatActivity
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.network.entity.resp.ProductGoods
import com.health.sleeptracker.pay.PayUtil
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.main.me.PrivacyActivity
import com.health.sleeptracker.ui.sleep.OpenFrom
import kotlin.jvm.internal.Ref

// Kinds 0-3 handle the dialog's clicks; any other kind stores the selected product.
class PlanSolutionUnlockingDialogClick(
    val dialog: PlanSolutionUnlockingDialog,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(v: Any?) {
        when (kind) {
            0 -> {
                val context = dialog.context ?: return
                val goods = dialog.productGoods
                if (goods != null) {
                    EventReport.reportEventToAll("SleepPlan_Unlocking_Early_Buy_Click")
                    // Payment needs an AppCompatActivity; with a plain context the click ends
                    // after the event is reported.
                    if (dialog.context is AppCompatActivity) {
                        // An empty reference, null at this point, shared with the callback.
                        val paymentPlatform = Ref.ObjectRef<com.lxj.xpopup.core.BasePopupView?>()
                        PayUtil.startPay(
                            dialog.context as AppCompatActivity,
                            goods,
                            UnlockPayCallback(dialog, paymentPlatform)
                        )
                    }
                } else {
                    CustomApp.flavor.startSubscription(context, OpenFrom.SubscriptionGuide)
                    dialog.dismiss()
                }
            }
            3 -> {
                EventReport.reportEventToAll("SleepPlan_Unlocking_Sleep_Click")
                dialog.onShowCallback?.invoke()
                dialog.dismiss()
            }
            2 -> {
                EventReport.reportEventToAll("SleepPlan_Unlocking_Close_Click")
                val activity = dialog.activity
                if (activity is AppCompatActivity) {
                    // A finishing or destroyed activity cannot host the ad, so the dialog closes
                    // at once.
                    if (activity.isFinishing || activity.isDestroyed) {
                        dialog.dismiss()
                        return
                    }
                    AdControl.showInter(activity, "SleepPlan_UnlockWay_Close", AdDismissCallback(dialog))
                } else {
                    dialog.dismiss()
                }
            }
            1 -> {
                val context = dialog.context ?: return
                PrivacyActivity.start(context)
            }
            else -> {
                // A null argument clears the selection, so kind 0 then falls back to the
                // subscription flow; a non-null value of another type throws ClassCastException.
                dialog.productGoods = v as ProductGoods?
            }
        }
    }
}
