/*
 * Enumerates where a push attempt comes from; notifyInPush passes it on to each implementation.
 */
package com.health.sleeptracker.notify.model

enum class PushSource {
    ActionScreenOn,
    ActionUnlock,
    ActionBackGround,
    ActionForeground,
    ActionFCM,
    ActionAlarm,
    StatusLock,
    StatusLight,
    Normal,
    ALL,
    Work,
    Resident
}
