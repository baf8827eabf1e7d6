/*
 * Handles the ad shown on the ask step. It shows a loading toast when the ad starts, and once the
 * ad is displayed it fades out the ask page and sets adShown. On success, DealTwoGoAnswer fetches
 * and shows the answer; on failure, only a toast appears.
 */
package com.health.sleeptracker.business.answer.ui

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.health.sleeptracker.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.model.Platform

internal class DealTwoGoAdCallback(private val answerActivity: AnswerActivity, private val question: String) : SimpleAdShowCallBack() {
    override fun onShowStart() {
        ToastUtils.showShort(answerActivity.getString(R.string.loading))
    }

    override fun onResult(success: Boolean) {
        if (success) {
            // 广告显示成功，拉取问题答案
            answerActivity.lifecycleScope.launch(Dispatchers.IO) {
                DealTwoGoAnswer(answerActivity, question).run()
            }
        }
        // 显示广告失败
        else {
            ToastUtils.showShort(answerActivity.getString(R.string.read_book_failed))
        }
    }

    override fun onShown(platform: Platform, adUnitId: String, revenue: Double, fromCache: Boolean, adType: ADType) {
        // 进入广告播放逻辑，第一二步转换为 Waiting
        answerActivity.hideOneLayout()
        answerActivity.adShown = true
    }
}
