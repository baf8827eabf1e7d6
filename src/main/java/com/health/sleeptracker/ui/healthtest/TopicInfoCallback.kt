/*
 * Handles the quiz topic page's actions by branch: 0 closes it, 1 closes it after an optional
 * interstitial, 2 opens the last result screen, and any other branch starts the quiz.
 */
package com.health.sleeptracker.ui.healthtest

import com.health.sleeptracker.track.EventReport

class TopicInfoCallback(val host: HealthTestTopicInfoActivity, val branch: Int) :
    Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when(branch){
            0 -> {
                host.finish()
                return
            }
            1 -> {
                if (HealthTestListActivity.isShowSleepTestInters()) {
                    host.showInterstitial("SleepTestTopInfo_Back",HealthTestFinishAction(host,1))
                } else {
                    host.finish()
                }
                return
            }
            2 -> {
                EventReport.reportEventToAll("HealthTest_QuizHome_LastResult_Click")
                // Nothing opens when no module info is loaded; MBTI modules get the MBTI result
                // screen and others the score screen, both tagged as opened from Test_QuizHome.
                host.quizModuleInfo?.also {
                    if (it.isMBTI) {
                        HealthTestResultMBTIActivity.open(host, "Test_QuizHome")
                    } else {
                        HealthTestResultActivity.open(host, "Test_QuizHome", host.quizModuleInfo!!, it.type)
                    }
                }
                return
            }
            else -> {
                EventReport.reportEventToAll("HealthTest_QuizHome_Start_Click")
                host.quizModuleInfo?.also {
                    HealthTestingActivity.open(host, it)
                }
                return
            }
        }
    }
}
