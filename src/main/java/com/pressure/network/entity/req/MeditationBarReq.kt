package com.pressure.network.entity.req

import com.google.gson.annotations.SerializedName

/** Body of /api/content/meditationSoundList: the meditation whose sounds are listed. */
data class MeditationBarReq(
    @SerializedName("id")
    val id: Int
)
