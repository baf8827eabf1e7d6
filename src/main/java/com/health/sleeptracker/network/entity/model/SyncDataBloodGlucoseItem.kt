/*
 * Carries one blood sugar record for sync; Gson maps each field but version to a snake_case JSON
 * key.
 */
package com.health.sleeptracker.network.entity.model

import com.google.gson.annotations.SerializedName

data class SyncDataBloodGlucoseItem(
    @SerializedName("sid")
    var sid: Long,
    @SerializedName("cid")
    var cid: Long,
    @SerializedName("blood_sugar")
    var bloodSugar: Float,
    @SerializedName("status")
    var status: Int,
    @SerializedName("delete_status")
    var delStatus: Int,
    @SerializedName("data_time")
    var dataTime: Long,
    @SerializedName("remark")
    var remark: String,
    val version: Int?
)
