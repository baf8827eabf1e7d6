/*
 * Receives sound-level callbacks and hands the values to SleepRecordService to store.
 * CacheControl.sleepMonitorRunning decides between waking the UI and removing the recording
 * notification and foreground state. The service's active flag means delayNotifyUI is called only
 * when that flag goes from false to true. The batch callbacks use runBlocking, so the calling
 * thread waits until the save finishes.
 */
package com.health.sleeptracker.record

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.notify.model.PushType
import com.ui.basers.ioScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * plus:声音大小的变化
 **/
class SoundSizeListener(private val service: SleepRecordService) :
    SleepRecordSoundSizeListener {

    override fun notifySoundImmediately(type: Int, level: Int, soundSize: Long) {
        // The caller waits for the save to finish, and the notification teardown is switched to
        // the main thread.
        runBlocking {
            service.saveSound2Volumes(type, soundSize, level)
            if (CacheControl.sleepMonitorRunning) {
                if (!service.active.get()) {
                    service.active.set(true)
                    service.delayNotifyUI(soundType = type)
                }
            } else {
                withContext(Dispatchers.Main) {
                    val notificationManager =
                        service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    notificationManager.cancel(PushType.RECORD_AUDIO.notifyId)
                    service.stopForeground(Service.STOP_FOREGROUND_REMOVE)
                }
            }
        }
    }

    /**
     * Unlike notifySoundImmediately, this save is fire-and-forget on ioScope and is skipped when
     * needSaveDb is false, and the teardown runs on the calling thread.
     */
    override fun onSoundSize(type: Int, level: Int, soundSize: Long, needSaveDb: Boolean) {
        if (needSaveDb) {
            ioScope.launch {
                service.saveSound2Volumes(type, soundSize, level)
            }
        }
        if (!CacheControl.sleepMonitorRunning) {
            val notificationManager =
                service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(PushType.RECORD_AUDIO.notifyId)
            service.stopForeground(Service.STOP_FOREGROUND_REMOVE)
            return
        }
        if (!service.active.get()) {
            service.active.set(true)
            service.delayNotifyUI(soundType = type)
        }
    }

    override fun onClassifySounds(list: ArrayList<Triple<Int, Int, Long>>) {
        runBlocking {
            // Only the first triple's first component is posted, and list.first() throws on an
            // empty list. Each saved triple swaps its last two components, so (a, b, c) is stored
            // as (a, c, b).
            SleepRecordManager.liveData.postValue(list.first().first)
            service.saveClassifySounds2Volumes(ArrayList(list.map { Triple(it.first, it.third, it.second) }), true)
        }
    }

    override fun onTempSoundSize(list: ArrayList<Triple<Int, Int, Long>>) {
        runBlocking {
            // Each triple becomes an android.util.Pair of its first and third components, and the
            // second component is dropped.
            service.saveSounds2Volumes(ArrayList(list.map { android.util.Pair(it.first, it.third) }))
        }
    }

    override fun onRecordFirstSounds(list: ArrayList<Triple<Int, Int, Long>>) {
        runBlocking {
            service.saveSounds2Volumes(ArrayList(list.map { android.util.Pair(it.first, it.third) }))
        }
    }
}
