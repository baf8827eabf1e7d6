package com.health.sleeptracker.ui.healthtest

import poly.ad.callback.SimpleAdShowCallBack

class HealthTestingFragmentAdCallback(private val fragment: HealthTestingFragment) : SimpleAdShowCallBack() {
    private var submitted = false

    private fun submitOnce() {
        if (submitted) return
        submitted = true
        fragment.getQuizViewModel().submitToServer()
    }
    /**
     * Submission is requested as soon as the ad starts to show.
     */
    override fun onShowStart() {
        submitOnce()
    }

    /**
     * Submission is also requested when the ad reports a result, if not already requested, whatever the value of success.
     */
    override fun onResult(success: Boolean) {
        submitOnce()
    }
}
