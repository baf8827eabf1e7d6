/*
 * Runs SleepActActivity's close, leave, back-delegation and sleep-start actions, chosen by type.
 * Type 1 decides between leaving through an interstitial ad and asking for missing setup. It
 * checks notification state and the cached alarm flags, plus activity-recognition and audio
 * permissions only when the sleep monitor is in use.
 */
package com.health.sleeptracker.business.sleepact.ui

import android.os.Build

import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.business.sleepact.SleepActRepository
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.notify.NotificationUtils
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.dialog.PermissionDialog
import com.health.sleeptracker.ui.sleep.monitor.SleepMonitorActivity
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.MMKVUtils
import com.hjq.permissions.XXPermissions

/**
 * Event, back press and click handlers of [SleepActActivity], chosen by [type].
 */
class SleepActActivityCallback(
    @JvmField val activity: SleepActActivity,
    @JvmField val type: Int,
) : (Any?) -> Unit {

    override fun invoke(param: Any?) {
        with(activity) {
            when (type) {
                0 -> {
                    finish()
                }

                1 -> {
                    val isNotificationPer = NotificationUtils.isNotificationEnabled(this)
                    val fcmToken = CacheControl.fcmToken
                    val isWakeAlarmOn = CacheControl.isWakeAlarmOn
                    val isSleepAlarmOn = CacheControl.isSleepAlarmOn
                    // Starts as granted, so devices below Android Q, where this permission is not
                    // a runtime permission, pass the check.
                    var isActivityRecognitionGranted = true
                    val isRecordGranted: Boolean
                    if (CacheControl.isUseSleepMonitor()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                            !XXPermissions.isGranted(this, "android.permission.ACTIVITY_RECOGNITION")
                        ) {
                            isActivityRecognitionGranted = false
                        }
                        isRecordGranted = XXPermissions.isGranted(this, "android.permission.RECORD_AUDIO")
                    } else {
                        isRecordGranted = true
                    }
                    // When every check passes, the activity leaves through the ad. For example,
                    // with notifications and both alarms on and the monitor off, the permission
                    // checks do not matter.
                    if (isNotificationPer && isWakeAlarmOn && isSleepAlarmOn &&
                        (!CacheControl.isUseSleepMonitor() || isActivityRecognitionGranted && isRecordGranted)
                    ) {
                        AdControl.showInter(
                            this,
                            "Ranking_Back",
                            SleepActAdFinishCallBack(this)
                        )
                    } else if (!DateUtils.isSameDate(SleepActRepository.showPerTime, System.currentTimeMillis())) {
                        // Permission dialog is shown at most once a day
                        PermissionDialog { SleepActExtrasProvider(this, 4).invoke() }
                            .showIfNotAdded(supportFragmentManager)
                        // The time is stored in the repository and through MMKVUtils under
                        // KEY_SHOW_PER_TIME. This path shows no ad and does not leave the screen.
                        val showPerTime = System.currentTimeMillis()
                        SleepActRepository.showPerTime = showPerTime
                        MMKVUtils.putLong(showPerTime, "KEY_SHOW_PER_TIME", false)
                    } else {
                        // Already prompted today: the activity leaves through the ad even with
                        // permissions still missing.
                        AdControl.showInter(
                            this,
                            "Ranking_Back",
                            SleepActAdFinishCallBack(this)
                        )
                    }
                }

                2 -> {
                    // Does nothing when no back callback has been set.
                    onBackPressedCallback?.handleOnBackPressed()
                }

                else -> {
                    SleepMonitorActivity.handleStart(this, SleepMonitorActivity.OpenFrom.SleepRank)
                    EventReport.report("SleepCheckIn_Sleep_Click")
                }
            }
        }
    }
}
