/*
 * Gson maps a mood-sync reply into optional sync data, a max sequence and an integer more field.
 */
package com.health.sleeptracker.network.entity.resp

import com.google.gson.annotations.SerializedName

data class SyncRecordMoodResp(
    @SerializedName("sync_data")
    val syncData: SyncMoodData?,

    @SerializedName("max_sequence")
    val maxSequence: Long,

    val more: Int)
