/*
 * Source-only integer constants for playback state: stop 0, play 1, pause 2.
 */
package com.health.sleeptracker.dp.table

@Retention(AnnotationRetention.SOURCE)
@Target()
annotation class PlayStatus {
    companion object {
        const val STOP: Int = 0
        const val PLAY: Int = 1
        const val PAUSE: Int = 2
    }
}
