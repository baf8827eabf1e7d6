package com.pressure.network.entity.req

import com.google.gson.annotations.SerializedName

/** Body of /api/story/chapterList: the story whose chapters are listed. */
data class ChapterListReq(
    @SerializedName("story_id")
    val storyId: Int
)
