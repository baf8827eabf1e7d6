/*
 * Holds one recorded sleep-sound clip's time span, playback state, source Uri and related file and
 * volume entities.
 */
package com.health.sleeptracker.model

import android.net.Uri
import com.health.sleeptracker.dp.table.SleepSoundFileEntity
import com.health.sleeptracker.dp.table.SleepSoundVolumeEntity

data class SleepRecordPlayBean(
    val startTime: Long, val endTime: Long,
    var currentPlayMsec: Int,
    var uri: Uri,
    var isPlaying: Boolean=false,
    val fileEntity: SleepSoundFileEntity,
    val volumes: List<SleepSoundVolumeEntity>,
    val sleepId: Long,
    var isLast: Boolean = false,
    var isShowPop: Boolean = false,
) {
    /**
     * Clip length in the timestamps' units, e.g. start 1000 and end 61000 give 60000.
     */
    val audioTotalTimeMill: Long
        get() = endTime - startTime

    /** Same flag as [isShowPop] (the first row's tip popup shows while true). */
    var showPop: Boolean
        @JvmName("showPopAlias") get() = isShowPop
        /**
         * The JVM name avoids clashing with setShowPop, which the isShowPop property already
         * generates.
         */
        @JvmName("showPopAlias") set(value) {
            isShowPop = value
        }
}
