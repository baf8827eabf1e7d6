/*
 * Caches an article through the news DAO as an entity built from its id, its Gson JSON form and
 * the current time in milliseconds.
 */
package com.health.sleeptracker.ui.news

import com.blankj.utilcode.util.GsonUtils
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.NewsEntity
import com.health.sleeptracker.network.news.entity.NewsInfo

suspend fun NewsInfo.saveNewsInfo() {
    val dao = SQLDatabase.getInstance().newsDao()
    val entity = NewsEntity(newsId, GsonUtils.toJson(this), System.currentTimeMillis())
    dao.insertOrUpdate(entity)
}
