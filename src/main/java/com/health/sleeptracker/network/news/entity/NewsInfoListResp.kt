/*
 * Gson maps the JSON keys token and list onto this response; list may be null.
 */
package com.health.sleeptracker.network.news.entity

import com.google.gson.annotations.SerializedName

data class NewsInfoListResp(
    @SerializedName("token")
    val token: String,
    @SerializedName("list")
    val list: ArrayList<NewsInfo>?,
)
