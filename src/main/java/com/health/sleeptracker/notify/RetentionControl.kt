/*
 * Holds one pending retention entry in object-wide state. addRetention finds the PushType from the
 * bundle's "key_type" value and stores the entry unless that type is Retain or RetainSplash. clear
 * resets both fields.
 */
package com.health.sleeptracker.notify

import android.os.Bundle
import com.health.sleeptracker.CTX
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.utils.logDebugWithTag

object RetentionControl {

    /**
     * Created once, when the object is first accessed, through PushControl's
     * createNotificationManager extension.
     */
    private val notificationManager = PushControl.run { CTX.appContext.createNotificationManager() }
    private var pendingData: Data? = null
    private var pendingType: PushType? = null

    fun clear() {
        pendingData = null
        pendingType = null
    }

    fun addRetention(data: Data) {
        data.intent?.let {
            val type = it.getInt("key_type", -1)
            // A missing key gives -1, and an id with no matching entry leaves pendingType
            // unchanged, so a type from an earlier call can stay in effect.
            val pushType = PushType.entries.find { it.notifyId == type }
            pushType?.let {
                pendingType = it
            }
        }

        // Retain and RetainSplash are compared by notifyId. Entries of these types are never
        // stored as pending.
        if (pendingType?.notifyId == PushType.Retain.notifyId
            || pendingType?.notifyId == PushType.RetainSplash.notifyId
        ) {
            return
        }
        // Replaces any earlier pending entry; only the latest one is kept.
        pendingData = data
        logDebugWithTag("retention add ${data.type.name}", "RetentionControl")
    }

    data class Data(val type: PushType, val intent: Bundle?)

}
