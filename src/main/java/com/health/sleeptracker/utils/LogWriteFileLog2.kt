package com.health.sleeptracker.utils

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.logWriteFileLog2() {
    // With no LogWriteFile.sink open there is nothing to write to, so the call returns.
    val sink = LogWriteFile.sink ?: return
}
