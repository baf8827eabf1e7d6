package com.mitavio.sdk

/** Network whose ad objects a creative is read from. */
enum class AdPlatform {
    PLATFORM_ADMOB,
    PLATFORM_TOPON,
    PLATFORM_TRADPLUS
}
