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

    /** The close tap of the VIP tip (reported as the close click). */
    fun onCloseClick() = reportError()

    /** The open-VIP tap of the VIP tip. */
    fun onVipClick() = reportClick()

    /** The continue tap of the VIP tip (watch the ad and save). */
    fun onContinueClick() = reportEnd()

}
