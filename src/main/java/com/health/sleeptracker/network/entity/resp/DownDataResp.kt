/*
 * Sync download reply carrying SyncData, max_sequence as a Long and the more flag as an Int.
 */
package com.health.sleeptracker.network.entity.resp

import com.google.gson.annotations.SerializedName

data class DownDataResp(
    @SerializedName("sync_data")
    var syncData: SyncData,
    @SerializedName("max_sequence")
    var maxSequence: Long,
    @SerializedName("more")
    var more: Int
)
