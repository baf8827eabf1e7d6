/*
 * Nine string arrays: one per listed ad kind, plus a Pre array for each kind except reward.
 */
package poly.ad.model

data class PolyConfig(
    val open: Array<String>,
    val inters: Array<String>,
    val reward: Array<String>,
    val native: Array<String>,
    val banner: Array<String>,
    val openPre: Array<String>,
    val intersPre: Array<String>,
    val nativePre: Array<String>,
    val bannerPre: Array<String>
)
