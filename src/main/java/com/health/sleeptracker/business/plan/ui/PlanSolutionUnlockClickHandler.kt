/*
 * Handles clicks in the plan unlock dialog, one button per case index. Index 0 buys the product or
 * falls back to the subscription page, and index 1 opens the privacy page. Index 2 closes the
 * dialog with an interstitial ad when the host activity is still alive. Any other index runs the
 * dialog's close callback and then dismisses it.
 */
package com.health.sleeptracker.business.plan.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.pay.PayUtil
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.main.me.PrivacyActivity
import com.health.sleeptracker.ui.sleep.OpenFrom
import kotlin.jvm.internal.Ref

class PlanSolutionUnlockClickHandler(
    private val dialog: PlanSolutionUnlockDialog,
    private val caseIndex: Int
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        when (caseIndex) {
            0 -> {
                // Nothing happens while the dialog has no context.
                dialog.context?.let {
                    val goods = dialog.productGoods
                    when {
                        // With no product loaded, the general subscription screen opens and the
                        // dialog closes. Otherwise payment starts, but only when the context is an
                        // AppCompatActivity.
                        goods == null -> {
                            CustomApp.flavor.startSubscription(it, OpenFrom.SubscriptionGuide)
                            dialog.dismiss()
                        }
                        else -> {
                            EventReport.reportEventToAll("SleepPlan_UnlockWay_Buy_Click")
                            (dialog.context as? AppCompatActivity)?.let {
                                // An empty reference, with no loading popup yet, that is handed to
                                // the pay callback together with the dialog.
                                val payResult = Ref.ObjectRef<com.lxj.xpopup.impl.LoadingPopupView?>()
                                PayUtil.startPay(it, goods, PlanSolutionPayCallback(dialog, payResult))
                            }
                        }
                    }
                }
            }

            1 -> dialog.context?.let { PrivacyActivity.start(it) }
            2 -> {
                EventReport.reportEventToAll("SleepPlan_UnlockWay_Close_Click")
                val activity = dialog.activity
                // The ad is shown only for a live AppCompatActivity. A finishing or destroyed
                // activity, or a missing one, dismisses the dialog at once, and no ad callback is
                // created.
                if (activity is AppCompatActivity && activity.isFinishing.not() &&
                    activity.isDestroyed.not()
                ) {
                    AdControl.showInter(activity, "SleepPlan_UnlockWay_Close", PlanSolutionAdDismissCallback(dialog))
                } else {
                    dialog.dismiss()
                }
            }

            else -> {
                EventReport.reportEventToAll("SleepPlan_UnlockWay_Later_Click")
                // onClose may be null; when it is set, it runs before the dialog is dismissed.
                dialog.onClose?.invoke()
                dialog.dismiss()
            }
        }
    }
}
