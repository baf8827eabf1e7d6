/*
 * Routes taps on the reward-unlock-fail dialog by the action code fixed at construction. Code 0
 * reports a buy click, then either opens the subscription page and dismisses when the dialog has
 * no goods, or starts a purchase with a RewardPayCallback. Code 1 opens the privacy screen and
 * leaves the dialog open. Any other code reports a close, passes false to the dialog's callback
 * and dismisses.
 */
package com.health.sleeptracker.pay.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.pay.PayUtil
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.main.me.PrivacyActivity
import com.health.sleeptracker.ui.sleep.OpenFrom
import com.lxj.xpopup.core.BasePopupView
import kotlin.jvm.internal.Ref

internal class RewardNoAdClickListener(
    private val dialog: RewardNoAdDialog,
    private val action: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (action) {
            0 -> {
                dialog.context?.let { context ->
                    EventReport.reportEvent("RewardUnlockFailDialog_Buy_Click")
                    val goods = dialog.goods
                    if (goods == null) {
                        CustomApp.flavor.openSubscribePage(context, OpenFrom.SubscriptionGuide)
                        dialog.dismiss()
                    } else {
                        // A purchase needs an AppCompatActivity context; with any other context
                        // the tap only sends the buy report.
                        if (dialog.context is AppCompatActivity) {
                            // Starts empty and is handed to RewardPayCallback along with the
                            // dialog.
                            val loadingRef = Ref.ObjectRef<BasePopupView?>()
                            PayUtil.startPay(
                                dialog.context as AppCompatActivity,
                                goods,
                                RewardPayCallback(dialog, loadingRef)
                            )
                        }
                    }
                }
            }

            1 -> {
                dialog.context?.let { context -> PrivacyActivity.start(context) }
            }

            else -> {
                EventReport.reportEvent("RewardUnlockFailDialog_Close_Click")
                // Close tells the dialog's callback that unlocking did not happen.
                dialog.callback?.invoke(false)
                dialog.dismiss()
            }
        }
    }
}
