/*
 * Stores the answer only when it is not null, so a later DealTwoGoAnswer for the same question
 * skips the network.
 */
package com.health.sleeptracker.business.answer.ui

import com.health.sleeptracker.business.answer.AnswerRepository

/** 拉取答案并缓存到 activity.answerCache */
class DealTwoGoFetch(
    private val activity: AnswerActivity,
    private val question: String
) {

    suspend fun run() {
        val ans = AnswerRepository.fetchAnswer(question)
        if (ans != null) {
            activity.answerCache[question] = ans
        }
    }
}
