/*
 * Plays the monitor screen's entrance as one suspend sequence. It shows the panel and content,
 * then staggers the score or duration text and the two labels 100 ms apart, animates the close and
 * alarm icons, and calls onEnd 500 ms later.
 */
package com.health.sleeptracker.ui.sleep.monitor

import androidx.core.view.isVisible
import com.health.sleeptracker.databinding.ActivitySleepMonitorBinding
import com.health.sleeptracker.ext.animateIn
import com.health.sleeptracker.ext.fadeSlideIn
import kotlinx.coroutines.delay

internal suspend fun SleepMonitorActivity.setMainUIInAnimate(
    binding: ActivitySleepMonitorBinding,
    onEnd: SleepMonitorAction
) {
    if (openFromMakeup) {
        delay(500)
    }
    with(binding) {
        bottomPanel.isVisible = true
        labelFour.isVisible = false
        labelThree.isVisible = false

        contentLayout.isVisible = true
        contentLayout.animateIn(delay = 700)
        // Only the visible one is animated, and durationText is chosen whenever scoreText is
        // hidden.
        val scoreOrDuration = if (scoreText.isVisible) scoreText else durationText
        scoreOrDuration.animateIn(delay = 0)
        delay(100)
        labelThree.fadeSlideIn(duration = 500, translateOffsetPercent = 0.3f)
        delay(100)
        labelFour.animateIn()
    }
    binding.closeIcon.animateIn()
    binding.alarmIcon.animateIn()
    delay(500)
    onEnd()
}
