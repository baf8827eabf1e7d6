/*
 * WorkManager worker that reports a "Live_Work" liveness event through CustomApp, then runs
 * PushControl's push handling with the Work source.
 */
package com.health.sleeptracker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.health.sleeptracker.notify.PushControl
import com.health.sleeptracker.notify.model.PushSource

/**
 * 基于 WorkManager 的任务：上报存活并触发推送处理。
 */
class LiveWork(val context: Context, params: WorkerParameters) : Worker(context, params) {

    /**
     * Runs on WorkManager's background thread. It always returns success, so WorkManager never
     * retries it.
     */
    override fun doWork(): Result {
        CustomApp.reportLive("Live_Work")
        PushControl.handlePush(context, PushSource.Work)
        return Result.success()
    }


}
