/*
 * Wraps the RecordInfo entries, which are serialized under the JSON key list.
 */
package com.health.sleeptracker.network.entity.req

data class UploadRecordMoodReq(
    val list: List<RecordInfo>
)
