/*
 * Mutable ad entry; isSubstitute defaults to false, minECPM to 0.0.
 */
package poly.ad.model

data class AdItem(
    var adId: String,
    var instanceId: Int,
    var platform: Int,
    var isDynamic: Boolean,
    var isSubstitute: Boolean = false,
    var minECPM: Double = 0.0
)
