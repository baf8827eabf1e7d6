/*
 * Decides whether and how to offer an app update. It caches the last server version response in
 * MMKV under check_chche, together with the time of the last successful request. getNewVersion
 * serves that cache for same-day calls from ordinary pages but always asks the server for the Me
 * and Push flags. checkVersionInfo fetches on the IO dispatcher, then on the main thread either
 * opens VersionUpdateActivity or advances MainAction's queue. Cancelled versions are read back
 * from an indexed series of keys, a count plus one JSON string per index, and shouldShowUpdate
 * works only from the cache and the ALREADY_CLICK_VERSION record.
 */
package com.health.sleeptracker.update

import android.app.Activity
import android.content.pm.PackageManager
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.google.gson.reflect.TypeToken
import com.health.sleeptracker.CTX
import com.health.sleeptracker.event.RedDotEvent
import com.health.sleeptracker.network.NetApi
import com.health.sleeptracker.network.entity.BaseResponse
import com.health.sleeptracker.network.entity.resp.VersionInfo
import com.health.sleeptracker.network.entity.resp.VersionResp
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.ui.main.MainAction
import com.health.sleeptracker.update.ui.VersionUpdateActivity
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.MMKVUtils
import com.health.sleeptracker.utils.UpdateManagetUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object VersionManager {

    /**
     * Reads the count under already_cancle_version_array_index, for example 2 reads indices 0 and
     * 1, and decodes each non-empty entry; a failure keeps the entries decoded before it. The
     * version is appended only for half-forced or optional updates and only when not already
     * listed, so fully forced versions are never recorded.
     */
    fun addCancelledVersion(info: VersionInfo) {
        val list = mutableListOf<String?>()
        try {
            val lastVersion = MMKVUtils.getInt("already_cancle_version_array_index", false)
            for (index in 0 until lastVersion) {
                val version = MMKVUtils.getString("already_cancle_version$index", false)
                if (TextUtils.isEmpty(version).not()) {
                    val ver = GsonUtils.getGson().fromJson<String>(version,
                        object : TypeToken<String>() {}.type
                    )
                    list.add(ver)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val cancelledVersions = list.toMutableList()
        val version = info.innerVersion.toString()
        if (TextUtils.isEmpty(version).not() && info.isHalfForceOrNotForce && cancelledVersions.contains(version).not()) {
            cancelledVersions.add(version)
            MMKVUtils.putArray("already_cancle_version", cancelledVersions, false)
        }
    }

    fun shouldShowUpdate(): Boolean {
        val info = getCachedVersion()?.info
        // Fully forced updates show every time; others show only while their inner version differs
        // from the saved one, which defaults to 0. For example, saved 12 and cached 12 gives
        // false, and cached 13 gives true.
        return info != null && info.hasNewVersion() && (info.isFullForce || MMKVUtils.getIntWithDefault(0, "ALREADY_CLICK_VERSION", false) != info.innerVersion)
    }

    //活动内的更新显示
    fun checkVersionInfo(activity: Activity, flag:String) {
        // A fresh IO scope is not bound to the activity, so the request and the cache writes run
        // off the main thread; the UI work switches to Main below.
        CoroutineScope(Dispatchers.IO).launch {
            val versionResp = getNewVersion(flag)
            if ("Me" != flag) {
                //flag不是我的页面
                val latestVersion = versionResp?.info?.innerVersion?.toString() ?: ""
                // Outside the Me page, a cancelled, not-forced new version is skipped: the queue
                // moves on and no screen opens. A missing response maps to an empty string before
                // the lookup.
                if (isVersionCancelled(latestVersion) && versionResp != null && versionResp.hasNewVersion() && versionResp.info?.isNotForce == true) {
                    MainAction.next()
                    return@launch
                }
            }
            // When the launching intent carries the Update push id under key_type, the pending
            // PUSH action is dropped from the queue.
            if (activity.intent.getIntExtra("key_type", -1) == PushType.Update.notifyId) {
                MainAction.actionQueue?.remove(MainAction.Action.PUSH)
            }
            withContext(Dispatchers.Main) {
                if (versionResp != null && versionResp.hasNewVersion()) {
                    VersionUpdateActivity.start(
                        activity,
                        object : VersionUpdateActivity.Callback {
                            override fun onUpdate() {
                                // Method 1 opens the store with the app's own package name, or
                                // with null if the lookup throws. Method 2 starts
                                // UpdateManagetUtil with mode 1 when fully forced and 0 otherwise.
                                // Other values do nothing. Both branches cast to
                                // AppCompatActivity.
                                if (versionResp.info?.updateMethod == 1) {
                                    val compatActivity = activity as AppCompatActivity
                                    val packageName = try {
                                        compatActivity.packageManager.getPackageInfo(compatActivity.packageName, 0).packageName
                                    } catch (e: PackageManager.NameNotFoundException) {
                                        null
                                    }
                                    UpdateManagetUtil.openStore(compatActivity, packageName)
                                } else if (versionResp.info?.updateMethod == 2) {
                                    if (versionResp.info?.isFullForce == true) {
                                        UpdateManagetUtil(activity as AppCompatActivity).startUpdate(
                                            1,
                                            1000087
                                        )
                                    } else {
                                        UpdateManagetUtil(activity as AppCompatActivity).startUpdate(
                                            0,
                                            1000086
                                        )
                                    }
                                }
                            }
                        },
                        flag
                    )
                    val info = versionResp.info
                    if (info != null) {
                        if (info.isHalfForceOrNotForce) {
                            // Saving this value makes shouldShowUpdate return false for the same
                            // optional version later.
                            val alreadyClickVersion =
                                MMKVUtils.getIntWithDefault(0, "ALREADY_CLICK_VERSION", false)
                            val latestInnerVersion = info.innerVersion
                            // Remember the version once it has been seen from the Me page
                            if (alreadyClickVersion != latestInnerVersion && "Me" == flag) {
                                MMKVUtils.putInt(
                                    info.innerVersion,
                                    "ALREADY_CLICK_VERSION",
                                    false
                                )
                            }
                        }
                    }
                    // Every time a new version is shown, a RedDotEvent is posted on the
                    // application-scoped bus, keyed by its class name.
                    val redDotEvent = RedDotEvent()
                    (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore).postEvent(redDotEvent, RedDotEvent::class.java.name)
                } else {
                    if ("Me" == flag) {
                        // Only the Me page toasts when there is no update; the string is read by
                        // its numeric resource id.
                        val message = CTX.getAppContext().getString(2130774320)
                        ToastUtils.showLong(message)
                    }
                    // This also runs on a null response, so a failed request still advances the
                    // queue.
                    MainAction.next()
                }
            }
        }
    }

    fun getCachedVersion(): VersionResp? {
        return try {
            val response = MMKVUtils.getString("check_chche", false)
            // A parse failure is logged and returns null, so callers treat a corrupt cache like an
            // empty one.
            GsonUtils.getGson().fromJson(response, VersionResp::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun isVersionCancelled(versionString: String): Boolean {
        val cancelledVersions = mutableListOf<String?>()
        try {
            val lastVersion = MMKVUtils.getInt("already_cancle_version_array_index", false)
            for (index in 0 until lastVersion) {
                val version = MMKVUtils.getString("already_cancle_version$index", false)
                if (TextUtils.isEmpty(version).not()) {
                    val ver = GsonUtils.getGson().fromJson<String?>(version,
                        object : TypeToken<String?>() {}.type
                    )
                    cancelledVersions.add(ver)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Compares exact strings against whatever entries were decoded; with a count of 0 it
        // returns false.
        return cancelledVersions.contains(versionString)
    }

    /**
     * Any flag other than Me or Push, null included, may use the cache, but only if a cached
     * response exists and the stored request time falls on the same day as now.
     */
    suspend fun getNewVersion(flag:String?): VersionResp? {
        val cachedVersionResp = getCachedVersion()
        val lastUpdateTime =
            MMKVUtils.getLongWithDefault(0, "UPDATE_REQUEST_DATE", false)
        // 其他页面有缓存且是今天则取缓存，我的页面和推送必要请求
        if ("Me" != flag && "Push" != flag && cachedVersionResp != null && DateUtils.isSameDay(
                lastUpdateTime,
                System.currentTimeMillis()
            )
        ) {
            return cachedVersionResp
        } else {
            val result = NetApi.instance.request {
                it.getNewVersion()
            }

            // An error or an empty body returns null and leaves both cache and timestamp
            // untouched, so the next ordinary call asks the server again.
            if (result.error == null && result.response != null) {
                val data = (result.response as BaseResponse<VersionResp>).data
                MMKVUtils.putObject(data, "check_chche", false)
                //只有版本请求成功成功了，才会记录上次的请求时间
                MMKVUtils.putLong(System.currentTimeMillis(), "UPDATE_REQUEST_DATE", false)
                return data
            }
            return null
        }
    }
}
//一天请求一次
// 昨天记录本地以后，今天只请求一次，存本地，
//取再取本地
