/*
 * Describes one snore file for a request body; Gson writes orgType and fileMd5 under snake_case
 * keys.
 */
package com.health.sleeptracker.network.entity.req

import com.google.gson.annotations.SerializedName

/**
 * fileMd5 is mutable and defaults to null, so it can be set after construction.
 */
data class ReportSnoreInfo (

    val type: Int,

    @SerializedName("org_type")
    val orgType: Int,

    // 文件时长
    val duration: Int,

    // 文件md5
    @SerializedName("file_md5")
    var fileMd5: String? = null,

    // 文件名
    val name: String,

    // 文件路径
    val path: String,

)
