/*
 * Holds a server-supplied app update description that Gson fills from JSON. Boolean getters
 * classify the force_update code against the companion constants. hasNewVersion compares the
 * installed version code with innerVersion and loads package info first if needed.
 */
package com.health.sleeptracker.network.entity.resp

import com.google.gson.annotations.SerializedName
import com.health.sleeptracker.CTX
import com.health.sleeptracker.utils.AppUtil

data class VersionInfo(
    @SerializedName("notice_type")
    val noticeType: Int,
    @SerializedName("force_update")
    val forceUpdate: Int,
    @SerializedName("update_method")
    val updateMethod: Int,
    @SerializedName("download_url")
    val downloadUrl: String?,
    @SerializedName("jump_url")
    val jumpUrl: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("content")
    val content: String?,
    @SerializedName("client_version")
    val version: String?,
    @SerializedName("inner_version")
    val innerVersion: Int,
    @SerializedName("new_package_name")
    val newPackageName: String?,
    @SerializedName("splash_class_name")
    val splashClassName: String?
) {
    val isNotForce: Boolean
        get() = forceUpdate == FORCE_TYPE_NONE

    /**
     * A force_update value other than 0, 1 or 2 makes isForce, isNotForce and
     * isHalfForceOrNotForce all false.
     */
    val isForce: Boolean
        get() = forceUpdate == FORCE_TYPE_FULL || forceUpdate == FORCE_TYPE_HALF

    val isFullForce: Boolean
        get() = forceUpdate == FORCE_TYPE_FULL

    val isHalfForce: Boolean
        get() = forceUpdate == FORCE_TYPE_HALF

    val isHalfForceOrNotForce: Boolean
        get() = forceUpdate == FORCE_TYPE_NONE || forceUpdate == FORCE_TYPE_HALF

    /**
     * A version code of 0 means package info is not loaded yet, so it is loaded from the app
     * context before comparing. An update exists only when the installed code is strictly below
     * innerVersion, e.g. 41 < 42 is true but 42 < 42 is false.
     */
    fun hasNewVersion(): Boolean {
        val app = CTX.Companion.appContext
        if (AppUtil.versionCode == 0) {
            AppUtil.loadPackageInfo(app)
        }
        return AppUtil.versionCode < innerVersion
    }

    companion object {
        const val UPDATE_TYPE_APP = 2
        const val UPDATE_TYPE_GP = 1

        const val FORCE_TYPE_NONE = 0
        const val FORCE_TYPE_FULL = 1
        const val FORCE_TYPE_HALF = 2
    }
}
