/*
 * Supplies news items for push notifications, keeping candidates in a local push table and their
 * request times in MMKV. getNewsInfo resolves one item from the push table or, failing that, the
 * network, storing fetched items in the news table. getPushInfo first prunes stale candidates and,
 * when the per-type interval has passed, pages through the server feed to store unseen items. It
 * then picks a stored candidate not already in the news table, marks it pushed and loads its
 * images through Glide.
 */
package com.health.sleeptracker.data

import com.blankj.utilcode.util.GsonUtils
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.health.sleeptracker.CTX
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.NewsEntity
import com.health.sleeptracker.dp.table.NewsPushEntity
import com.health.sleeptracker.network.news.entity.NewsInfo
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.utils.MMKVUtils
import com.health.sleeptracker.utils.logDebugWithTag
import java.lang.ref.SoftReference
import java.util.concurrent.TimeUnit

object NewsPushData {

    /**
     * Last time new health candidates were stored, persisted so the three-hour throttle survives
     * restarts.
     */
    private var healthPushRequestTime: Long = MMKVUtils.getLong("key_news_health_push_request_time", true)

    private var hotPushRequestTime: Long = MMKVUtils.getLong("key_news_hot_push_request_time", true)

    /**
     * A stored push candidate wins; otherwise the fetched item is written to the news table, which
     * later excludes it from push selection.
     */
    suspend fun getNewsInfo(newsId: Long): NewsInfo? {
        val newsPushEntity = SQLDatabase.instance.newsPushDao().queryNewsEntity(newsId)
        if (newsPushEntity != null) {
            return GsonUtils.getGson().fromJson(newsPushEntity.newsContent, NewsInfo::class.java)
        }
        val newsInfoRsp = NewsData.fetchNewsInfo(newsId) ?: return null
        SQLDatabase.instance.newsDao().insertOrUpdate(
            NewsEntity(newsId, GsonUtils.toJson(newsInfoRsp.newsInfo), System.currentTimeMillis())
        )
        return newsInfoRsp.newsInfo
    }

