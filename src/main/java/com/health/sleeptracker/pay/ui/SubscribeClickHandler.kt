/*
 * Dispatches SubscribeActivity clicks by kind: 0 restores purchases behind a loading popup, 1
 * reloads goods, 2 pushes a received goods list to the UI, 3 reports a close event and finishes
 * the activity, and any other kind starts buying the selected goods. The longer work runs as job
 * classes launched on the activity's lifecycleScope, so it is cancelled with the activity. The buy
 * path reads the adapter's goods and selected index, the user's current subscription and PayUtil's
 * goods list to build the texts handed to the pay callback.
 */
package com.health.sleeptracker.pay.ui

import androidx.lifecycle.lifecycleScope
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.pay.PayUtil
import com.health.sleeptracker.track.EventReport
import com.lxj.xpopup.XPopup
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * SubscribeActivity 的多入口调度器。
 * 该类根据 `kind` 选择恢复购买、重新加载商品、展示商品列表、关闭页面或发起购买。
 * 协程体由 SubscribeActivity 中对应的挂起 lambda 类提供。
 */
class SubscribeClickHandler(
    val activity: SubscribeActivity,
    val kind: Int
) : Function1<Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(v: Any?) {
        val activity = this.activity
        when (kind) {
            0 -> {
                EventReport.reportEvent(
                    arrayOf("from" to activity.from),
                    "SubscriptionPage_ResumePurchase_Click",
                    false
                )
                val installDialog =
                    XPopup.Builder(activity).asLoading(activity.getString(2130774230), 0)
                installDialog.show()
                // The timeout job and the repair callback both receive the same popup instance;
                // launch returns at once, so doRepairTask starts while the job runs on IO.
                activity.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = { RestoreTimeoutJob(installDialog).run() }
                )
                PayUtil.doRepairTask(RestoreCallback(activity, installDialog), true)
            }
            1 -> {
                activity.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = { DelayedDismissLoadingJob(activity).run() }
                )
                // launch only schedules its coroutine, so the loading view is shown right after
                // the dismiss job is queued and before the goods load is queued.
                activity.showLoading("")
                activity.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = { GoodsLoadJob(activity).run() }
                )
            }
            2 -> {
                // v must be a non-null List here; anything else makes the cast throw.
                val list = v as List<*>
                activity.lifecycleScope.launch(
                    Dispatchers.Main,
                    block = { GoodsUpdateTask(activity, list as List<com.health.sleeptracker.network.entity.resp.ProductGoods>?).run() }
                )
            }
            3 -> {
                // Only the event name depends on membership; the page closes either way.
                if (UserControl.isLifetimeMember()) {
                    EventReport.reportEvent(
                        arrayOf("from" to activity.from),
                        "SubscriptionPage_LifetimeMember_Close_Click",
                        false
                    )
                } else {
                    EventReport.reportEvent(
                        arrayOf("from" to activity.from),
                        "SubscriptionPage_Close_Click",
                        false
                    )
                }
                activity.finish()
            }
            else -> {
                EventReport.reportEvent(
                    arrayOf("from" to activity.from),
                    "SubscriptionPage_Buy_Click",
                    false
                )
                val goodsAdapter = activity.goodsAdapter.value
                val adapterGoods = goodsAdapter.goods
                val selectedIndex = goodsAdapter.selectedIndex
                // A selected index past the end, e.g. index 3 with 3 goods, gives null and the
                // click does nothing.
                val selectedGoods = if (adapterGoods.size > selectedIndex) adapterGoods[selectedIndex] else null
                if (selectedGoods != null) {
                    // Empty holder passed into the callback so it can keep a loading popup across
                    // its calls.
                    val ref = Ref.ObjectRef<com.lxj.xpopup.impl.LoadingPopupView?>()
                    // Stays empty for users who are not subscribed; for subscribers it becomes the
                    // current power's itemId or null, and null is turned back into empty when
                    // passed on.
                    var itemId: String? = ""
                    if (UserControl.isSubscribed()) {
                        val currentPower = UserControl.getUserPower()
                        itemId = if (currentPower != null) {
                            currentPower.itemId
                        } else {
                            null
                        }
                    }
                    val payTip = activity.getString(2130774298)
                    // 当前已订阅商品的周期类型，用于拼接提示文案
                    val currentGoods = PayUtil.goodsList?.filter { it.productId == itemId }?.firstOrNull()
                    val monthType = currentGoods?.monthType
                    // Picks the period word for the current subscription: monthType 12 formats
                    // 2130774638 with 2130773645, while null or an unlisted value such as 6
                    // formats it with an empty argument.
                    val periodTip = when {
                        monthType == null -> activity.getString(2130774638, "")
                        monthType == 0 -> activity.getString(2130774638, activity.getString(2130771990))
                        monthType == 1 -> activity.getString(2130774638, activity.getString(2130773644))
                        monthType == 12 -> activity.getString(2130774638, activity.getString(2130773645))
                        else -> activity.getString(2130774638, "")
                    }
                    val agreeStr = activity.getString(2130772939)
                    val noticeStr = activity.getString(2130772959)
                    PayUtil.startPay(
                        activity,
                        selectedGoods,
                        DoPayCallback(
                            activity,
                            ref,
                            selectedGoods,
                            itemId ?: "",
                            payTip,
                            periodTip,
                            agreeStr,
                            noticeStr
                        )
                    )
                }
            }
        }
    }
}
