/*
 * Calls MediaNotificationHelper's member extension checkPush on CTX.app for MEDIA_FAKE_ANSWER_2;
 * with() brings it into scope.
 */
package com.health.sleeptracker.ui.main

import com.health.sleeptracker.CTX
import com.health.sleeptracker.notify.media.MediaNotificationHelper
import com.health.sleeptracker.notify.model.PushType

suspend fun MainActivity.pushFakeAnswer2() {
    with(MediaNotificationHelper) { CTX.app.checkPush(PushType.MEDIA_FAKE_ANSWER_2) }
}
