/*
 * Gson model of one article's content, mapped field for field into an ArticlesContentEntity row by
 * convert.
 */
package com.health.sleeptracker.network.entity.resp

import com.google.gson.annotations.SerializedName
import com.health.sleeptracker.dp.table.ArticlesContentEntity

data class ArticlesContent(
    @SerializedName("id")
    var id: Int,
    @SerializedName("type")
    var type: Int,
    @SerializedName("content")
    var content: String,
    @SerializedName("update_time")
    var updateTime: Int
) {
    /**
     * Arguments are positional, so they must follow the entity constructor's parameter order.
     */
    fun convert(): ArticlesContentEntity {
        // Gson may leave content null despite the declared type
        return ArticlesContentEntity(this.id,this.type,this.content ?: "",this.updateTime)
    }
}
