package com.health.sleeptracker.business.answer

import com.health.sleeptracker.network.NetApi
import com.health.sleeptracker.network.entity.BaseResponse
import com.health.sleeptracker.network.entity.req.AnswerReq
import com.health.sleeptracker.network.entity.resp.AnswerResp

object AnswerRepository {
    val nightRanges: List<IntRange> = listOf(20..24, 0..3)
    val nightWindowText: String = "20:00-02:00"

    /**
     * execute() blocks the calling thread, so call this off the main thread; the shown callers use
     * Dispatchers.IO.
     */
    fun fetchAnswer(question: String): String? {
        val answerReq = AnswerReq(question)
        val response: BaseResponse<AnswerResp?>? = runCatching {
            NetApi.getApi().getAnswerFromBook(answerReq).execute().body()
        }.getOrNull()
        // Returns null for a failed call (no network), a missing body, data or answer, and also
        // for an empty answer.
        return response?.data?.answer?.takeIf { it.isNotEmpty() }
    }
}
