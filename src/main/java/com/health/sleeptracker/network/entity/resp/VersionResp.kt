/*
 * Gson wraps the update-check reply. hasNewVersion returns false when no version info came back
 * and otherwise defers to that info.
 */
package com.health.sleeptracker.network.entity.resp

import com.google.gson.annotations.SerializedName

data class VersionResp(
    @SerializedName("need_update")
    val update: Int,
    @SerializedName("version")
    val info: VersionInfo?
) {

    fun hasNewVersion(): Boolean {
        return info?.hasNewVersion() ?: false
    }
}
