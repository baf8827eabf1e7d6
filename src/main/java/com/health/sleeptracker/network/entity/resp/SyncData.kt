/*
 * Carries one sync payload of four health lists. Gson maps bp_list, bs_list, hr_list and
 * sleep_list into the pressure, glucose, heart-rate and sleep-record lists.
 */
package com.health.sleeptracker.network.entity.resp

import com.google.gson.annotations.SerializedName
import com.health.sleeptracker.dp.table.SleepDbSyncEntity
import com.health.sleeptracker.network.entity.model.SyncDataBloodGlucoseItem
import com.health.sleeptracker.network.entity.model.SyncDataHeartRateInfo
import com.health.sleeptracker.network.entity.model.SyncDataPressureInfo

/**
 * All four lists are declared non-null and can be reassigned.
 */
data class SyncData(
    @SerializedName("bp_list")
    var bpList: MutableList<SyncDataPressureInfo>,
    @SerializedName("bs_list")
    var bsList: MutableList<SyncDataBloodGlucoseItem>,
    @SerializedName("hr_list")
    var hrList: MutableList<SyncDataHeartRateInfo>,
    @SerializedName("sleep_list")
    var sleepList: MutableList<SleepDbSyncEntity>
)
