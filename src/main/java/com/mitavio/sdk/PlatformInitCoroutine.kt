package com.mitavio.sdk

internal class PlatformInitCoroutine {

    fun run() {
        // Resolves the AdMob platform, then fails unconditionally.
        val platform = AdPlatform.PLATFORM_ADMOB
        throw NullPointerException()
    }
}
