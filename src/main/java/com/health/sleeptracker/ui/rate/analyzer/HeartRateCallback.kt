/*
 * Lets the analyzer report finger contact, heart rate readings, the end of a measurement and
 * running state.
 */
package com.health.sleeptracker.ui.rate.analyzer

interface HeartRateCallback {
    fun onAnalyzerPressState(state: Boolean)
    fun onAnalyzerUpdate(rate: Int)
    fun onAnalyzerEnd(rate: Int)
    fun onAnalyzerRunningState()
}
