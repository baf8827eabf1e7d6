/*
 * Request body carrying one Long sequence value, serialized under the key sequence.
 */
package com.health.sleeptracker.network.entity.req

data class SyncRecordMoodReq(
    val sequence: Long
)
