/*
 * One file entry in a storage response, with its key, server path and an existence flag.
 */
package com.health.sleeptracker.network.entity.resp

import com.google.gson.annotations.SerializedName

data class GcsFileInfo(
    @SerializedName("file_key")
    val fileKey: String,
    val exist: Int = 0,
    val path: String
) {
    override fun toString(): String {
        return "GcsFileInfo(fileKey='$fileKey', exist=$exist, path='$path')"
    }
}
