/*
 * Request body with a nullable Long record id, mapped to the JSON key "record_id".
 */
package com.health.sleeptracker.network.entity.req

import com.google.gson.annotations.SerializedName

data class DeleteRecordMoodReq(@SerializedName("record_id")val recordId:Long?)
