/*
 * Gson maps the JSON key news_info onto a single NewsInfo item.
 */
package com.health.sleeptracker.network.news.entity

import com.google.gson.annotations.SerializedName

data class NewsInfoResp(
    @SerializedName("news_info")
    val newsInfo: NewsInfo
)
