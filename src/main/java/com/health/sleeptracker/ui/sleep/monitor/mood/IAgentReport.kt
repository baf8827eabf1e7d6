package com.health.sleeptracker.ui.sleep.monitor.mood

/**
 * Reporting hooks for start, end, click, error and show.
 */
interface IAgentReport {

    fun reportStart()

    fun reportEnd()

    fun reportClick()

    fun reportError()

    fun onShow()

}
