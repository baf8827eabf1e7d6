/*
 * Handles a tapped media push by having MediaNotificationHelper check the MEDIA_FAKE_STORY push
 * type on the application context.
 */
package com.health.sleeptracker.ui.main

import com.health.sleeptracker.CTX
import com.health.sleeptracker.notify.media.MediaNotificationHelper
import com.health.sleeptracker.notify.model.PushType

internal suspend fun MainActivity.dealPushClickMedia() {
    with(MediaNotificationHelper) { CTX.app.checkPush(PushType.MEDIA_FAKE_STORY) }
}
