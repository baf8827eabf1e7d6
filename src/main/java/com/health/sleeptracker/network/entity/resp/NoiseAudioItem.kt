/*
 * Gson-mapped noise audio entry with two icon URLs, a stream URL and a duration.
 */
package com.health.sleeptracker.network.entity.resp

import com.google.gson.annotations.SerializedName

data class NoiseAudioItem(
    val name: String,
    @SerializedName("icon_url")
    val iconUrl: String,
    @SerializedName("icon_url2")
    val iconUrl2: String,
    val url: String,
    val duration: Int
)
