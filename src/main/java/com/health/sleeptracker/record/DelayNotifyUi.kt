/*
 * Posts progress to SleepRecordManager.liveData, waits 100 ms, then clears the service's active
 * flag.
 */
package com.health.sleeptracker.record

import kotlinx.coroutines.delay

suspend fun delayNotifyUI(progress: Int, self: SleepRecordService) {
    SleepRecordManager.liveData.postValue(progress)
        delay(100)
        self.active.set(false)
}
