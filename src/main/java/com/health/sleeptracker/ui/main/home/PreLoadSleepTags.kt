/*
 * Suspends while SleepTagRepository loads sleep tags, passing false.
 */
package com.health.sleeptracker.ui.main.home

import com.health.sleeptracker.ui.sleep.monitor.sleeprecord.SleepTagRepository

suspend fun preLoadSleepTags() {
    SleepTagRepository.loadSleepTag(false)
}
