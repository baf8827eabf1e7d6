/*
 * Counts down once a minute and pushes the remaining milliseconds to a dialog or a fragment,
 * whichever the public constructor received; the other target stays null.
 */
package com.health.sleeptracker.business.sleepact.ui

import android.os.CountDownTimer

class StartDownTimer private constructor(
    millisInFuture: Long,
    private val dialog: SleepActDialog?,
    private val fragment: SleepActFragment?
) : CountDownTimer(millisInFuture, 60_000) {

    constructor(millisInFuture: Long, dialog: SleepActDialog) : this(millisInFuture, dialog, null)

    /** The check-in page's countdown row. */
    constructor(millisInFuture: Long, fragment: SleepActFragment) : this(millisInFuture, null, fragment)

    override fun onTick(millisUntilFinished: Long) {
        dialog?.let { SleepActDialog.updateTimeViews(millisUntilFinished, it) }
        fragment?.updateCountdown(millisUntilFinished)
    }

    override fun onFinish() {
        // Reporting zero makes sure the views end at 0, even though the last tick may have come up
        // to a minute earlier.
        dialog?.let { SleepActDialog.updateTimeViews(0, it) }
        fragment?.updateCountdown(0)
    }

}
