package com.health.sleeptracker.business.sleepact.ui

import android.os.CountDownTimer

class StartDownTimer(millisInFuture: Long, private val dialog: SleepActDialog) :
    CountDownTimer(millisInFuture, 60_000) {

    override fun onTick(millisUntilFinished: Long) {
        SleepActDialog.updateTimeViews(millisUntilFinished, dialog)
    }

    override fun onFinish() {
        SleepActDialog.updateTimeViews(0, dialog)
    }

}
