package com.health.sleeptracker.pay

import android.os.Handler
import android.os.Looper

object PayRepairUtil {
    val pendingSet: HashSet<Any> = hashSetOf()
    /**
     * Posts to the main looper, so queued work runs on the UI thread.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())
}
