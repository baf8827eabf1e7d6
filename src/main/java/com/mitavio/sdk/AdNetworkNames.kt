package com.mitavio.sdk

/** Names of the SDK's network ids, as sent with a bid loss notice. */
object AdNetworkNames {
    @JvmStatic
    fun getNetworkName(networkId: Int): String = when (networkId) {
        4 -> "admob"
        6 -> "pangle"
        9 -> "applovin"
        11, 20 -> "facebook"
        13 -> "inmobi"
        14 -> "mintegral"
        19 -> "bigo"
        22 -> "tradplus"
        26 -> "topon"
        else -> "other"
    }
}
