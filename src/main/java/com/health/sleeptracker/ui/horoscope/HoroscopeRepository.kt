/*
 * Keeps the keys of read recommendations in memory and in MMKV under one storage key, and requests
 * horoscope and recommendation data. markAsRead records each new key once and persists the whole
 * list. fetchRecommendList turns every stored key back into a FilterBean and sends the list with
 * its request.
 */
package com.health.sleeptracker.ui.horoscope

import com.google.gson.reflect.TypeToken
import com.health.sleeptracker.network.NetApi
import com.health.sleeptracker.network.entity.req.FilterBean
import com.health.sleeptracker.network.entity.req.RecommendListReq
import com.health.sleeptracker.network.entity.resp.Recommend
import com.health.sleeptracker.utils.MMKVUtils

/**
 * 荐文领域仓储：
 * - 已读记录的持久化与查询（MMKVUtils）
 * - 荐文列表的网络请求与解析
 */
object HoroscopeRepository {

    /** 已读的荐文 ID 集合（key = "$dataType_$id"） */
    var readIds: ArrayList<String> = MMKVUtils.getObject<ArrayList<String>>(
        "Horoscope_Recommed_readed",
        object : TypeToken<ArrayList<String>>() {},
        false
    ) { ArrayList() }

    /** 构建荐文已读标记 key */
    fun buildReadKey(recommend: Recommend): String = "${recommend.dataType}_${recommend.id}"

    /** 标记一条荐文为已读，并持久化到 MMKV */
    fun markAsRead(recommend: Recommend) {
        // Changes the shared list in place; the reassignment below keeps the same instance.
        val list = readIds
        val key = buildReadKey(recommend)
        // A key already present is not added again and nothing is written.
        if (!list.contains(key)) {
            // New keys go to the front, so the list runs newest first.
            list.add(0, key)
            readIds = list
            MMKVUtils.commitObject(list, "Horoscope_Recommed_readed", false)
        }
    }

    /** One day's horoscope of the constellation at sign index [index] (the horoscope request). */
    suspend fun fetchOneDayHoroscope(index: Int) = NetApi.getApi().requestHoroscopeDay(index)

    /**
     * 从服务器拉取荐文列表，已读的荐文作为过滤条件一并发送。
     */
    fun fetchRecommendList(): List<Recommend>? {
        val filters = ArrayList<FilterBean>()
        for (key in readIds) {
            try {
                // For example, key "2_15" becomes FilterBean(2, 15). A key that fails to split or
                // parse is silently dropped.
                val split = key.split("_")
                filters.add(FilterBean(split[0].toInt(), split[1].toInt()))
            } catch (_: Exception) {
            }
        }
        val response =
            NetApi.getApi().getRecommendList(RecommendListReq(type = 1, filterList = filters))
                .execute()
        // Null when the body, its data, or the list is missing.
        return response.body()?.data?.list
    }
}
