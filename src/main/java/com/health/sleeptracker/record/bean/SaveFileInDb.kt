package com.health.sleeptracker.record.bean

import java.io.File

/**
 * Result of saving one recording; classificationTime, lastDb, volume and endTime can change after creation.
 */
data class SaveFileInDb(
    val resultFile: File?, val sliceFile: File?, var classificationTime: Long,
    val isAiModelLoad: Boolean, val soundType: Int, val snoreScore: Float, val isSlice: Boolean,
    var lastDb: Int, val separatePreFileName:String?
) {
    /** Volume of the last chunk written into this file (set when a top-up completes the slice). */
    @JvmField
    var volume: Int = 0

    /** Time of the last chunk written into this file. */
    @JvmField
    var endTime: Long = 0L
}
