/*
 * Scheduling contract for pushes; scheduleNow passes the current time to schedule.
 */
package com.health.sleeptracker.notify.sleep.notify.impl

interface IPush {

    fun schedule(pushId: Int, time: Long)

    fun scheduleNow(pushId: Int) {
        schedule(pushId, System.currentTimeMillis())
    }
}