    suspend fun getPushInfo(pushTypeId: PushType): NewsInfo? {
        // Any type other than NewsHot uses the health timestamp.
        var reqTime = healthPushRequestTime
        if (pushTypeId == PushType.NewsHot)
            reqTime = hotPushRequestTime

        // Drop push candidates older than ten days
        SQLDatabase.instance.newsPushDao().deleteByTime(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(10L))

        // Refresh candidates from the server at most every three hours
        if (System.currentTimeMillis() - reqTime > TimeUnit.HOURS.toMillis(3L)) {
            // Up to five pages are requested, following the server's paging token, and paging
            // stops as soon as one page yields a new candidate.
            var newestNewsList: ArrayList<NewsPushEntity> = arrayListOf()
            val watchDogTimer = 5
            var token = ""
            var i = 0
            while (newestNewsList.isEmpty() && i < watchDogTimer) {
                val data =
                    if (pushTypeId == PushType.NewsHealth)
                        NewsData.fetchNewsList(NewsData.NewsType.Health, token)
                    else
                        NewsData.fetchHotNewsList(token)

                if (data != null) {
                    token = data.token
                    data.list?.forEach {
                        // Items already in the news table or already in the push table are
                        // skipped, so the same id is never queued twice.
                        if (!SQLDatabase.instance.newsDao().hasNewsWithId(it.newsId) &&
                            !SQLDatabase.instance.newsPushDao().hasNewsPushedWithId(it.newsId)
                        ) {
                            val pushId = pushTypeId.notifyId
                            newestNewsList.add(
                                NewsPushEntity(
                                    it.newsId,
                                    false,
                                    pushId,
                                    GsonUtils.toJson(it),
                                    System.currentTimeMillis()
                                )
                            )
                        }
                    }
                    if (newestNewsList.isNotEmpty()) {
                        // Each page's new items are saved immediately, before the loop ends.
                        SQLDatabase.instance.newsPushDao().insertOrUpdate(*newestNewsList.toTypedArray())
                    }
                }
                i++
            }
            // The timestamp advances only when something new was stored, so a fruitless refresh is
            // retried on the next call instead of waiting three hours.
            if (newestNewsList.isNotEmpty()) {
                if (pushTypeId == PushType.NewsHot) {
                    hotPushRequestTime = System.currentTimeMillis()
                    MMKVUtils.putLong(hotPushRequestTime, "key_news_hot_push_request_time", true)
                } else {
                    healthPushRequestTime = System.currentTimeMillis()
                    MMKVUtils.putLong(healthPushRequestTime, "key_news_health_push_request_time", true)
                }
            }
        }

        var newsInfo: NewsInfo? = null
        var tryTimes = 0
        // Up to ten rounds read the stored candidates for this type's notify id and take the first
        // one that is not in the news table and has an image.
        while (newsInfo == null && tryTimes < 10) {
            val newsList = SQLDatabase.instance.newsPushDao().queryNewsEntity(pushTypeId.notifyId)
            for (news in newsList.orEmpty()) {
                val info = GsonUtils.getGson().fromJson(news.newsContent, NewsInfo::class.java)
                if (!SQLDatabase.instance.newsDao().hasNewsWithId(news.newsId) && info.isHasImage()) {
                    newsInfo = info
                    // The chosen row is flagged as pushed and saved before its images load.
                    news.isPushed = true
                    SQLDatabase.instance.newsPushDao().insertOrUpdate(news)
                    break
                }
            }

            if (newsInfo == null) {
                // When no row qualifies, every row in that batch is deleted so the next round
                // reads a different set.
                SQLDatabase.instance.newsPushDao().delete(*newsList.orEmpty().toTypedArray())
                tryTimes++
                continue
            }

            // For group type 4 with comments, each commenter photo is loaded at 200×200; a failed
            // photo adds a null reference, keeping commentBmp in step with commentatorList.
            if (newsInfo.groupType == 4 && (newsInfo?.commentCount ?: 0) > 0 && !newsInfo?.commentatorList.isNullOrEmpty()) {
                try {
                    newsInfo!!.commentatorList.forEach {
                        try {
                            // Glide's submit().get() blocks the calling thread until the bitmap
                            // loads or fails.
                            val headImg = Glide.with(CTX.instance.appContext).asBitmap()
                                .load(it.photo).override(200, 200).submit(
                                    Target.SIZE_ORIGINAL,
                                    Target.SIZE_ORIGINAL
                                ).get()
                            newsInfo?.commentBmp?.add(SoftReference(headImg))
                        } catch (e: Exception) {
                            logDebugWithTag("Push新闻：${it.photo} 头像下载失败 ${e.message} ", "PushControl")
                            newsInfo?.commentBmp?.add(SoftReference<Bitmap>(null))
                        }
                    }
                } catch (e: Exception) {
                    logDebugWithTag("Push新闻：头像下载失败 ${e.message} ", "PushControl")
                }
            }

            try {
                // The preview image is loaded at 300×300 and held through a SoftReference, so the
                // bitmap may be reclaimed under memory pressure.
                val bitmap = Glide.with(CTX.instance.appContext).asBitmap()
                    .load(newsInfo?.getPushPreImage()).submit(300, 300).get()
                newsInfo?.imageBmp = SoftReference(bitmap)
            } catch (e: Exception) {
                logDebugWithTag("Push新闻：图片下载失败 ${newsInfo?.getPushPreImage()} tryCount:$tryTimes", "PushControl")
                // tryTimes is below 10 inside the loop, so this check passes and a failed preview
                // clears newsInfo, starting another round.
                if (tryTimes <= 10) {
                    newsInfo = null
                }
            }
            tryTimes++

        }
        // Null means no candidate with a loadable preview was found within ten rounds.
        return newsInfo
    }
}
