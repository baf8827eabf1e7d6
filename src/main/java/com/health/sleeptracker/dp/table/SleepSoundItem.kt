/*
 * Gson-mapped sound entry; url has no SerializedName, so its JSON key is "url".
 */
package com.health.sleeptracker.dp.table

import com.google.gson.annotations.SerializedName

data class SleepSoundItem(
    @SerializedName("id")
    val id: Int,
    // 音频时长
    @SerializedName("duration")
    val duration: Int,
    // 分类id
    @SerializedName("category_id")
    val categoryId: Int,
    val url: String
)
