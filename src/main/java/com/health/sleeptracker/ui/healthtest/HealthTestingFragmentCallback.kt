/*
 * Handles two fragment actions picked by the branch at construction. Branch 0 marks the quiz view
 * model as loading and slides the answer panel into view. Any other branch logs a submit click and
 * shows an interstitial whose follow-up is handled by a fragment ad callback.
 */
package com.health.sleeptracker.ui.healthtest

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.track.EventReport

class HealthTestingFragmentCallback(val host: HealthTestingFragment, val branch: Int) :
    Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when(branch){
            0 -> {
                host.getQuizViewModel().isLoading = true
                host.mViewBind.frameLayout.apply {
                    // The animation runs only when the panel is hidden, so repeat calls do not
                    // restart the slide.
                    if (visibility != View.VISIBLE) {
                        // The panel starts one full panel height below its place and moves up to
                        // rest over half a second; the animation is kept on the host.
                        host.animation =
                            TranslateAnimation(
                                Animation.RELATIVE_TO_SELF,
                                0f,
                                Animation.RELATIVE_TO_SELF,
                                0f,
                                Animation.RELATIVE_TO_SELF,
                                1f,
                                Animation.RELATIVE_TO_SELF,
                                0f
                            )
                                .apply {
                                    duration = 500
                                }
                        visibility = View.VISIBLE
                        startAnimation(host.animation)
                    }
                }
                return
            }
            else -> {
                EventReport.reportEventToAll("HealthTest_Answering_Submit_Click")
                AdControl.showInter(host.requireAppActivity(), "SleepTest_Submit", HealthTestingFragmentAdCallback(host))
                return
            }
        }
    }
}
