package poly.ad.model

/**
 * Ad network that filled an ad. Polymerization.platformOf maps the SDK's network ids onto these
 * (4 Admob, 6 Pangle, 9 Applovin, 11 Facebook, 13 Inmobi, 14 Mintegral, 19 Bigo, 26 TopOn);
 * every other id is [UnName].
 */
enum class Platform {
    Admob,
    Pangle,
    Applovin,
    Facebook,
    Bigo,
    TopOn,
    Inmobi,
    Mintegral,
    UnName
}
