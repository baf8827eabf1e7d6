/*
 * Drives the score result screen, with the branch given at construction picking the action. Branch
 * 0 shows the view model's quiz result as score text, progress and advice; branch 1 goes back; any
 * other branch logs a retest click and reopens the quiz, showing an interstitial first when the
 * list screen allows one.
 */
package com.health.sleeptracker.ui.healthtest

import com.health.sleeptracker.network.entity.resp.QuizResult
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.utils.logDebugWithTag

class HealthTestResultCallback(val host: HealthTestResultActivity, val branch: Int) :
    Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when(branch){
            0 -> {
                // Without a loaded result nothing on screen changes.
                val d: QuizResult = (host.viewModel as HealthTestResultViewModel).quizResult ?: return
                val binding = host.mViewBind
            
                try {
                    // The score first parses as an integer, then as a decimal truncated toward
                    // zero, so "7.8" gives 7; if both parses fail it stays 0.
                    var score: Int = 0
                    try {
                        score = Integer.parseInt(d.score)
                    } catch (ex: NumberFormatException) {
                        try {
                            score = d.score.toDouble().toInt()
                        } catch (ex2: NumberFormatException) {
                            // ignore
                        }
                    }
                    // Scores 1 to 9 get a leading zero, so "7" shows as "07"; 0 and anything from
                    // 10 up is shown as given.
                    binding.descriptionText.text = if (score == 0 || score >= 10) {
                        "${d.score}"
                    } else {
                        "0${d.score}"
                    }
                    // Percentage of the total as a float, so 7 out of 20 gives 35.
                    val progress = score * 100f / d.totalScore
                    binding.progressView.setProgress(progress.toInt(), true)
                } catch (e: Exception) {
                    logDebugWithTag("error:${e.message}", "testData")
                }
            
                // These are set outside the try, so the conclusion and description still appear
                // when the score step throws.
                binding.adviceText.text = d.testConclusion
                binding.titleText.text = d.testDesc
                return
            
            }
            1 -> {
                host.onBackPressed()
                return
            }
            else -> {
                EventReport.reportEventToAll("HealthTest_Result_Retest_Click")
                if (HealthTestListActivity.isShowSleepTestInters()) {
                    host.showInterstitial("SleepTest_Restart", ResultPageAction(host,1))
                } else {
                    HealthTestingActivity.open(host, (host.viewModel as HealthTestResultViewModel).quizTopicInfo)
                    host.finish()
                }
                return
            }
        }
    }
}
