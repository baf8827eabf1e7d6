/*
 * Holds one blood pressure reading used in data sync. Gson maps each annotated property to the
 * JSON key named in its SerializedName.
 */
package com.health.sleeptracker.network.entity.model

import com.google.gson.annotations.SerializedName

/**
 * Only version is nullable and lacks SerializedName, so under default naming Gson uses its
 * property name as the key.
 */
data class SyncDataPressureInfo(

    @SerializedName("sid")
    var sid: Long,

    @SerializedName("cid")
    var cid: Long,

    @SerializedName("diastole")
    var diastole: Int,

    @SerializedName("contract")
    var contract: Int,

    @SerializedName("pulse")
    var pulse: Int,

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
