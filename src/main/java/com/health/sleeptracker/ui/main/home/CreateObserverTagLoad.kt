/*
 * Suspends while SleepTagRepository loads sleep tags, passing true.
 */
package com.health.sleeptracker.ui.main.home

import com.health.sleeptracker.ui.sleep.monitor.sleeprecord.SleepTagRepository

suspend fun createObserverTagLoad() {
    SleepTagRepository.loadSleepTag(true)
}
