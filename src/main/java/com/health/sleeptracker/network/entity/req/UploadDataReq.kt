/*
 * Batch upload body that groups four record lists (pressure, glucose, heart rate and sleep), each
 * written by Gson under its @SerializedName key.
 */
package com.health.sleeptracker.network.entity.req

import com.google.gson.annotations.SerializedName
import com.health.sleeptracker.dp.table.SleepDbSyncEntity
import com.health.sleeptracker.network.entity.model.SyncDataBloodGlucoseItem
import com.health.sleeptracker.network.entity.model.SyncDataHeartRateInfo
import com.health.sleeptracker.network.entity.model.SyncDataPressureInfo

/**
 * Every property is a var holding a mutable list, so a request can still be changed before it is
 * serialized.
 */
data class UploadDataReq(
    @SerializedName("bp_list")
    var bpList: MutableList<SyncDataPressureInfo>,
    @SerializedName("bs_list")
    var bsList: MutableList<SyncDataBloodGlucoseItem>,
    @SerializedName("hr_list")
    var hrList: MutableList<SyncDataHeartRateInfo>,
    @SerializedName("sleep_list")
    var sleepList: MutableList<SleepDbSyncEntity>
)
