/*
 * Handles Firebase Cloud Messaging callbacks. Each incoming message is logged and reported as a
 * liveness event. During the first minute of an hour it also reports how many minutes the message
 * took to arrive. It then hands off to PushControl with the FCM source. A refreshed token is
 * forwarded to the user backend and to AppsFlyer uninstall tracking.
 */
package com.health.sleeptracker.notify

import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.health.sleeptracker.CTX
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.notify.model.PushSource
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.logDebugWithTag
import java.util.Calendar

class FCMService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        logDebugWithTag("From: ${message.from}", "FCMService")
        CustomApp.app.reportLive("Live_FCM")
        EventReport.logEvent2("Live_FCM_Received")
        val dateFormat = DateUtils.dateTimeFormat
        val time = Calendar.getInstance()
        // Only the minute decides this: any second from 0 to 59 of minute 0 counts, so the
        // delivery-delay event covers the first minute of each hour.
        val isHour = time[Calendar.MINUTE] == 0 && time[Calendar.SECOND] <= 59
        if (isHour) {
            val currentTime = System.currentTimeMillis()
            val sendTime = message.sentTime
            (currentTime - sendTime).let {
                // Milliseconds become whole minutes, truncated toward zero; for example 150000 ms
                // gives 2.5 and logs "Live_FCM_In_2". If the device clock is behind the sender,
                // the value can be negative.
                val minutes = (it.toFloat() / 1000).div(60).toInt()
                EventReport.logEvent2("Live_FCM_In_${minutes}")
            }
        }
        if (message.data.isNotEmpty()) {

            logDebugWithTag("Message data payload: ${message.data}", "FCMService")
        }
        // Runs for every message, whether or not it carries data or a notification payload.
        PushControl.handlePush(CTX.appContext, PushSource.ActionFCM)

        message.notification?.let {
            logDebugWithTag("Message Notification Body: ${it.body}", "FCMService")
        }
    }

    /**
     * The same new token goes to both the app's user record and AppsFlyer, so both stay in step
     * after a refresh.
     */
    override fun onNewToken(token: String) {
        UserControl.updateToken(token)
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
    }
}
