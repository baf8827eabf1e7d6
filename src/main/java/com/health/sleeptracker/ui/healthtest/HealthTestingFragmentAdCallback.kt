package com.health.sleeptracker.ui.healthtest

import poly.ad.callback.SimpleAdShowCallBack

class HealthTestingFragmentAdCallback(private val fragment: HealthTestingFragment) : SimpleAdShowCallBack() {
    /**
     * Submission is requested as soon as the ad starts to show.
     */
    override fun onShowStart() {
        fragment.getQuizViewModel().submitToServer()
    }

    /**
     * Submission is also requested when the ad reports a result, whatever the value of success.
     */
    override fun onResult(success: Boolean) {
        fragment.getQuizViewModel().submitToServer()
    }
}
