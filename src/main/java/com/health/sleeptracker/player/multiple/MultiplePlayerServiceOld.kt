/*
 * Keeps noise playback alive as a foreground service. Each emission of
 * MultiplePlayersManager.controllerStateFlow and each start command refresh a notification with id
 * 9000, which is shown only while playingCount is above zero. For as long as the service lives, it
 * also listens to noiseRemoved through a MultipleTimerObserver. onDestroy undoes both
 * subscriptions and removes the notification.
 */
package com.health.sleeptracker.player.multiple

import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.health.sleeptracker.ext.getNotificationManager
import com.health.sleeptracker.notify.NotificationUtils
import com.health.sleeptracker.notify.item.WhiteNoisePush
import com.health.sleeptracker.notify.model.PushType
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MultiplePlayerServiceOld: Service() {
    companion object{
        const val defaultFlag = 0
    }
    private var collectJob: Job? = null
    private var noiseObserver: MultipleTimerObserver? = null
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // Cancelling collectJob also cancels the inner collector, since it is a child of that job.
        collectJob = GlobalScope.launch {
            launch {
                MultiplePlayersManager.controllerStateFlow.collect {
                    showForegroundNotification()
                }
            }
        }
        val observer = MultipleTimerObserver(MultipleServiceEventHandler(this@MultiplePlayerServiceOld, 1), 3)
        noiseObserver = observer
        // observeForever is not tied to a lifecycle, so onDestroy must remove this observer or it
        // keeps the service referenced.
        MultiplePlayersManager.noiseRemoved.observeForever(observer)

    }

    fun showForegroundNotification() {
        if(MultiplePlayersManager.playingCount > 0) {
            val ownerService = this@MultiplePlayerServiceOld
            NotificationUtils.getOrCreateChannel(
                ownerService,
                "10002",
                "Normal",
                3,
                true,
                false,
                false,
                false
            )

            val push = WhiteNoisePush(ownerService)

            // The notification id 9000 is shared with startForeground and with the cancel in
            // onDestroy; changing one means changing all of them.
            val notification = push.build(PushType.WHITE_NOISE, "10002", false)
            var noty: NotificationManager?
            try {
                noty = ownerService.getNotificationManager()
            } catch (ex: Exception) {
                return
            }

            // Failures to post or to enter the foreground are swallowed, leaving the service
            // running without a notification.
            try {
                noty?.notify(9000, notification)
                startForeground(9000, notification)
                return
            } catch (ex: Exception) {
                return
            }

        }
    }

    override fun onDestroy() {
        collectJob?.cancel()
        collectJob = null
        noiseObserver?.let { MultiplePlayersManager.noiseRemoved.removeObserver(it) }
        noiseObserver = null
        val notificationManager = this@MultiplePlayerServiceOld.getNotificationManager()

        notificationManager?.cancel(9000)

        @Suppress("DEPRECATION")
        stopForeground(1)
        stopSelf()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // With nothing playing, the service stops itself; START_NOT_STICKY keeps the system from
        // recreating it after it is killed.
        if(MultiplePlayersManager.playingCount == 0){
            stopSelf()
            return START_NOT_STICKY
        }
        else showForegroundNotification()



        return START_NOT_STICKY
    }
}
