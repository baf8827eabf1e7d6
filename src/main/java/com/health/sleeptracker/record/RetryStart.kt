/*
 * Waits, then restarts SleepRecordService on the main thread with one fewer retry.
 */
package com.health.sleeptracker.record

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 重试开始服务
 */
internal suspend fun retryStart(
    retry: Int,
    error: Exception,
    context: Context,
    intent: Intent
) {
    // The wait grows as retries run out: retry 10 waits 200 ms, retry 1 waits 2000 ms.
    delay((11 - retry) * 200L)
    withContext(Dispatchers.Main) {
        SleepRecordService.start(
            context,
            intent,
            retry - 1
        )
    }
}
