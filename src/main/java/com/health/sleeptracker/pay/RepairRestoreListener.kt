/*
 * Adapts the SDK's OnRestoreListener to PayUtil.RestoreListener: any restore becomes onRestored
 * and any error onRestoreFailed, dropping token, type and reason; a null listener ignores both.
 */
package com.health.sleeptracker.pay

import com.brisarex.googlepay.listener.OnRestoreListener

class RepairRestoreListener(@JvmField val listener: PayUtil.RestoreListener?) : OnRestoreListener {

    override fun onRestore(orderIdAccesstoken: String?) {
        listener?.onRestored()
    }

    override fun onError(type: Int, reason: String) {
        listener?.onRestoreFailed()
    }
}

/** The repair task's restore listener (the name SplashDispatchTask uses). */
typealias PayUtilDoRepairTask = RepairRestoreListener
