/*
 * Sends an Update push for the held NotifyService through PushControl, with toFast and force both
 * true.
 */
package com.health.sleeptracker.notify

import com.health.sleeptracker.notify.model.PushType

class NotifyServiceOnCreateUpdate(val service: NotifyService) {

    suspend fun run() {
        PushControl.sendPush(PushType.Update, service, toFast = true, force = true)
    }

}
