package com.pressure.network.entity.req

import com.google.gson.annotations.SerializedName

/**
 * Body of /api/story/storyList: the story category (0 = all), the page (from 1) and, when not
 * null, how many stories a page holds.
 */
data class StoryListReq(
    @SerializedName("category_id")
    val categoryId: Int,
    @SerializedName("page_no")
    val pageNo: Int,
    @SerializedName("page_size")
    val pageSize: Int?
)
