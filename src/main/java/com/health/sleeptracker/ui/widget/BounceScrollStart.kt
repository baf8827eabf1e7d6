/*
 * Suspend extension on CoroutineScope whose body throws NullPointerException.
 */
package com.health.sleeptracker.ui.widget

import kotlinx.coroutines.CoroutineScope

/**
 * BounceScrollView 启动时执行的协程体
 */
internal suspend fun CoroutineScope.bounceScrollStart() {
    throw NullPointerException()
}
