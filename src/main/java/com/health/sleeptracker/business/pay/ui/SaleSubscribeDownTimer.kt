/*
 * Counts down once per second and writes the remaining time as hours, minutes and seconds into the
 * activity's originalPriceView, with each part zero-padded when below 10. When the countdown ends,
 * it posts a UserStatusEvent on the application-scope event bus and finishes the activity.
 */
package com.health.sleeptracker.business.pay.ui

import android.os.CountDownTimer
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.event.UserStatusEvent

class SaleSubscribeDownTimer(private val activity: SaleSubscribeActivity, millisInFuture: Long) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisInFuture: Long) {
        var time = millisInFuture
        // 计算目前剩余时间
        val hour = time / (1000 * 60 * 60)
        // Whole hours are removed before minutes are computed. For example, 3,725,000 ms gives
        // hour 1 and leaves 125,000 ms, which gives min 2 and s 5, shown as 01:02:05.
        time -= hour * (1000 * 60 * 60)
        val min = time / (1000 * 60)
        time -= min * (1000 * 60)
        val s = time / 1000
        val hourStr: String? = if (hour < 10) "0$hour" else hour.toString()
        val minStr: String? = if (min < 10) "0$min" else min.toString()
        val sStr: String? = if (s < 10) "0$s" else s.toString()
        activity.mViewBind.originalPriceView.text = "$hourStr:$minStr:$sStr"
    }

    override fun onFinish() {
        // 关闭支付页面
        val event = UserStatusEvent()
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).postEvent(event, UserStatusEvent::class.java.name)
        activity.finish()
    }
}
