/*
 * Counts down the given milliseconds in one-minute steps, passing the remaining time to
 * AnimalRankActivity.updateCountdown on each tick and 0 when it ends.
 */
package com.health.sleeptracker.business.animal.activity

import android.os.CountDownTimer

class AnimalRankStartDownTimer(
    countDownTimer: Long,
    private val activity: AnimalRankActivity
) : CountDownTimer(countDownTimer, 1000L * 60) { // 总倒计时时间，每次回调的间隔

    override fun onTick(millisUntilFinished: Long){
        activity.updateCountdown(millisUntilFinished)

    }

    override fun onFinish(){
        activity.updateCountdown(0)
    }
}
