/*
 * Wraps mood RecordInfo items read from the JSON key record_list, which may be null.
 */
package com.health.sleeptracker.network.entity.resp

import com.google.gson.annotations.SerializedName
import com.health.sleeptracker.network.entity.req.RecordInfo

data class SyncMoodData(
    @SerializedName("record_list")
    val recordList: MutableList<RecordInfo>?
)
