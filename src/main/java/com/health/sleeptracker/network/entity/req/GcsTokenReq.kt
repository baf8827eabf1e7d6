/*
 * Gson-serialized request body listing upload files under a data type; apply_token defaults to 1.
 */
package com.health.sleeptracker.network.entity.req

import com.google.gson.annotations.SerializedName

data class GcsTokenReq(
    @SerializedName("apply_token") val applyToken: Int = 1,
    @SerializedName("data_type") val dataType: Int,
    val list: List<GcsUploadFileInfo>
)
