package poly.ad.core

/**
 * Ad formats the Polymerization facade handles. [All] addresses every format at once
 * (Polymerization.updateUnitIds sends the same unit ids to each handler).
 */
enum class ADType {
    OPEN,
    INTER,
    NATIVE,
    BANNER,
    REWARD,
    All;

    companion object {
        /** Older name of [INTER], kept for the callers that still use it. */
        @JvmField
        val INTERSTITIAL: ADType = INTER
    }
}
