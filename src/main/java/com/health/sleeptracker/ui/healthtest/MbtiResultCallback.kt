/*
 * Fills the MBTI result screen and handles its back and retest actions, picked by the branch at
 * construction. Branch 0 logs the show event, then copies the view model's quiz result into the
 * image, the texts and two lists. Branch 1 goes back; any other branch logs a retest click and
 * restarts the quiz, showing an interstitial first when the list screen allows one.
 */
package com.health.sleeptracker.ui.healthtest

import com.bumptech.glide.Glide
import com.health.sleeptracker.track.EventReport

class MbtiResultCallback(val host: HealthTestResultMBTIActivity, val branch: Int) :
    Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when(branch){
            0 -> {
                // The event is reported before the null check below, so it is logged even when no
                // result is loaded.
                EventReport.reportEvent(
                    arrayOf(
                        "from" to host.from,
                        "style" to (host.viewModel as HealthTestResultViewModel).quizTopicInfo.title.orEmpty()
                    ),
                    "HealthTest_Result_Show",
                    false
                )
            
                val d = (host.viewModel as HealthTestResultViewModel).quizResult ?: return
                val binding = host.mViewBind
            
                Glide.with(binding.imageView).load(d.imgUrl).into(binding.imageView)
                binding.footerText.text = d.score
                binding.descriptionText.text = d.personality
                binding.titleText.text = d.testConclusion
                binding.subtitleText.text = d.testDesc
            
                // A null analysis or a blank feature leaves the matching adapter's earlier list in
                // place.
                d.analysis?.let {
                    host.typeAdapter.setList(it)
                }
            
                d.feature?.also {
                    if (it.isNotBlank()) {
                        val datas = mutableListOf<String>()
                        // The feature text is split on SPLITC_CHAR, and one leading character is
                        // dropped from each piece that starts with FEATURE_CHAR; with separator S
                        // and marker F, "FaSb" becomes a and b.
                        if (it.contains(HealthTestResultMBTIActivity.SPLITC_CHAR)) {
                            it.split(HealthTestResultMBTIActivity.SPLITC_CHAR)
                                .map {
                                    if (it.startsWith(HealthTestResultMBTIActivity.FEATURE_CHAR)) {
                                        it.substring(1)
                                    } else {
                                        it
                                    }
                                }
                                .also {
                                    datas.addAll(it)
                                }
                        } else {
                            // With no separator the whole string is one item, stripped the same
                            // way.
                            if (it.startsWith(HealthTestResultMBTIActivity.FEATURE_CHAR)) {
                                it.substring(1).also {
                                    datas.add(it)
                                }
                            } else {
                                datas.add(it)
                            }
                        }
                        host.featureAdapter.setList(datas)
                    }
                }
                return
            }
            1 -> {
                host.onBackPressed()
                return
            }
            else -> {
                EventReport.reportEventToAll("HealthTest_Result_Retest_Click")
                if (HealthTestListActivity.isShowSleepTestInters()) {
                    host.showInterstitial("SleepTest_Restart", HealthTestMbtiAction(host, 1))
                } else {
                    HealthTestingActivity.open(host, (host.viewModel as HealthTestResultViewModel).quizTopicInfo)
                    host.finish()
                }
                return
            }
        }
    }
}
