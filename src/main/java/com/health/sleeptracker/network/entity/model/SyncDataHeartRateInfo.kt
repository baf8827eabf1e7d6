/*
 * Carries one heart rate record, with its hrv value, for sync; Gson maps each field but version to
 * a snake_case key.
 */
package com.health.sleeptracker.network.entity.model

import com.google.gson.annotations.SerializedName

data class SyncDataHeartRateInfo(
    @SerializedName("sid")
    var sid: Long,
    @SerializedName("cid")
    var cid: Long,
    @SerializedName("hart_rate")
    var hartRate: Int,
    @SerializedName("status")
    var status: Int,
    @SerializedName("delete_status")
    var delStatus: Int,
    @SerializedName("data_time")
    var dataTime: Long,
    @SerializedName("remark")
    var remark: String,
    @SerializedName("hrv")
    var hrv: Float,
    val version: Int?
)
