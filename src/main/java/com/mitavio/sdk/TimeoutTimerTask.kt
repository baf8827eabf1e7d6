/*
 * Calls AdWorker.onTimeout with its worker when a Timer runs it.
 */
package com.mitavio.sdk

import java.util.TimerTask

internal class TimeoutTimerTask(private val manager: AdWorker) : TimerTask() {

    override fun run() {
        AdWorker.onTimeout(manager)
    }

}
