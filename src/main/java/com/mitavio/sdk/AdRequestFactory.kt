package com.mitavio.sdk

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue

/** AdMob requests of the adapters, and what AdMob reports back mapped to the SDK's terms. */
object AdRequestFactory {

    /** AdMob ad source ids of the networks the SDK tells apart; any other source counts as AdMob. */
    private val networkIds = mapOf(
        "5450213213286189855" to 4,
        "10568273599589928883" to 11,
        "11198165126854996598" to 11,
        "4069896914521993236" to 6,
        "1063618907739174004" to 9,
        "6250601289653372374" to 14,
        "7681903010231960328" to 13
    )

    /** Request of a full-screen or native ad; [bidFloorText] is the server's bid (cents), not sent. */
    @JvmStatic
    fun createInterstitialRequest(bidFloorText: String?): AdRequest = AdRequest.Builder().build()

    /** Request of a banner; the size offset is applied to the banner size, not to the request. */
    @JvmStatic
    fun createBannerRequest(sizeOffset: Int, bidPriceText: String?): AdRequest = AdRequest.Builder().build()

    /** SDK network id of the AdMob ad source that filled the ad. */
    @JvmStatic
    fun resolveNetworkId(adSourceId: String?): Int = networkIds[adSourceId ?: ""] ?: 4

    /** Revenue of one impression as an eCPM (micros per impression / 1000) and its network. */
    @JvmStatic
    fun toRevenue(adValue: AdValue, adSourceId: String?): EcpmInfo =
        EcpmInfo(adValue.valueMicros / 1000.0, resolveNetworkId(adSourceId))
}
