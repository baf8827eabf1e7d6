/*
 * Runs one of several subscription-page actions, picked by the kind fixed at construction, each
 * time the function is invoked. Most kinds expect owner to be a SaleSubscribeActivity and drive
 * its view model, dialogs and payment calls; the fallback kind instead expects an
 * OnBackPressedCallback. Kinds 2 and 4 return the result of the activity's companion helper, and
 * the others return Unit.
 */
package com.health.sleeptracker.business.pay.ui

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope

import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.pay.PayUtil
import com.health.sleeptracker.track.EventReport
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaleSubscribeDispatcher(
    val owner: Any,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // 恢复购买
                val activity = owner as SaleSubscribeActivity
                EventReport.reportEvent(arrayOf(Pair("from", activity.viewModel.from)), "SubscriptionPage_Discount_ResumePurchase_Click", false)
                val loadingDialog = XPopup.Builder(activity)
                    .asLoading(activity.resources.getString(com.health.sleeptracker.R.string.record_alert_default_title), 0)
                loadingDialog.show()
                // The timeout wait runs on the IO dispatcher in the activity's lifecycle scope, so
                // it ends with the activity, while the restore below starts at once; the listener
                // gets the same dialog.
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    awaitLoadingTimeout(loadingDialog)
                }
                PayUtil.doRepairTask(SaleSubscribeRestoreListener(activity, loadingDialog), true)
            }

            1 -> {
                val activity = owner as SaleSubscribeActivity
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    // The value is cast unchecked to a mutable ProductGoods list and applied on
                    // the main dispatcher, so this kind can be invoked from any thread; null
                    // passes through as null.
                    activity.applyGoods(value as MutableList<com.health.sleeptracker.network.entity.resp.ProductGoods>?)
                }
            }

            2 -> {
                // 关闭 / 返回
                return SaleSubscribeActivity.handleBackPressed(owner as SaleSubscribeActivity)
            }

            3 -> {
                // 立即购买
                val activity = owner as SaleSubscribeActivity
                EventReport.reportEvent(arrayOf(Pair("from", activity.viewModel.from)), "SubscriptionPage_Discount_Buy_Click", false)
                // A logged-out user or a null selection does nothing further, though the click
                // event above is still reported.
                if (UserControl.isLogin()) {
                    activity.selectedGoods?.let {
                        val proTouristDialog = Ref.ObjectRef<BasePopupView?>()
                        val isPay = UserControl.isVip()
                        // Non-VIP users get an empty product id, and so does a VIP whose power has
                        // no itemId.
                        val proProductId = if (isPay) UserControl.getUserPower()?.itemId else ""
                        val title = activity.getString(com.health.sleeptracker.R.string.rl_payment_success)
                        // monthType 0 and 1 both give one-month text and 12 gives one-year text;
                        // any other value, or null when no listed product matches, leaves monthStr
                        // empty.
                        val monthStr = PayUtil.goodsList?.firstOrNull { it.productId == proProductId }?.monthType.let { month ->
                            when (month) {
                                0 -> activity.getString(com.health.sleeptracker.R.string.rl_pay_pro_one_month)
                                1 -> activity.getString(com.health.sleeptracker.R.string.rl_pay_pro_one_month2)
                                12 -> activity.getString(com.health.sleeptracker.R.string.rl_pay_pro_one_year)
                                else -> ""
                            }
                        }
                        val desc = activity.getString(com.health.sleeptracker.R.string.rl_pay_success_desc, monthStr)
                        val positive = activity.getString(com.health.sleeptracker.R.string.sure)
                        val negative = activity.getString(com.health.sleeptracker.R.string.cancel)
                        // The confirm dialog is built only inside the pay callback and kept in the
                        // ref holder.
                        // The confirm note (title, desc, negative, positive) is shown by the pay
                        // callback once the purchase is confirmed.
                        PayUtil.startPay(activity, it, SaleSubscribePayCallback(
                            activity, proTouristDialog as Ref.ObjectRef<BasePopupView>,
                            proProductId ?: "", title, desc, negative, positive
                        ))
                    }
                }
            }

            4 -> {
                // 系统时间变更事件
                return SaleSubscribeActivity.onSystemTimeChanged(owner as SaleSubscribeActivity)
            }

            else -> {
                // 关闭 / 返回（fallback）
                (owner as OnBackPressedCallback).handleOnBackPressed()
            }
        }
        // Kinds 0, 1, 3 and the fallback end here and return Unit.
        return Unit
    }
}
