package com.mitavio.sdk

/** Why an ad lost its auction, as told to the network that lost. */
enum class LossReason {
    INTERNAL,
    TIMEOUT,
    LOST_TO_HIGHER_BIDDER,
    BID_WIN_NOT_SHOW
}
