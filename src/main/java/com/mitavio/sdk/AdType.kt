package com.mitavio.sdk

/**
 * Ad formats as the SDK reports them (the same numbers requestAd passes to
 * AdEventReporter.reportShouldShow: banner 1, native 3, open 5).
 */
enum class AdType(val value: Int) {
    TYPE_BANNER(1),
    TYPE_INTER(2),
    TYPE_NATIVE(3),
    TYPE_REWARD(4),
    TYPE_OPEN(5)
}
