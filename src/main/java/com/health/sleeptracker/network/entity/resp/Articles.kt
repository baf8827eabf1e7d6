/*
 * Article item parsed from JSON, plus a cached cover bitmap kept in memory only.
 */
package com.health.sleeptracker.network.entity.resp

import android.graphics.Bitmap
import androidx.room.Ignore
import com.google.gson.annotations.SerializedName
import java.lang.ref.SoftReference

/**
 * Some names differ from their JSON keys: cover_url fills imgUrl, bg_rgb fills bgColor, version
 * fills updateTime.
 */
data class Articles(
    @SerializedName("id")
    var id: Int,
    @SerializedName("type")
    var type: Int,
    @SerializedName("cover_url")
    var imgUrl: String,
    @SerializedName("quote")
    var quote: String,
    @SerializedName("bg_rgb")
    var bgColor: String?,
    @SerializedName("title")
    var title: String,
    @SerializedName("content")
    var content: String,
    @SerializedName("order_no")
    var orderNum: Int,
    @SerializedName("version")
    var updateTime: Int,
) {
    /**
     * The SoftReference lets the bitmap be reclaimed under memory pressure, so a null get() means
     * reload it.
     */
    @Transient
    @Ignore
    var imageBmp: SoftReference<Bitmap>? = null
}
