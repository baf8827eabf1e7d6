/*
 * Stops the active recording through SleepRecordManager.
 */
package com.health.sleeptracker.record

import com.health.sleeptracker.CustomApp

suspend fun stopRecordingOnFinish() {

    val app:CustomApp = SleepRecordManager.appInstance

    SleepRecordManager.stopRecording()
}
