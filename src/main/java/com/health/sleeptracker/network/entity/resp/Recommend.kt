package com.health.sleeptracker.network.entity.resp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One item of /api/content/recommendList. [dataType] says what it is: 1 sleep article,
 * 2 article, 3 news, 4 horoscope article.
 */
data class Recommend(
    @SerializedName("data_type")
    val dataType: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("type")
    val type: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("img_url")
    val imgUrl: String,
    @SerializedName("quote")
    val quote: String,
    @SerializedName("update_time")
    val updateTime: Int
) : Serializable
