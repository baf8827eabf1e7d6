/*
 * Closes AnswerActivity when the ad starts and again on its result, whether or not it succeeded.
 */
package com.health.sleeptracker.business.answer.ui

import poly.ad.callback.SimpleAdShowCallBack

// 广告回调
class BackAdCallback(private val activity: AnswerActivity) :
    SimpleAdShowCallBack() {
    override fun onShowStart() {
        activity.finish()
    }

    override fun onResult(result: Boolean) {
        activity.finish()
    }
}
