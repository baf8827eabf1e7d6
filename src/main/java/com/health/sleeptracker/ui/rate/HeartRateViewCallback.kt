package com.health.sleeptracker.ui.rate

/**
 * What the measuring screen shows while RateAnalyzer works: the running state, whether a finger
 * covers the lens, each new bpm value, the sampling progress (0..100) and the final bpm.
 */
interface HeartRateViewCallback {
    fun onRunningState()
    fun onPressState(currentStep: Boolean)
    fun onUpdate(state: Int)
    fun onEnd(bpm: Int)
    fun showProgress(progress: Int)
}
