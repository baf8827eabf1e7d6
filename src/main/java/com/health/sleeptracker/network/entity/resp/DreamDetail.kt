/*
 * Gson model for one dream's full text. It is read from the dream_analysis field of
 * DreamDetailResponse.
 */
package com.health.sleeptracker.network.entity.resp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DreamDetail(
    @SerializedName("id") var id: Int,
    @SerializedName("img_url") var imgUrl: String,
    @SerializedName("title") var title: String,
    @SerializedName("content") var content: String,
    @SerializedName("update_time") var updateTime: Int,
)
