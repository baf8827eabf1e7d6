/*
 * Handles the server's verification answer for one Google purchase as a function value taking
 * UserPower. A matching VIP answer resets ads, notifies the caller, then acknowledges the
 * purchase. Any other answer marks the purchase pending on the main thread and retries
 * verification on the IO scope until 60 seconds after startTime, then runs onTimeout.
 */
package com.health.sleeptracker.pay

import android.os.SystemClock
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.network.entity.model.UserPower
import com.health.sleeptracker.utils.logDebug
import com.brisarex.googlepay.model.AckGoogleParams
import com.brisarex.googlepay.model.PayProductType
import com.ui.basers.ioScope
import kotlinx.coroutines.launch

class PayVerifyCallback(
    private val params: AckGoogleParams,
    private val onSuccess: ((UserPower) -> Unit)?,
    private val startTime: Long,
    private val onTimeout: (() -> Unit)?
) : (UserPower) -> Unit {
    override fun invoke(power: UserPower) {
        // Success needs both VIP status and the same product; a VIP answer for another item counts
        // as not yet verified.
        if (power.isVip == 1 && params.productId == power.itemId) {
            AdControl.resetAds()
            onSuccess?.invoke(power)
            PayUtil.ackPurchase(
                params,
                if (power.lifeTimeFlag == 1) PayProductType.INAPP_CONSUME else PayProductType.SUBS
            )
        } else {
            val logTime = SystemClock.elapsedRealtime()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            logDebug("PayUtil========${logTime}===${startTime}===${elapsedRealtime - startTime}")
            // 如果请求时间小于60s启动轮询
            if ((SystemClock.elapsedRealtime() - startTime) < 60000) {
                logDebug("PayUtil=================小于一分钟")
                PayRepairUtil.mainHandler.post(AckParamsUpdater(params, 0))
                ioScope.launch {
                    PayUtil.payVerify(true, params, onSuccess, startTime, onTimeout)
                }
            } else {
                logDebug("PayUtil=================大于一分钟")
                onTimeout?.invoke()
            }
        }
    }
}
