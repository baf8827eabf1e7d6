package com.health.sleeptracker.pay

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.GsonUtils
import com.brisarex.googlepay.model.AckGoogleParams
import com.health.sleeptracker.utils.logDebug

object PayRepairUtil {
    @JvmField
    val pendingSet: HashSet<Any> = hashSetOf()
    /**
     * Posts to the main looper, so queued work runs on the UI thread.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    /** Where verification bookkeeping is posted (the main thread). */
    val handler: Handler get() = mainHandler

    /**
     * Marks a purchase as waiting for server verification (pending = true) or as done (false),
     * so one that never finished can be verified again later. costMillis is only logged.
     */
    fun doVerify(params: AckGoogleParams?, pending: Boolean, costMillis: Long = 0L) {
        if (!pending) {
            logDebug("PayRepairUtil verify done in ${costMillis}ms")
        }
        AckParamsUpdater(params, if (pending) 0 else 1).run()
    }

    /** After delayMillis, verifies again every purchase still waiting. */
    fun startTask(delayMillis: Long) {
        mainHandler.postDelayed({
            pendingSet.toList().forEach { json ->
                val params = GsonUtils.fromJson<AckGoogleParams>(json.toString(), AckParamsTypeToken().type)
                    ?: return@forEach
                PayUtil.payVerify(params, { _ -> }, { })
            }
        }, delayMillis)
    }
}
