/*
 * Holds one news item parsed by Gson, with each property mapped to its JSON key by
 * @SerializedName. The helper methods look only at the URL and size strings: they pick a preview
 * image URL by priority, tell video from voice by which media URL is non-empty, and turn a
 * "width*height" size into "width:height". Decoded bitmaps are cached in soft references on the
 * instance. These cache fields are marked @Transient so Gson skips them, and @Ignore so Room does
 * not store them.
 */
package com.health.sleeptracker.network.news.entity

import android.graphics.Bitmap
import android.text.TextUtils
import androidx.annotation.DrawableRes
import androidx.room.Ignore
import com.google.gson.annotations.SerializedName
import com.health.sleeptracker.R
import java.lang.ref.SoftReference
import java.util.ArrayList

data class NewsInfo(
    @SerializedName("news_id")
    val newsId: Long = 0,
    @SerializedName("media_id")
    val mediaId: Long = 0,
    @SerializedName("publish_time")
    val publishTime: Long = 0,
    @SerializedName("link_url")
    val linkUrl: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("org_img_url")
    val orgImgUrl: String,
    @SerializedName("img_url")
    val imgUrl: String,
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String,
    @SerializedName("video_url")
    val videoUrl: String,
    @SerializedName("content")
    val content: String? = "",
    @SerializedName("media_name")
    val mediaName: String? = "",
    @SerializedName("media_icon")
    val mediaIcon: String,
    @SerializedName("content_total_length")
    val contentTotalLength: Int,
    @SerializedName("media_home_url")
    val mediaHomeUrl: String,
    @SerializedName("type")
    val type: Int,
    @SerializedName("author")
    val author: String,
    @SerializedName("voice_url")
    val voiceUrl: String,
    @SerializedName("category_id")
    val categoryId: String,
    @SerializedName("is_hot")
    val isHot: Int,
    @SerializedName("hot_word_flag")
    val hotWordFlag: Int,
    @SerializedName("tags")
    val tags: String,
    @SerializedName("area_keywords")
    val areaKeywords: String,
    @SerializedName("src_image_wh")
    val srcImageWh: String,
    @SerializedName("is_topic")
    val isTopic: Int,
    @SerializedName("group_type")
    val groupType: Int,
    @SerializedName("comment_count")
    val commentCount: Int,
    @SerializedName("commentator_list")
    val commentatorList: ArrayList<CommentatorInfo>
) {

    // Soft references let the garbage collector reclaim these bitmaps when memory is low, so
    // callers must handle a cleared or null reference by decoding again.
    @Ignore
    @Transient
    var commentHeadBmp: SoftReference<Bitmap>? = null

    @Ignore
    @Transient
    var imageBmp: SoftReference<Bitmap>? = null

    @Ignore
    @Transient
    var commentBmp: ArrayList<SoftReference<Bitmap>> = ArrayList()

    // TextUtils.isEmpty counts both null and "" as empty, so any single non-empty URL of the three
    // is enough.
    fun isHasImage(): Boolean {
        return !TextUtils.isEmpty(imgUrl) || !TextUtils.isEmpty(orgImgUrl) || !TextUtils.isEmpty(
            thumbnailUrl
        )
    }

    /**
     * 获取列表预览图
     */
    fun getListPreImage(): String? {
        // The priority is imgUrl, then orgImgUrl, then thumbnailUrl. The thumbnail is returned as
        // it is, even when empty, so the result can still be blank when isHasImage() is false.
        if (!TextUtils.isEmpty(imgUrl))
            return imgUrl
        if (!TextUtils.isEmpty(orgImgUrl))
            return orgImgUrl

        return thumbnailUrl
    }

    /**
     * 获取文章预览图
     */
    fun getPushPreImage(): String? {
        // When both imgUrl and orgImgUrl are set, this returns orgImgUrl while getListPreImage()
        // returns imgUrl.
        if (!TextUtils.isEmpty(orgImgUrl))
            return orgImgUrl
        return getListPreImage()
    }

    fun isHasMedia(): Boolean {
        return !TextUtils.isEmpty(videoUrl) || !TextUtils.isEmpty(voiceUrl)
    }

    fun isVideo(): Boolean {
        return !TextUtils.isEmpty(videoUrl)
    }

    fun isVoice(): Boolean {
        return !TextUtils.isEmpty(voiceUrl)
    }

    @DrawableRes
    fun getMediaIconRes(): Int {
        // Any item that is not a video gets the play icon, including items with no media URL at
        // all.
        return if (isVideo()) R.drawable.icon_bottom_video else R.drawable.icon_bottom_play
    }

    /**
     * 将 宽*高 转为 宽:高
     */
    fun getWHProportion(): String? {
        if (TextUtils.isEmpty(srcImageWh))
            return null
        // For example, "640*480" splits into two parts and gives "640:480". "640x480" gives one
        // part and "1*2*3" gives three, so both return null. The parts are not checked to be
        // numbers.
        val list = srcImageWh.split("*")
        if (list.size == 2)
            return "${list[0]}:${list[1]}"
        return null
    }
}
