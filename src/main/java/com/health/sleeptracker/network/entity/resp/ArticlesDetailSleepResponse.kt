/*
 * Gson wrapper whose articles key holds one ArticlesContent, not a list.
 */
package com.health.sleeptracker.network.entity.resp

import com.google.gson.annotations.SerializedName

data class ArticlesDetailSleepResponse (
    @SerializedName("articles")
    var articles: ArticlesContent
)
