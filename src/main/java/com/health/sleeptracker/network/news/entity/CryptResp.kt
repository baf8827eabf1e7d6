/*
 * Gson maps the JSON keys sign_key and encryp_buffer to nullable strings, which stay null when a
 * key is absent.
 */
package com.health.sleeptracker.network.news.entity

import com.google.gson.annotations.SerializedName

data class CryptResp(
    @SerializedName("sign_key")
    val sign_key: String?,

    @SerializedName("encryp_buffer")
    val encryp_buffer: String?,
)
