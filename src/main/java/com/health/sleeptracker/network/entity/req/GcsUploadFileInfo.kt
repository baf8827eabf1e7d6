/*
 * One GcsTokenReq list entry; fileKey and fileType use snake_case JSON keys, fileType defaulting
 * to 3.
 */
package com.health.sleeptracker.network.entity.req

import com.google.gson.annotations.SerializedName

data class GcsUploadFileInfo(
    @SerializedName("file_key") val fileKey: String,
    val name: String,
    @SerializedName("file_type") val fileType: Int = 3,
    val filePath: String,
)
