/*
 * Counts down the given time, refreshing the fragment's days, hours and minutes each minute, and
 * sets the display to zero when finished.
 */
package com.health.sleeptracker.business.sleepact.ui

import android.os.CountDownTimer

class SleepCountdownTimer(
    millisUntilFinishedLong: Long,
    private val fragment: SleepActFragment
) :
    CountDownTimer(millisUntilFinishedLong, 60 * 1000) {
    override fun onTick(millisUntilFinished: Long) {
        fragment.updateCountdown(millisUntilFinished)
    }

    override fun onFinish() {
        fragment.updateCountdown(0L)
    }
}
