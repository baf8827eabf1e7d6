/*
 * Its suspend run method has an empty body, so calling it does nothing.
 */
package com.health.sleeptracker.notify

class NotifyServiceOnStartJob {

    suspend fun run() {
    }

}
