/*
 * Gson response wrapper holding one optional guide article.
 */
package com.health.sleeptracker.network.entity.resp

data class SleepArticleResp(
    val guide: SleepArticles?
)
