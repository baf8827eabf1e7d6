package com.health.sleeptracker.network.news.entity

/**
 * With no annotation, the property name itself is the serialized key.
 */
data class NewsInfoReq(val news_id: Long) {
    /** For ids held as Int (recommended items). */
    constructor(newsId: Int) : this(newsId.toLong())
}
