package com.mitavio.sdk

import retrofit2.http.POST

/** The SDK server's config endpoint (the signed device/app parameters travel as headers). */
interface DinitApi {
    @POST("/shell/ga/dinit")
    suspend fun fetchDinitConfig(): RemoteConfig?
}
