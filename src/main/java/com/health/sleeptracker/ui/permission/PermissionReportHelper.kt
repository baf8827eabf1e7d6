/*
 * Builds a 0/1 snapshot of the app's permission grants and sends it as a "permission_status" event
 * through the Sensors Data SDK. The last JSON sent is kept in CacheControl and MMKV. The snapshot
 * reads live system state and does not use the view model's stored records. A report goes out at
 * least once per local calendar day, and within a day only when the snapshot differs from the last
 * one sent.
 */
package com.health.sleeptracker.ui.permission

import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonObject
import com.google.gson.internal.bind.JsonTreeWriter
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.notify.NotificationUtils
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.utils.MMKVUtils
import com.health.sleeptracker.utils.PermissionUtils
import com.hjq.permissions.XXPermissions
import com.sensorsdata.analysis.android.sdk.SensorsDataAPI
import com.sensorsdata.analysis.android.sdk.utils.ServerTime
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object PermissionReportHelper {
    /**
     * Permissions that do not exist on the running Android version count as granted: Health below
     * Q, Clock below S, FullScreen below 14. ignoreBattery is 0 only for an explicit false, so a
     * null result counts as 1. Serializing through JsonTreeWriter yields a JsonObject keyed by the
     * SerializedName names, ready for extra properties.
     */
    fun buildReportJson(context: Context): JsonObject {
        //通知权限
        val noticeAllow = if (NotificationUtils.areNotificationsActive(context)) 1 else 0

        //体动权限
        val health = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || XXPermissions.isGranted(
                context,
                "android.permission.ACTIVITY_RECOGNITION"
            )
        ) 1 else 0

        // Clock is 0 only on Android 12+ without the exact-alarm grant.
        val clock =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !XXPermissions.isGranted(
                    context,
                    "android.permission.SCHEDULE_EXACT_ALARM"
                )
            ) 0 else 1

        //麦克风权限
        val audio = if (XXPermissions.isGranted(context, "android.permission.RECORD_AUDIO")) 1 else 0

        //全屏权限
        val fullScreen =
            if ((android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE || com.health.sleeptracker.utils.DeviceUtils.isFullScreenAllowed(context))) 1 else 0

        //忽略电池权限
        val ignoreBattery = if (PermissionUtils.isIgnoringBatteryOptimizations(context) == false) 0 else 1

        val executor = if (XXPermissions.isGranted(context, "android.permission.CAMERA")) 1 else 0

        // Argument order follows the PermissionReport constructor, so the camera result lands in
        // cameraAllow.
        val report = PermissionReport(noticeAllow, health, clock, audio, fullScreen, ignoreBattery, executor)
        val stringWriter = JsonTreeWriter()
        GsonUtils.getGson().toJson(
            report,
            PermissionReport::class.java,
            stringWriter
        )
        return stringWriter.get().asJsonObject
    }

    /**
     * manual forces a send but leaves the stored upload time unchanged, so the first automatic
     * call of a new day still sends.
     */
    fun uploadPermission(context: Context, manual: Boolean) {
        EventReport.reportNotifyOpen()

        GlobalScope.launch {
            val lastTime = MMKVUtils.getLong("key_permission_upload_time", true)
            val lastDate = Date(lastTime)
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            val currentTime = System.currentTimeMillis()
            val year = sdf.format(Date(currentTime))
            // Dates are formatted in the device's default time zone. For example, a stamp at 23:50
            // yesterday and a call at 00:05 today give different strings, so a report is sent. A
            // lastTime of 0 means no stamp was ever saved.
            if (manual || lastTime == 0.toLong() || year != sdf.format(lastDate)) {
                //如果不是同一天，上传一次，不管权限有没有变化
                val report = buildReportJson(context)
                report.addProperty("event", "permission_status")
                report.addProperty("timestamp", ServerTime.now())

                SensorsDataAPI.trackEvent(null, report)
                val token = CacheControl.fcmToken

                CacheControl.reportPermissionJson = report.toString()
                MMKVUtils.putString(
                    "key_report_permission_json_content",
                    CacheControl.reportPermissionJson,
                    true
                )
                if (!manual) {
                    MMKVUtils.putLong(currentTime, "key_permission_upload_time", true)
                }
            } else {
                //今天已经上报过了，判断报告是否有变化
                val token = CacheControl.fcmToken
                val oldData = CacheControl.reportPermissionJson

                val report = buildReportJson(context)

                // The stored JSON carries event and timestamp, which the fresh report does not
                // have yet, so those fields are stripped before the string comparison. A missing
                // or empty stored value never matches, so it always triggers a send.
                if (stripSendFields(oldData) != report.toString()) {
                    //和上一次报告的权限状态有变化
                    report.addProperty("event", "permission_status")
                    report.addProperty("timestamp", ServerTime.now())

                    SensorsDataAPI.trackEvent(null, report)

                    CacheControl.reportPermissionJson = report.toString()
                    MMKVUtils.putString(
                        "key_report_permission_json_content",
                        CacheControl.reportPermissionJson,
                        true
                    )
                    MMKVUtils.putLong(currentTime, "key_permission_upload_time", true)
                }
            }
        }
    }

    /**
     * Returns the input unchanged when it is null, empty, or cannot be parsed as a JSON object.
     */
    private fun stripSendFields(json: String?): String? {
        if (json.isNullOrEmpty()) return json
        return try {
            val jsonObject = GsonUtils.getGson().fromJson(json, JsonObject::class.java)
            jsonObject.remove("event")
            jsonObject.remove("timestamp")
            jsonObject.toString()
        } catch (e: Exception) {
            json
        }
    }
}
