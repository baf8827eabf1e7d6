package com.health.sleeptracker.network.download

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job

/** Downloads in progress: by url ([pool]) and by the caller's tag ([downloadScopes]). */
object DownLoadPool {
    val pool: MutableMap<String, Job> = ConcurrentHashMap()
    val downloadScopes: MutableMap<String, Job> = ConcurrentHashMap()
}
