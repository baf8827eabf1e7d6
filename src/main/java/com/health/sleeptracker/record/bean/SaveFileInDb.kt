package com.health.sleeptracker.record.bean

import java.io.File

/**
 * Result of saving one recording; only classificationTime and lastDb can change after creation.
 */
data class SaveFileInDb(
    val resultFile: File?, val sliceFile: File?, var classificationTime: Long,
    val isAiModelLoad: Boolean, val soundType: Int, val snoreScore: Float, val isSlice: Boolean,
    var lastDb: Int, val separatePreFileName:String?
)
