package com.health.sleeptracker.utils

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.logWriteFileLog2() {
    // Requires LogWriteFile.sink to be non-null, or !! throws NullPointerException.
    val sink = LogWriteFile.sink!!
}
