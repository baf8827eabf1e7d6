package com.health.sleeptracker.ui.sleep.music.dialog

/**
 * Sleep timer choices for music and white noise. The constant's name is what CacheControl stores
 * (musicTimerType, noiseTimerType); [minutes] is 0 for no timer.
 */
enum class MusicTimerType(val minutes: Int) {
    CANCEL(0),
    MIN15(15),
    MIN30(30),
    MIN60(60),
}
