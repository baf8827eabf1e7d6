/*
 * Fades out the ask page and waits 1000 ms for the fade to finish. It then starts DealTwoGoAnswer
 * on the IO dispatcher and returns without waiting for it.
 */
package com.health.sleeptracker.business.answer.ui

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** 第一二步转换为 Waiting 并拉取答案 */
class DealTwoGoWait(
    private val activity: AnswerActivity,
    private val question: String
) {

    suspend fun run() {
        // Touches views, so run must be called from the main thread.
        activity.hideOneLayout()

        // 等待动画时间
        delay(activity.delayMillis)

        // 在后台获取答案
        activity.lifecycleScope.launch(Dispatchers.IO) {
            DealTwoGoAnswer(activity, question).run()
        }
    }
}
