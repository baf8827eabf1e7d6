/*
 * Unlock action for one quiz topic. It records the unlock time, redraws that row, opens the topic
 * info screen, then runs the quiz view's optional emptyCallback.
 */
package com.health.sleeptracker.ui.healthtest

import android.view.View
import com.health.sleeptracker.network.entity.resp.QuizModuleList

class UnlockTopicAction(
    private val topicModule: QuizModuleList,
    private val rvAdapter: HealthQuizView.RvAdapter,
    private val position: Int,
    private val itemView: View,
    private val quizView: HealthQuizView
) : () -> Unit {
    override fun invoke() {
        val topicModule = topicModule
        topicModule.saveUnlockTime()
        rvAdapter.notifyItemChanged(position)
        HealthTestTopicInfoActivity.open(itemView.context, topicModule)
        // emptyCallback is nullable, and nothing runs when it is unset.
        quizView.emptyCallback?.invoke()
    }
}
