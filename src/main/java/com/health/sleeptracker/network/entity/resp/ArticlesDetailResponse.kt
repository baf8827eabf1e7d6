/*
 * Gson wrapper whose JSON key article holds a single Articles object.
 */
package com.health.sleeptracker.network.entity.resp

import com.google.gson.annotations.SerializedName

data class ArticlesDetailResponse (
    @SerializedName("article")
    var articles: Articles
)
