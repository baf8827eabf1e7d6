/*
 * onInitiatePay clears the SDK caches; onEnsureConnect runs doRepairTask with its defaults and
 * then PayRepairUtil.startTask(200).
 */
package com.health.sleeptracker.pay

import com.brisarex.googlepay.listener.AppProvider

class PayUtilInitProvider : AppProvider {
    override fun onInitiatePay() {
        PayUtil.clearCache()
    }

    override fun onEnsureConnect() {
        PayUtil.doRepairTask()
        PayRepairUtil.startTask(200)
    }
}
