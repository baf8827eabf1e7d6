/*
 * Wraps the dream_analysis object of a dream detail reply.
 */
package com.health.sleeptracker.network.entity.resp

import com.google.gson.annotations.SerializedName

data class DreamDetailResponse(
    @SerializedName("dream_analysis") var dreamDetail: DreamDetail
)
