/*
 * Tracks whether each app permission is on or off by comparing live system checks with a
 * PermissionInfo record stored in MMKV under each type name, and exposes the results through
 * LiveData. checkPermissionInfo is the shared core: it loads the stored record, recomputes the
 * status, writes the record back when it changes, and returns the record with a flag.
 * getPermissionInfo builds the sorted list, queryPermissionStatus rechecks a given list and posts
 * per-item updates, and resetPermission stamps a record whose status the caller changed. Whenever
 * a flag is set, PermissionReportHelper.uploadPermission is called with manual = true.
 */
package com.health.sleeptracker.ui.permission

import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.health.sleeptracker.CTX
import com.health.sleeptracker.notify.NotificationUtils
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.utils.MMKVUtils
import com.health.sleeptracker.utils.PermissionUtils
import com.hjq.permissions.XXPermissions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PermissionManagerViewModel : BaseViewModel() {
    /**
     * permissionList receives the whole sorted list from getPermissionInfo, and permissionUpdate
     * receives single records from queryPermissionStatus and resetPermission.
     */
    class UiObserver {
        val permissionList = MutableLiveData<List<PermissionInfo>>()
        val permissionUpdate = MutableLiveData<PermissionInfo>()
        val permissionStatus = MutableLiveData<List<PermissionInfo>>()
    }

    val uiObserver: UiObserver by lazy { UiObserver() }

    fun getPermissionInfo() {
        // All checks and MMKV access run on the IO dispatcher, so results are delivered with
        // postValue rather than setValue.
        viewModelScope.launch(Dispatchers.IO) {
            val app = CTX.appContext

            val recordInfo =
                checkPermissionInfo("RecordAudio", "android.permission.RECORD_AUDIO")
            // ACTIVITY_RECOGNITION is a runtime permission only from Android 10 (Q), so below that
            // version the Health entry is left out of the list.
            val actInfo =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) checkPermissionInfo(
                    "Health",
                    "android.permission.ACTIVITY_RECOGNITION"
                ) else null
            val noticeInfo =
                checkPermissionInfo("NoticeAllow", "android.permission.POST_NOTIFICATIONS")
            // USE_FULL_SCREEN_INTENT is checked only on Android 14 and later; below that version
            // the entry is omitted.
            val fullScreenInfo =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) checkPermissionInfo(
                    "FullScreen",
                    "android.permission.USE_FULL_SCREEN_INTENT"
                ) else null
            // The IgnoreBattery branch of checkPermissionInfo does not read the permission
            // argument. The check still runs and saves its record even when the entry is not
            // listed below.
            val batteryInfo = checkPermissionInfo("IgnoreBattery", "")

            // Becomes true if any listed entry's flag is set, meaning its stored status changed or
            // it was recorded for the first time as OPEN.
            var isChange = false
            val status = arrayListOf<PermissionInfo>()
            if (noticeInfo.second) {
                isChange = true
            }
            status.add(noticeInfo.first)

            if (actInfo != null) {
                if (actInfo.second) {
                    isChange = true
                }
                status.add(actInfo.first)
            }

            if (recordInfo.second) {
                isChange = true
            }
            status.add(recordInfo.first)

            if (fullScreenInfo != null) {
                if (fullScreenInfo.second) {
                    isChange = true
                }
                status.add(fullScreenInfo.first)
            }

            // The battery entry, and its change flag, count only on Android 10+ when Google Play
            // services reports SUCCESS.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(app) == ConnectionResult.SUCCESS
            ) {
                if (batteryInfo.second) {
                    isChange = true
                }
                status.add(batteryInfo.first)
            }

            // Closed entries come first, then open ones, and each group is ordered newest
            // updateTime first. For example, CLOSE@200, OPEN@300, CLOSE@100 becomes CLOSE@200,
            // CLOSE@100, OPEN@300.
            val top = status.filter { it.status == PermissionStatus.OPEN }.sortedByDescending { it.updateTime }
            val other = status.filter { it.status == PermissionStatus.CLOSE }.sortedByDescending { it.updateTime }

            val sortedList = arrayListOf<PermissionInfo>()
            sortedList.addAll(other)
            sortedList.addAll(top)

            uiObserver.permissionList.postValue(sortedList)

            if (isChange) {
                PermissionReportHelper.uploadPermission(app, true)
            }
        }
    }

    /**
     * 权限状态
     */
    fun queryPermissionStatus(list: List<PermissionInfo>) {
        // Rechecks each passed entry by its name and sends one report after the loop if any entry
        // was flagged.
        viewModelScope.launch(Dispatchers.IO) {
            var i = false
            for (info in list) {
                // Names not listed here, including RecordAudio and IgnoreBattery, get
                // RECORD_AUDIO. The array matters only in the generic branch of
                // checkPermissionInfo, because NoticeAllow, FullScreen and IgnoreBattery use their
                // own checks.
                val pair = checkPermissionInfo(
                    info.name,
                    *when (info.name) {
                        "Health" -> arrayOf("android.permission.ACTIVITY_RECOGNITION")
                        "CameraAllow" -> arrayOf("android.permission.CAMERA")
                        "Clock" -> arrayOf("android.permission.SCHEDULE_EXACT_ALARM")
                        "NoticeAllow" -> arrayOf("android.permission.POST_NOTIFICATIONS")
                        "FullScreen" -> arrayOf("android.permission.USE_FULL_SCREEN_INTENT")
                        else -> arrayOf("android.permission.RECORD_AUDIO")

                    }
                )

                if (pair.second) {

                    when (info.name) {
                        "NoticeAllow" -> NotificationUtils.areNotificationsActive(CTX.appContext)
                        "IgnoreBattery" -> {
                        }
                    }
                    i = true
                    // The new status is copied onto the caller's own object on the main thread,
                    // since that object is the one posted to observers. Only flagged entries are
                    // changed and posted.
                    withContext(Dispatchers.Main) {
                        info.status = pair.first.status
                    }
                    uiObserver.permissionUpdate.postValue(info)
                }
            }
            if (i) {
                PermissionReportHelper.uploadPermission(CTX.appContext, true)
            }
        }

    }

    /**
     * 开关
     */
    fun resetPermission(model: PermissionInfo, editor: Boolean) {
        // Meant to be called after the caller has set model.status. If no record is stored, the
        // stored one cannot be read, or its status differs, updateTime is set to now, the model is
        // written to MMKV only when editor is true, and it is posted to permissionUpdate.
        viewModelScope.launch(Dispatchers.IO) {
            val name = model.name
            val mod: PermissionInfo? = try {
                val value = MMKVUtils.getString(name, true)
                GsonUtils.getGson().fromJson(value, PermissionInfo::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            if (mod == null || model.status != mod.status) {
                //有更新
                model.updateTime = System.currentTimeMillis()
                if (editor)
                    MMKVUtils.putObject(model, model.name, true)

                uiObserver.permissionUpdate.postValue(model)

            }
        }
    }

    companion object {
        /**
         * Returns the record for type plus a flag. Without a readable stored record, it computes
         * the status, saves a new PermissionInfo, and flags true only when that status is OPEN.
         * With a stored record, it saves and flags true only if the recomputed status differs. For
         * example, stored CLOSE with notifications now active gives status 1, a save, and (info,
         * true); stored OPEN and still active gives (info, false) with nothing written.
         */
        fun checkPermissionInfo(
            type: String,
            vararg permissions: String
        ): Pair<PermissionInfo, Boolean> {
            val info: PermissionInfo? = try {
                val value = MMKVUtils.getString(type, true)
                GsonUtils.getGson().fromJson(value, PermissionInfo::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            if (info == null) {
                //如果之前没有状态，重置一下
                val s = when (type) {
                    "NoticeAllow" -> {
                        if (NotificationUtils.areNotificationsActive(CTX.appContext)) {
                            1
                        } else {
                            0
                        }
                    }

                    "FullScreen" -> {
                        // Below Android 14, full-screen intents need no grant, so the status is
                        // OPEN there.
                        val canNo = if ((android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE || com.health.sleeptracker.utils.DeviceUtils.isFullScreenAllowed(CTX.appContext))
                        ) 1 else 0
                        canNo
                    }

                    "IgnoreBattery" -> {
                        // Comparing with true makes a null result count as CLOSE.
                        if (PermissionUtils.isIgnoringBatteryOptimizations(CTX.appContext) == true) {
                            1
                        } else {
                            0
                        }
                    }

                    else -> {
                        if (XXPermissions.isGranted(CTX.appContext, *permissions)) {
                            1
                        } else {
                            0
                        }
                    }

                }

                val model = PermissionInfo(
                    type,
                    s,
                    arrayOf(*permissions),
                    System.currentTimeMillis()
                )
                MMKVUtils.putObject(model, model.name, true)
                return Pair(model, s == PermissionStatus.OPEN)
            }

            // Same decision as the first-time branch, applied to an existing record.
            val status = when (type) {
                "NoticeAllow" -> {
                    if (NotificationUtils.areNotificationsActive(CTX.appContext)) {
                        1
                    } else {
                        0
                    }
                }

                "FullScreen" -> {
                    val canNo = if ((android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE || com.health.sleeptracker.utils.DeviceUtils.isFullScreenAllowed(CTX.appContext))
                    ) 1 else 0
                    canNo
                }

                "IgnoreBattery" -> {
                    if (PermissionUtils.isIgnoringBatteryOptimizations(CTX.appContext) == true) {
                        1
                    } else {
                        0
                    }
                }

                else -> {
                    if (XXPermissions.isGranted(CTX.appContext, *permissions)) {
                        1
                    } else {
                        0
                    }
                }

            }

            // The returned object is the one just deserialized from MMKV, so changing it later
            // does not touch the stored copy.
            return if (info.status == status) {
                Pair(info, false)
            } else {
                info.status = status
                info.updateTime = System.currentTimeMillis()
                MMKVUtils.putObject(info, type, true)
                Pair(info, true)
            }
        }
    }
}
