package com.health.sleeptracker.business.animal.activity

import android.os.CountDownTimer

/** Counts the animal ranking down, redrawing the page's remaining time once a minute. */
class StartDownTimer(millisInFuture: Long, private val activity: AnimalRankActivity) :
    CountDownTimer(millisInFuture, 60_000) {

    override fun onTick(millisUntilFinished: Long) {
        activity.updateCountdown(millisUntilFinished)
    }

    override fun onFinish() {
        activity.updateCountdown(0)
    }
}
