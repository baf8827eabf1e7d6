package com.health.sleeptracker.network.entity.resp

/**
 * Description:文章列表返回结果
 */
data class SleepArticleListResp(
    val list: List<SleepArticles>
)
