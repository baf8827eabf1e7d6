/*
 * Calls MediaNotificationHelper's member extension checkPush on CTX.app for MEDIA_SLEEP_REPORT;
 * with() brings it into scope.
 */
package com.health.sleeptracker.ui.main

import com.health.sleeptracker.CTX
import com.health.sleeptracker.notify.media.MediaNotificationHelper
import com.health.sleeptracker.notify.model.PushType

suspend fun MainActivity.pushSleepReport() {
    with(MediaNotificationHelper) { CTX.app.checkPush(PushType.MEDIA_SLEEP_REPORT) }
}
