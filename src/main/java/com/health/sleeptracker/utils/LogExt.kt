/*
 * Thin wrappers over android.util.Log, all going through writeLog, which checks the global enabled
 * flag before logging. logDebug and logError use the fixed tag "BooldLog", and log and logD
 * forward to logDebug.
 */
package com.health.sleeptracker.utils

import android.util.Log

/**
 * Top-level and mutable; while false, writeLog returns before any Log call.
 */
var enabled = true

fun writeLog(level: LEVEL, tag: String, msg: String) {
    if (!enabled) return
    when (level) {
        LEVEL.V -> {
            Log.v(tag, msg)
        }
        LEVEL.D -> {
            Log.d(tag, msg)
        }
        LEVEL.I -> {
            Log.i(tag, msg)
        }
        LEVEL.W -> {
            Log.w(tag, msg)
        }
        LEVEL.E -> {
            Log.e(tag, msg)
        }
    }
}

fun logDebugWithTag(msg: String, tag: String) {
    writeLog(LEVEL.D, tag, msg)
}

fun logDebug(msg: String) {
    logDebugWithTag(msg, "BooldLog")
}
fun logErrorWithTag(msg: String, tag: String) {
    writeLog(LEVEL.E, tag, msg)
}

fun logError(msg: String) {
    logErrorWithTag(msg, "BooldLog")
}

/**
 * Logs at INFO under the fixed tag "DownLoadManager".
 */
fun logDownloadInfo(msg: String) {
    writeLog(LEVEL.I, "DownLoadManager", msg)
}

/** Log levels of [writeLog]. */
enum class LEVEL { V, D, I, W, E }

fun log(msg: String) {
    logDebug(msg)
}

fun logD(msg: String) {
    logDebug(msg)
}

/** [logDebug] of this text. */
@JvmName("logDebugOf")
fun String.logDebug() = logDebug(this)
