/*
 * One animal's row in an activity ranking, mapped from snake_case JSON keys: id, icon, name, rank
 * position and summed count.
 */
package com.health.sleeptracker.network.entity.resp

import com.google.gson.annotations.SerializedName

data class AnimalRankInfo(
    @SerializedName("id")
    val id: Long,  // 动物id
    @SerializedName("icon_url")
    val iconUrl: String, // 动物头像
    @SerializedName("name")
    val name: String, // 动物名称
    @SerializedName("rank")
    val rank: Int, // 动物排名
    @SerializedName("count")
    val count: Long // 动物数据汇总count
)
