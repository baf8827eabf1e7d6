package com.health.sleeptracker.business.answer.ui

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.health.sleeptracker.R
import com.health.sleeptracker.business.answer.AnswerRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 成功拿到问题后的逻辑 */
class DealTwoGoAnswer(
    private val activity: AnswerActivity,
    private val question: String
) {

    suspend fun run() {
        // An empty cached value counts as a miss and falls through to the network.
        val ans = activity.answerCache[question]?.takeIf { it.isNotEmpty() }
            ?: AnswerRepository.fetchAnswer(question)   // 本地/网络
        // With no answer, showThreeLayout is never called: the failure toast shows and the ask
        // page, with its question, fades back in.
        ans?.let {
            // showThreeLayout touches views, so it must run on Main.
            withContext(Dispatchers.Main) {
                activity.showThreeLayout(it)  // 进入第三步
            }
        } ?: withContext(Dispatchers.Main) {
            ToastUtils.showShort(activity.getString(R.string.read_book_failed))
            activity.mViewBind.answerTwoBinding.root.visibility = View.VISIBLE
            activity.mViewBind.answerTwoBinding.root.animate().setDuration(activity.delayMillis).alpha(1f)
        }
    }
}
