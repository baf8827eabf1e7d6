/*
 * Bundles the sound, video and image lists from one response. Only imgList is nullable, and
 * lastUpdateTime is a var, unlike the lists.
 */
package com.health.sleeptracker.network.entity.resp

import com.google.gson.annotations.SerializedName

class ActResourcesResp(
    @SerializedName("sound_list")
    val soundList: List<SoundEntity>,
    @SerializedName("video_list")
    val videoList: List<VideoEntity>,
    @SerializedName("img_list")
    val imgList: List<ImageEntity>?,
    var lastUpdateTime:Long
)
